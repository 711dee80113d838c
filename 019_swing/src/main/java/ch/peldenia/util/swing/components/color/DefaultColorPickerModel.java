/*
 * Holds the current color, which starts as green. It notifies its listeners only when setColor
 * gets a non-null color that differs from the current one.
 */
package ch.peldenia.util.swing.components.color;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import java.awt.Color;

public final class DefaultColorPickerModel implements IColorPickerModel {

	private final ListenerList<IColorPickerListener> fListeners;
	private Color fColor;

	public DefaultColorPickerModel() {
		fListeners = new ListenerList<IColorPickerListener>();
		fColor = Color.GREEN;
	}

	@Override
	public IDisposable addListener(final IColorPickerListener listener) {
		return fListeners.add(listener);
	}

	@Override
	public Color getColor() {
		return fColor;
	}

	@Override
	public void setColor(final Color color) {
		if (color == null) {
			return;
		}
		// Color.equals compares all four channels, so a change that affects only alpha still
		// counts and fires.
		if (color.equals(getColor())) {
			return;
		}

		fColor = color;

		fireColorPickListener();
	}

	private void fireColorPickListener() {
		// A single event carrying the new color is shared by every listener.
		final ColorPickerEvent event = new ColorPickerEvent(this, fColor);
		for (final IColorPickerListener listener : fListeners) {
			listener.colorChanged(event);
		}
	}

}
