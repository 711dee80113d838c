// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): what a widget may use while it is drawn.
package ch.peldenia.thumbviewer.model;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public interface IDrawContext {

	GC getGC();

	void redraw(Rectangle area);

	IAsyncLoadHandler getAysncLoadHandler();
}
