/*
 * Called with each item the model selects, whether a Color or not.
 */
package ch.peldenia.util.swing.components.color.combo2;

public interface IColorModelListener {

	void itemSelected(Object selectedItem);
}
