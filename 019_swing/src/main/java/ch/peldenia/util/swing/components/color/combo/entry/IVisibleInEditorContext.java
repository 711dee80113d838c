/*
 * Lets an entry ask its context to act as if the button were pressed.
 */
package ch.peldenia.util.swing.components.color.combo.entry;

public interface IVisibleInEditorContext {

	void simulateButtonPressed();
}
