package ch.peldenia.util.swing.components.popup;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * Base window of JPopup: an undecorated window owned by the given window (a shared hidden owner if
 * null).
 */
public class ResizableWindow extends JWindow {

	public ResizableWindow(final Window owner) {
		super(owner);
	}
}
