/*
 * Static helpers for the tests: a recursive component search, a polling wait for a shown window,
 * and disposal of every window.
 */
package ch.peldenia.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;

/**
 * Finds components and shown windows for the tests.
 */
public final class SwingTestUtil {

	/**
	 * The first component of the type below container; with text, the first button with that text.
	 */
	public static <T> T find(final Container container, final Class<T> type, final String text) {
		for (final Component child : container.getComponents()) {
			// Each child is checked before its own children are searched, depth first. The text is
			// compared through AbstractButton.getText, so text matching relies on the matched
			// child being a button.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			final T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static <T extends Window> T waitForWindow(final Class<T> type) throws InterruptedException {
		// Polls 100 times with a 100 ms sleep each, giving a window about ten seconds to show
		// before the AssertionError.
		for (int i = 0; i < 100; i++) {
			for (final Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	public static void disposeAll() {
		for (final Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	private SwingTestUtil() {
	}
}
