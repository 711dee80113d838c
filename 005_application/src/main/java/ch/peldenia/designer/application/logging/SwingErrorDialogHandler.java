/*
 * Shows errors in a SwingX error pane and always queues the request onto the Swing thread through
 * UIInvoker.
 */
package ch.peldenia.designer.application.logging;

import ch.peldenia.util.swing.edt.UIInvoker;

import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.error.ErrorInfo;

public class SwingErrorDialogHandler implements IErrorDialogHandler {
	
	private boolean fDialogOpen;

	public void show(Thread thread, Throwable throwable) {
		UIInvoker.invokeLater(createShowErrorDialogRunnable(thread, throwable));
	}

	protected void showErrorDialogOnlyOnce(Thread thread, Throwable throwable) {
		// A request that arrives while openErrorDialog is still running is dropped, not queued;
		// the finally block clears the flag even if opening the dialog fails.
		if (fDialogOpen) {
			return;
		}
		fDialogOpen = true;
		try {
			openErrorDialog(throwable, thread);
		} finally {
			fDialogOpen = false;
		}
	}

	private Runnable createShowErrorDialogRunnable(final Thread thread,
			final Throwable throwable) {
		return new Runnable() {
			public void run() {
				showErrorDialogOnlyOnce(thread, throwable);
			}
		};
	}

	private void openErrorDialog(Throwable throwable, Thread thread) {
		ErrorInfo errorInfo = new ErrorInfo("Fehler", "Ein Fehler ist aufgetreten", null, null, throwable, null, null);
		JXErrorPane.showDialog(null, errorInfo);
	}

}
