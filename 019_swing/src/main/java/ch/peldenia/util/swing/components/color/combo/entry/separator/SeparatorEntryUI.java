/*
 * Renders the separator entry as a horizontal JSeparator inside a list and as a cross on the
 * button, and reports it as neither selectable nor shown in the editor.
 */
package ch.peldenia.util.swing.components.color.combo.entry.separator;

import ch.peldenia.util.swing.components.color.combo.entry.AbstractEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.IVisibleInEditorContext;

import java.awt.Component;
import java.awt.Graphics2D;

import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public final class SeparatorEntryUI extends AbstractEntryUI<SeparatorEntry> {

	/**
	 * A single separator component per UI object, returned for every cell whatever its selection
	 * state.
	 */
	private final JSeparator fSeparator;

	public SeparatorEntryUI(final SeparatorEntry entry) {
		super(entry);
		fSeparator = new JSeparator(SwingConstants.HORIZONTAL);
	}

	@Override
	public Component getCellRenderComponent(final boolean isSelected, final JList list) {
		return fSeparator;
	}

	@Override
	public boolean isSelecteable() {
		return false;
	}

	@Override
	public boolean isVisbleInEditor(IVisibleInEditorContext context) {
		return false;
	}

	@Override
	public void paintButton(final Graphics2D g, final int x, final int y, final int width, final int height) {
		drawCross(g, x, y, width, height);
	}
}
