/*
 * Manages a JPopup anchored to the owner. showPopup builds a new popup on every call, has
 * createContent fill it, then shows it. hidePopup hides the popup and drops it, after which
 * isVisible reports false.
 */
package ch.peldenia.util.swing.components.combo;

import ch.peldenia.util.swing.components.popup.JPopup;

import javax.swing.JComponent;

public abstract class AbstractPopupPanel implements IPopupPanel {
	
	protected final JComponent fOwner;
	
	protected JPopup fPopup;

	public AbstractPopupPanel(final JComponent owner) {
		fOwner = owner;
	}

	public final void hidePopup() {
		if (fPopup == null) {
			return;
		}
		fPopup.setVisible(false);
		fPopup = null;
	}

	public boolean isVisible() {
		if (fPopup == null ||
			fPopup.isVisible() == false) {
			return false;
		}
		
		return true;
	}

	public final void showPopup() {
		fPopup = new JPopup(fOwner);
		// createContent runs after fPopup is assigned, so subclasses can add content to it.
		createContent();
		fPopup.setVisible(true);
	}
	
	protected abstract void createContent();
	
}
