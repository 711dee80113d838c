/*
 * Wraps a paragraph-wide clipping adjustment as an undoable dialog operation. Execute and redo let
 * the paragraph adjust all image clippings and keep the map of previous clippings that it returns.
 * Undo walks the paragraph's current images, puts back each recorded clipping, and re-adjusts any
 * image that has no entry.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.properties.operation.IDialogOperation;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.size.Clipping;

import java.util.Map;

public class AdjustClippingOperation implements IDialogOperation {

	private final IImageCollectionParagraph fParagraph ;
	
	/**
	 * Filled by execute and read by undo, so undo must follow an execute or redo.
	 */
	private Map<IImageUsage, Clipping> fOldClippings ;
	
	public AdjustClippingOperation(IImageCollectionParagraph paragraph) {
		fParagraph = paragraph ;
	}

	public void execute(IUpdateTransaction transaction) {
		fOldClippings = fParagraph.adjustImageClippings(transaction) ;
	}

	/**
	 * Always reports that there is work to do, whatever the paragraph's state.
	 */
	public boolean isNop() {
		return false ;
	}

	public void redo(IUpdateTransaction transaction) {
		execute(transaction) ;
	}

	public void undo(IUpdateTransaction transaction) {
		adjustClippings(transaction) ;
	}

	private void adjustClippings(IUpdateTransaction transaction) {
		for (IImageUsage each : fParagraph.getImages()) {
			final Clipping oldClipping = fOldClippings.get(each) ;
			if (oldClipping != null) {
				fParagraph.changeImageClipping(transaction, each, oldClipping) ;
			} else {
				fParagraph.adjustImageClipping(transaction, each) ;
			}
		}
	}

}
