/*
 * Raised when ending a store update fails: DataService.update wraps any exception from the store's
 * endUpdate in it, after the update code itself has finished without error.
 */
package ch.peldenia.memoria;

import ch.peldenia.util.assertion.PeldeniaException;

public class UpdateWriteBackException extends PeldeniaException {
	public UpdateWriteBackException(final String message) {
		super(message);
	}

	public UpdateWriteBackException(final String message, final String uiMessage) {
		super(message, uiMessage);
	}

	public UpdateWriteBackException(final String uiMessage, final Throwable cause) {
		super(uiMessage, cause);
	}

	public UpdateWriteBackException(final Throwable cause) {
		super(cause);
	}
}
