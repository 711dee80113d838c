/*
 * Immutable pair of the object that raised a color change and the new color, handed to each
 * IColorPickerListener.
 */
package ch.peldenia.util.swing.components.color;

import java.awt.Color;

public class ColorPickerEvent {

	private final Object fSource;
	private final Color fColor;

	public ColorPickerEvent(final Object source, final Color color) {
		fSource = source;
		fColor = color;
	}

	public Color getColor() {
		return fColor;
	}

	public Object getSource() {
		return fSource;
	}

}
