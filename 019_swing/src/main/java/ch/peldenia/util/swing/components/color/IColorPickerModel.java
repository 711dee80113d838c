/*
 * Contract for an observable color: read it, set it, and register listeners, getting back a
 * disposable handle.
 */
package ch.peldenia.util.swing.components.color;

import ch.peldenia.util.model.dispose.IDisposable;

import java.awt.Color;

public interface IColorPickerModel {

	IDisposable addListener(IColorPickerListener listener);

	Color getColor();

	void setColor(Color color);

}
