/*
 * Callback that presents an error raised on the given thread to the user.
 */
package ch.peldenia.designer.application.logging;

public interface IErrorDialogHandler {
	void show(Thread thread, Throwable throwable);
}
