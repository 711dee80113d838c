/*
 * Keeps the content shown by ColorPanel in memory: color set rows and non-color objects in
 * insertion order, an optional null-selection object, and the current selection. setSelectedItem
 * stores the value and then calls every registered IColorModelListener in iteration order. It does
 * this on every call, even when the value is unchanged, so views such as the combo box stay in
 * step. createWithDefaults fills a model with every ColorSet constant and a text label as the
 * empty choice.
 */
package ch.peldenia.util.swing.components.color.combo2;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.ColorUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.NullArgumentException;

public class DefaultColorPanelModel implements IColorPanelModel {

	private final List<IColorSetRow> fColorRows = new ArrayList<IColorSetRow>();
	private final List<Object> fNonColorObjects = new ArrayList<Object>();

	private Object fNullSelectionObject;
	private Object fSelectedItem;

	private final ListenerList<IColorModelListener> fListeners = new ListenerList<IColorModelListener>();

	public static IColorPanelModel createWithDefaults() {
		final DefaultColorPanelModel model = new DefaultColorPanelModel();
		// A non-null null-selection object makes ColorPanel add its empty-choice button.
		model.setNullSelectionObject("Keine Angabe");
		for (final ColorSet set : ColorSet.values()) {
			model.addRow(set);
		}
		return model;
	}

	/**
	 * Appends every element as given, in list order.
	 */
	public void addAllNonColorObject(final List<? extends Object> nonColorObjets) {
		fNonColorObjects.addAll(nonColorObjets);
	}

	public void addAllRow(final List<? extends IColorSetRow> list) {
		fColorRows.addAll(list);
	}

	@Override
	public IColorPanelModel addNonColorObject(final Object object) {
		if (object == null) {
			// Rejects null so that ColorPanel never builds a button for a null value.
			throw new NullArgumentException("noncolorObject");
		}
		fNonColorObjects.add(object);
		return this;
	}

	@Override
	public IColorPanelModel addRow(final IColorSetRow row) {
		if (row == null) {
			throw new NullArgumentException("colorSetRow");
		}
		fColorRows.add(row);
		return this;
	}

	@Override
	public IDisposable addSelectionListener(final IColorModelListener listener) {
		// The returned IDisposable comes from the ListenerList and is the handle for removing this
		// listener.
		return fListeners.add(listener);
	}

	@Override
	public Iterable<IColorSetRow> getColorSetRows() {
		// Returns the live list, so rows added later show up on the next iteration, for example
		// when ColorPanel rebuilds.
		return fColorRows;
	}

	@Override
	public Iterable<Object> getNonColorObjects() {
		return fNonColorObjects;
	}

	@Override
	public Object getNullSelectionObject() {
		return fNullSelectionObject;
	}

	@Override
	public Object getSelectedItem() {
		return fSelectedItem;
	}

	@Override
	public String getText(final Object object) {
		if (object instanceof Color) {
			final Color color = (Color) object;
			return ColorUtil.asString(color);
		}
		return getNonColorObjectString(object);
	}

	@Override
	public IColorPanelModel setNullSelectionObject(final Object object) {
		fNullSelectionObject = object;
		return this;
	}

	@Override
	public void setSelectedItem(final Object selectedItem) {
		fSelectedItem = selectedItem;
		notifyElementSelected(selectedItem);
	}

	/**
	 * Subclasses can override this to give non-color objects their own labels; by default it uses
	 * toString.
	 */
	protected String getNonColorObjectString(final Object object) {
		return object.toString();
	}

	private void notifyElementSelected(final Object selectedItem) {
		for (final IColorModelListener listener : fListeners) {
			listener.itemSelected(selectedItem);
		}
	}
}
