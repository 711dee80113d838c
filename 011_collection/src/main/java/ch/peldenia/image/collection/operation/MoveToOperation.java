/*
 * Moves one image to a target index in a collection paragraph as an undoable operation. Execute
 * and redo call moveTo and keep the index it returns as the old position. Undo moves the image
 * back to that position.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;

public class MoveToOperation extends AbstractDataUndoOperation {

	private final IImageCollectionParagraph fParagraph ;
	private final IImageUsage fImageUsage ;
	private final int fNewIndex;
	/**
	 * Set from moveTo's return value on each execute or redo, and zero until then, so undo must
	 * follow an execute.
	 */
	private int fOldIndex;
	
	public MoveToOperation(IImageCollectionParagraph paragraph, IImageUsage imageUsage, int newIndex) {
		fParagraph = paragraph ;
		fImageUsage = imageUsage ;
		fNewIndex = newIndex ;
	}

	public String getLabel() {
		return "Bild(er) verschieben"; //$NON-NLS-1$
	}

	protected IUpdate getExecuteUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				fOldIndex = fParagraph.moveTo(transaction, fImageUsage, fNewIndex) ;
			}
		} ;
	}

	protected IUpdate getRedoUpdate() {
		return getExecuteUpdate() ;
	}

	protected IUpdate getUndoUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				// The return value is ignored here, because fOldIndex must keep the position that
				// redo restores from.
				fParagraph.moveTo(transaction, fImageUsage, fOldIndex) ;
			}
		} ;
	}

}
