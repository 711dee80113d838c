/*
 * Keeps the selected value of a size combo box and broadcasts each change to registered listeners.
 * Elements, bounds, ticks, unit and labels are left to subclasses.
 */
package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

public abstract class DefaultSizeComboBoxModel implements ISizeComboboxModel {

	private final ListenerList<ISizeComboboxModelListener> fListeners = new ListenerList<>();
	private Object fCurrentValue;
	
	@Override
	public IDisposable addListener(final ISizeComboboxModelListener listener) {
		return fListeners.add(listener);
	}

	@Override
	public Object getValue() {
		return fCurrentValue;
	}

	@Override
	public void setValue(final Object size) {
		// Listeners are notified on every call, even when the value is unchanged; the value starts
		// as null.
		fCurrentValue = size;
		for (ISizeComboboxModelListener listener : fListeners) {
			listener.selectionChanged(fCurrentValue);
		}
	}

}
