// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): told when a widget starts and ends loading its content.
package ch.peldenia.thumbviewer.model;

import org.eclipse.swt.graphics.Rectangle;

public interface IAsyncLoadHandler {

	void loading(Rectangle area);

	void done();
}
