/*
 * Callback fired by a size combo model each time its value is set.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

public interface ISizeComboboxModelListener {

	void selectionChanged(Object size);
	
}
