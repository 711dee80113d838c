/*
 * Raised when update code fails: DataService.update wraps any exception thrown from an IUpdate's
 * execute in it, keeping the original as cause.
 */
package ch.peldenia.memoria;

import ch.peldenia.util.assertion.PeldeniaException;

public class UpdateException extends PeldeniaException {

	public UpdateException(final String message) {
		super(message);
	}

	public UpdateException(final String message, final String uiMessage) {
		super(message, uiMessage);
	}

	public UpdateException(final String uiMessage, final Throwable cause) {
		super(uiMessage, cause);
	}

	public UpdateException(final Throwable cause) {
		super(cause);
	}

}
