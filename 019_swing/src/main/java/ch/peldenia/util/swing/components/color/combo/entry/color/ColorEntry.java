/*
 * Immutable pairing of a color with the name shown in the combo; toString returns the same name,
 * so string views of the entry match its label.
 */
package ch.peldenia.util.swing.components.color.combo.entry.color;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

import java.awt.Color;

/**
 * An entry with a color a name.
 * 
 */
public class ColorEntry implements IEntry {
	private final Color fColor;

	private final String fName;

	public ColorEntry(final Color color, final String name) {
		fColor = color;
		fName = name;
	}

	public Color getColor() {
		return fColor;
	}

	@Override
	public String getName() {
		return fName;
	}

	@Override
	public String toString() {
		return fName;
	}
}
