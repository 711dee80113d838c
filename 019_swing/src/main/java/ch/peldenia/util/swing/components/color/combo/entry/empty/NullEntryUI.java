/*
 * View for the empty choice: italic text in the list and a red cross in the button area, marking
 * that no color is set.
 */
package ch.peldenia.util.swing.components.color.combo.entry.empty;

import ch.peldenia.util.swing.components.color.combo.entry.AbstractEntryUI;

import java.awt.Font;
import java.awt.Graphics2D;

public final class NullEntryUI extends AbstractEntryUI<NullEntry> {

	public NullEntryUI(final NullEntry entry) {
		super(entry);
	}

	@Override
	public void paintButton(final Graphics2D g, final int x, final int y, final int width, final int height) {
		drawCross(g, x, y, width, height);
	}

	@Override
	protected Font getFont(final Font currentFont) {
		return currentFont.deriveFont(Font.ITALIC);
	}
}
