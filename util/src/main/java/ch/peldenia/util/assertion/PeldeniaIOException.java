/*
 * Lets IO failures travel as unchecked exceptions; the IOException is kept as the cause, and there
 * is no message for the user.
 */
package ch.peldenia.util.assertion;

import java.io.IOException;

/**
 * Unchecked wrapper of an IOException.
 */
public class PeldeniaIOException extends PeldeniaException {

	private static final long serialVersionUID = 1L;

	public PeldeniaIOException(IOException cause) {
		super(cause);
	}
}
