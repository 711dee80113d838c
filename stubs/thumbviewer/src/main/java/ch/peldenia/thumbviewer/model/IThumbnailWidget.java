// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): draws one element into its cell.
package ch.peldenia.thumbviewer.model;

import org.eclipse.swt.graphics.Rectangle;

public interface IThumbnailWidget {

	void draw(IDrawContext context, Rectangle bounds, boolean selected);

	void dispose();
}
