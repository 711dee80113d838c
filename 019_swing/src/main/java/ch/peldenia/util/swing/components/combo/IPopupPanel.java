/*
 * A popup that can be shown, hidden and asked whether it is showing.
 */
package ch.peldenia.util.swing.components.combo;

public interface IPopupPanel {

	void hidePopup();

	boolean isVisible();

	void showPopup();
}
