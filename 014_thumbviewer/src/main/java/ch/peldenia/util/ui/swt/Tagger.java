package ch.peldenia.util.ui.swt;

import org.eclipse.swt.widgets.Widget;

/**
 * Names widgets, so that tests and tools can find them.
 */
public final class Tagger {

	public static final String KEY = "ch.peldenia.tag"; //$NON-NLS-1$

	public static void tag(final Widget widget, final String tag) {
		widget.setData(KEY, tag);
	}

	private Tagger() {
	}
}
