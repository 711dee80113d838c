package ch.peldenia.util.swing.frame;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;

/**
 * Creates frames and dialogs centred on their owner (or on the screen) and keeps the main frame.
 */
public final class FrameFactory {

	private static Window sMainFrame;

	public static JFrame createCenteredFrame(final int width, final int height) {
		return center(new JFrame(), null, width, height);
	}

	public static JRibbonFrame createCenteredJRibbonFrame(final int width, final int height) {
		return center(new JRibbonFrame(), null, width, height);
	}

	/**
	 * Modal: callers read the dialog's result after setVisible returns.
	 */
	public static JDialog createCenteredDialog(final Window owner, final int width, final int height) {
		return center(new JDialog(owner, JDialog.DEFAULT_MODALITY_TYPE), owner, width, height);
	}

	public static JDialog createCenteredDialog(final Window owner, final String title, final int width, final int height) {
		final JDialog dialog = createCenteredDialog(owner, width, height);
		dialog.setTitle(title);
		return dialog;
	}

	/**
	 * Null until setMainFrame is called.
	 */
	public static Window getMainFrame() {
		return sMainFrame;
	}

	public static void setMainFrame(final JFrame frame) {
		sMainFrame = frame;
	}

	private static <T extends Window> T center(final T window, final Window owner, final int width, final int height) {
		window.setSize(width, height);
		window.setLocationRelativeTo(owner);
		return window;
	}

	private FrameFactory() {
	}
}
