/*
 * Provides a base for combo entries that wrap an IEntry and render it as one label built at
 * construction and reused for every list cell. Each render call sets that label's font through the
 * overridable getFont hook and its colours by selection state. By default an entry offers no
 * dialog colour suggestion, can be selected and is visible in the editor. Subclasses can use
 * drawCross to mark an area.
 */
package ch.peldenia.util.swing.components.color.combo.entry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

public abstract class AbstractEntryUI<T extends IEntry> implements IEntryUI {

	private final T fEntry;

	private final JLabel fCellComponent;

	public AbstractEntryUI(final T entry) {
		// This must be assigned before createCellComponent runs, because the label's text is read
		// through getName and getEntry.
		fEntry = entry;
		fCellComponent = createCellComponent();
	}

	@Override
	public Component getCellRenderComponent(final boolean isSelected, final JList aList) {
		fCellComponent.setFont(getFont(aList.getFont()));
		if (isSelected) {
			fCellComponent.setBackground(aList.getSelectionBackground());
			fCellComponent.setForeground(aList.getSelectionForeground());
		} else {
			fCellComponent.setBackground(aList.getBackground());
			fCellComponent.setForeground(aList.getForeground());
		}
		return fCellComponent;
	}

	@Override
	public Color getColorSuggestionForDialog() {
		// Paired with ColorChooserEditor, a null here means a cancelled dialog yields null and the
		// entry stays unchanged.
		return null;
	}

	@Override
	public T getEntry() {
		return fEntry;
	}

	@Override
	public String getName() {
		return getEntry().getName();
	}

	@Override
	public boolean isSelecteable() {
		return true;
	}

	@Override
	public boolean isVisbleInEditor(final IVisibleInEditorContext c) {
		return true;
	}

	/**
	 * Draws a red X inset by 1 px. For example, x = 5 and width = 22 give lines from x 6 to 26.
	 */
	protected final void drawCross(final Graphics2D g, final int x, final int y, final int width, final int height) {
		final int newX = x + 1;
		final int newY = y + 1;
		final int newWidth = width - 2;
		final int newHeight = height - 2;

		g.setColor(Color.red);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.drawLine(newX, newY, newX + newWidth, newY + newHeight);
		g.drawLine(newX + newWidth, newY, newX, newY + newHeight);
	}

	protected Font getFont(final Font currentFont) {
		return currentFont;
	}

	private JLabel createCellComponent() {
		// The text is fixed here at construction, and rendering never updates it.
		final JLabel c = new JLabel(getName());
		c.setOpaque(true);
		c.setBorder(new EmptyBorder(1, 1, 1, 1));
		return c;
	}
}
