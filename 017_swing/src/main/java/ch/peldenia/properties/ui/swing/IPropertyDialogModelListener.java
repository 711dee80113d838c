/*
 * Callback the dialog model fires when its window should close.
 */
package ch.peldenia.properties.ui.swing;

public interface IPropertyDialogModelListener {

	void notifyClose();
}
