/*
 * Shows a data entry in a bold font in the list and draws a red cross in the button area, since
 * the entry carries no color to fill it with.
 */
package ch.peldenia.util.swing.components.color.combo.entry.data;

import ch.peldenia.util.swing.components.color.combo.entry.AbstractEntryUI;

import java.awt.Font;
import java.awt.Graphics2D;

public final class DataEntryUI extends AbstractEntryUI<DataEntry> {

	public DataEntryUI(final DataEntry entry) {
		super(entry);
	}

	@Override
	public Font getFont(final Font currentFont) {
		return currentFont.deriveFont(Font.BOLD);
	}

	@Override
	public void paintButton(final Graphics2D g, final int x, final int y, final int width, final int height) {
		drawCross(g, x, y, width, height);
	}
}
