// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): a cell with a selection frame and a label below the client area that subclasses draw.
package ch.peldenia.thumbviewer.ui;

import ch.peldenia.thumbviewer.model.IDrawContext;
import ch.peldenia.thumbviewer.model.IThumbnailWidget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Fills the cell when selected, lets subclasses draw inside a 5-pixel inset above a 20-pixel label
 * strip, then centers the label there.
 */
public abstract class ThumbnailWidget implements IThumbnailWidget {
	private static final int LABEL_HEIGHT = 20;
	private final String fLabel;

	public ThumbnailWidget(final String label) {
		fLabel = label == null ? "" : label;
	}

	@Override
	public void draw(final IDrawContext context, final Rectangle bounds, final boolean selected) {
		final GC gc = context.getGC();
		if (selected) {
			gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_LIST_SELECTION));
			gc.fillRectangle(bounds);
		}
		drawClientContent(context, new Rectangle(bounds.x + 5, bounds.y + 5, bounds.width - 10, bounds.height - LABEL_HEIGHT - 10));
		final Point extent = gc.textExtent(fLabel);
		gc.setForeground(gc.getDevice().getSystemColor(selected ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_LIST_FOREGROUND));
		gc.drawText(fLabel, bounds.x + Math.max(0, (bounds.width - extent.x) / 2), bounds.y + bounds.height - LABEL_HEIGHT, true);
	}

	@Override
	public void dispose() {
	}

	protected boolean isDisposed() {
		return false;
	}

	protected abstract void drawClientContent(IDrawContext context, Rectangle clipping);
}
