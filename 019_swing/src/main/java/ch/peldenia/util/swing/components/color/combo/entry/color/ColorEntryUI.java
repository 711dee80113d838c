/*
 * Renders a color entry: the button area is filled solid with the entry's color, the color dialog
 * is seeded with that same color, and list cells use a plain font.
 */
package ch.peldenia.util.swing.components.color.combo.entry.color;

import ch.peldenia.util.swing.components.color.combo.entry.AbstractEntryUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public final class ColorEntryUI extends AbstractEntryUI<ColorEntry> {

	public ColorEntryUI(final ColorEntry entry) {
		super(entry);
	}

	@Override
	public Color getColorSuggestionForDialog() {
		return getEntry().getColor();
	}

	@Override
	public void paintButton(final Graphics2D g, final int x, final int y, final int width, final int height) {
		g.setColor(getEntry().getColor());
		g.fillRect(x, y, width, height);
	}

	@Override
	protected Font getFont(final Font currentFont) {
		return currentFont.deriveFont(Font.PLAIN);
	}
}
