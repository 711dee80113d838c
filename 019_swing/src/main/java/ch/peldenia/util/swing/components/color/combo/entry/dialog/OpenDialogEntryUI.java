/*
 * View for the entry that opens the color dialog; it is listed in italics and draws nothing in the
 * button area.
 */
package ch.peldenia.util.swing.components.color.combo.entry.dialog;

import ch.peldenia.util.swing.components.color.combo.entry.AbstractEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.IVisibleInEditorContext;

import java.awt.Font;
import java.awt.Graphics2D;

public final class OpenDialogEntryUI extends AbstractEntryUI<OpenDialogEntry> {

	public OpenDialogEntryUI(final OpenDialogEntry entry) {
		super(entry);
	}

	@Override
	public boolean isVisbleInEditor(final IVisibleInEditorContext c) {
		// Checking visibility triggers the dialog through the context, and returning false keeps
		// this entry out of the editor.
		c.simulateButtonPressed();
		return false;
	}

	@Override
	public void paintButton(final Graphics2D g, final int x, final int y, final int width, final int height) {

	}

	@Override
	protected Font getFont(final Font currentFont) {
		return currentFont.deriveFont(Font.ITALIC);
	}
}
