/*
 * Undoable removal of one image, matched by id, from an image collection paragraph through
 * data-service transactions. Execute and redo share one update that stores the paragraph's
 * RemoveInfo, and undo passes that info back to restore the image.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.image.collection.nls.Messages;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.collection.paragraph.RemoveInfo;
import ch.peldenia.util.assertion.Assert;

public class RemoveImageOperation extends AbstractDataUndoOperation {

	private final IImageCollectionParagraph fParagraph ;
	/**
	 * Set by each execute or redo run, so undo only has data to restore after one of them has run.
	 */
	private RemoveInfo fRemoveInfo ;

	private final IImageUsage fImage ;
	private final IUpdate fRemove ;

	public RemoveImageOperation(IImageCollectionParagraph paragraph, IImageUsage image) {
		super(InjectorProvider.getInstance(IDataService.class)) ;
		Assert.notNull(paragraph) ;
		Assert.notNull(image) ;
		fParagraph = paragraph ;
		fImage = image ;
		fRemove = new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				fRemoveInfo = fParagraph.removeImage(transaction, fImage.getId()) ;
			}
		} ;
	}

	public String getLabel() {
		return Messages.getString("imgg3") ; //$NON-NLS-1$
	}

	protected IUpdate getExecuteUpdate() {
		return fRemove ;
	}

	protected IUpdate getRedoUpdate() {
		return fRemove ;
	}

	protected IUpdate getUndoUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				// Reads fRemoveInfo when the update runs, not when it is created, so it restores
				// the latest removal.
				fParagraph.resurect(transaction, fRemoveInfo) ;
			}
		} ;
	}

}
