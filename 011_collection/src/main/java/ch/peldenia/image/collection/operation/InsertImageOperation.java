/*
 * Inserts a new image into a collection paragraph as an undoable operation. Execute creates and
 * saves a reference entry and builds the image usage from the handle under it. It then stores the
 * usage id in the reference and adds the reference at the given index, or through the index-free
 * addImage. Undo removes the image by usage id and keeps the returned RemoveInfo, which redo
 * passes to resurect.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.image.collection.internal.ImageUsageRef;
import ch.peldenia.image.collection.nls.Messages;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.collection.paragraph.RemoveInfo;

public class InsertImageOperation extends AbstractDataUndoOperation {

	private final IImageCollectionParagraph fParagraph ;
	
	private final ImageUsageHandle fImageHandle ;

	private IImageUsage fUsage ;

	private RemoveInfo fRemoveInfo ;
	
	/**
	 * -1 means no index was given, so execute calls the index-free addImage.
	 */
	private int fIndex = -1 ;

	public InsertImageOperation(IImageCollectionParagraph paragraph, ImageUsageHandle handle) {
		fParagraph = paragraph ;
		fImageHandle = handle ;
	}
	
	public InsertImageOperation(IImageCollectionParagraph paragraph, int index, ImageUsageHandle handle) {
		this(paragraph, handle) ;
		fIndex = index ;
	}

	public String getLabel() {
		return Messages.getString("imgg2") ; //$NON-NLS-1$
	}

	protected IUpdate getExecuteUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				final ImageUsageRef ref = ImageUsageRef.create(fParagraph) ;
				// The reference is saved before the usage is created with it as owner, and updated
				// after the usage id is set.
				transaction.save(ref) ;
				fUsage = fImageHandle.createImageUsage(transaction, ref) ;
				ref.setImageUsageRef(fUsage.getId()) ;
				transaction.update(ref) ;

				if (fIndex > -1) {
					fParagraph.addImage(transaction, ref, fIndex) ;
				} else {
					fParagraph.addImage(transaction, ref) ;
				}
			}
		} ;
	}

	protected IUpdate getRedoUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				fParagraph.resurect(transaction, fRemoveInfo) ;
			}
		} ;
	}

	protected IUpdate getUndoUpdate() {
		return new IUpdate() {
			public void run(IUpdateTransaction transaction) {
				// fUsage is set by execute, so undo must follow it.
				fRemoveInfo = fParagraph.removeImage(transaction, fUsage.getId()) ;
			}
		} ;
	}

}
