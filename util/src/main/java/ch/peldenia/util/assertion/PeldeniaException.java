package ch.peldenia.util.assertion;

/**
 * Unchecked exception of the designer.
 */
public class PeldeniaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PeldeniaException(String message) {
		super(message);
	}

	public PeldeniaException(Throwable cause) {
		super(cause);
	}

	public PeldeniaException(String message, Throwable cause) {
		super(message, cause);
	}
}
