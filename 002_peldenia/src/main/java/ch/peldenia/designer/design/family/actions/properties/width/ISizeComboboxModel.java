/*
 * Contract that SizeCombobox reads from: the choice list, slider bounds and ticks, unit suffix,
 * display labels, and the current value with its change listeners.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.util.model.dispose.IDisposable;

import java.util.List;

public interface ISizeComboboxModel {

	IDisposable addListener(final ISizeComboboxModelListener listener);

	List<?> getElements();

	int getMinimum();

	int getMaximum();

	int getMinorTickSpacing();

	int getMajorTickSpacing();

	String asString(Object element);

	Object getValue();

	String getUnit();

	void setValue(Object size);
}
