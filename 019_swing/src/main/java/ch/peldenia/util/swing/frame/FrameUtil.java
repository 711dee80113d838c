package ch.peldenia.util.swing.frame;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public final class FrameUtil {

	/**
	 * Closes the window as its close box would (windowClosing listeners run), then disposes it.
	 */
	public static void close(final Window window) {
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		window.dispose();
	}

	/**
	 * Escape anywhere in the button's window clicks the button.
	 */
	public static void connectEscapeWithButton(final JButton button) {
		button.registerKeyboardAction(e -> button.doClick(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public static void connectActionWithKeystroke(final JComponent component, final KeyStroke keyStroke, final ActionListener listener) {
		component.registerKeyboardAction(listener, keyStroke, JComponent.WHEN_FOCUSED);
	}

	/**
	 * @param keyStroke a KeyStroke.getKeyStroke(String) description, e.g. "DELETE"
	 */
	public static void connectActionWithKeystroke(final JComponent component, final String keyStroke, final ActionListener listener) {
		connectActionWithKeystroke(component, KeyStroke.getKeyStroke(keyStroke), listener);
	}

	/**
	 * Null while the component is not inside a window.
	 */
	public static Window findWindow(final Component component) {
		return SwingUtilities.getWindowAncestor(component);
	}

	private FrameUtil() {
	}
}
