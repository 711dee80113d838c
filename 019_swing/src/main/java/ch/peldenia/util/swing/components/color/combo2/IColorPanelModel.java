package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.model.dispose.IDisposable;

/**
 * The add and set methods return the model for chaining. A null getNullSelectionObject means
 * ColorPanel shows no empty-choice button.
 */
public interface IColorPanelModel {

	IColorPanelModel addNonColorObject(Object nonColorObject);

	IColorPanelModel addRow(IColorSetRow colorSetRows);

	IDisposable addSelectionListener(IColorModelListener listener);

	Iterable<IColorSetRow> getColorSetRows();

	Iterable<Object> getNonColorObjects();

	Object getNullSelectionObject();

	Object getSelectedItem();

	String getText(Object object);

	IColorPanelModel setNullSelectionObject(Object nullSelectionObject);

	void setSelectedItem(Object selectedItem);

}
