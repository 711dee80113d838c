package ch.peldenia.util.assertion;

/**
 * Unchecked exception of the designer.
 */
public class PeldeniaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String fUIMessage;

	public PeldeniaException(String message) {
		this(message, (String) null);
	}

	/**
	 * @param uiMessage the text to show to the user
	 */
	public PeldeniaException(String message, String uiMessage) {
		super(message);
		fUIMessage = uiMessage;
	}

	public PeldeniaException(Throwable cause) {
		super(cause);
		fUIMessage = null;
	}

	public PeldeniaException(String message, Throwable cause) {
		super(message, cause);
		fUIMessage = null;
	}

	/**
	 * The text to show to the user, or null.
	 */
	public String getUIMessage() {
		return fUIMessage;
	}
}
