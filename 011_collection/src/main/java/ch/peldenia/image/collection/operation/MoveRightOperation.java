/*
 * Moves one image a single step right within a collection paragraph as an undoable operation. Redo
 * repeats the same move, and undo calls moveLeft on the same image.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.image.collection.nls.Messages;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;

public class MoveRightOperation extends AbstractDataUndoOperation {

	private final IImageCollectionParagraph fParagraph ;
	private final IImageUsage fImageUsage ;
	
	public MoveRightOperation(IImageCollectionParagraph paragraph, IImageUsage imageUsage) {
		fParagraph = paragraph ;
		fImageUsage = imageUsage ;
	}

	public String getLabel() {
		// Uses the same message key, "imgg1", as MoveLeftOperation.
		return Messages.getString("imgg1") ; //$NON-NLS-1$
	}

	protected IUpdate getExecuteUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				fParagraph.moveRight(transaction, fImageUsage) ;
			}
		} ;
	}

	protected IUpdate getRedoUpdate() {
		// Redo builds a fresh execute update, because the move needs no state from the earlier
		// run.
		return getExecuteUpdate() ;
	}

	protected IUpdate getUndoUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				fParagraph.moveLeft(transaction, fImageUsage) ;
			}
		} ;
	}

}
