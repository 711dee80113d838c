package ch.peldenia.util.swing.edt;

import javax.swing.SwingUtilities;

public final class UIInvoker {

	public static void invokeLater(final Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}

	/**
	 * Runs at once on the event dispatch thread; a failure of the runnable is rethrown unchecked.
	 */
	public static void invokeAndWait(final Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (final Exception e) {
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	private UIInvoker() {
	}
}
