package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IPropertyDialogOpener;
import ch.peldenia.util.swing.frame.FrameFactory;

import java.awt.Cursor;

public abstract class AbstractPropertyDialogOpener implements IPropertyDialogOpener {

	@Override
	public final void open(final int tabIndex) {
		// show a wait cursor on the main frame while the dialog is being opened
		FrameFactory.getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Restored in finally, so a failing internalOpen never leaves the main frame stuck on the
		// wait cursor.
		try {
			internalOpen(tabIndex);
		} finally {
			FrameFactory.getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	protected abstract void internalOpen(int tabIndex);

}
