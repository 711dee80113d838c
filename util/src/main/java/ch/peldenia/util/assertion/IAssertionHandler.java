/*
 * Receives what Assert logs; Assert itself calls only the message form and the throwable form.
 */
package ch.peldenia.util.assertion;

/**
 * Receives what Assert logs.
 */
public interface IAssertionHandler {

	void log(String message);

	void log(Throwable t);

	void log(Throwable t, String message);

	void log(Throwable t, String message, int severity);
}
