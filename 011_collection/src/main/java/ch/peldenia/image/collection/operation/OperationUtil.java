/*
 * Builds the collection paragraph's operations. Insert operations get an image usage handle sized
 * by the paragraph's size hint, carrying the element's image source and a clipping that the
 * paragraph scales from the source size. Moving several images builds one compound operation
 * holding a MoveToOperation for each element, all aimed at the same target index.
 */
package ch.peldenia.image.collection.operation;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.properties.operation.IDialogOperation;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.core.ui.operations.CompoundDataOperation;
import ch.peldenia.core.ui.views.resource.element.IMediaElement;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.thumbviewer.model.IImageElement;

import java.util.List;

public final class OperationUtil {

	public static IDialogOperation createAdjustClippingsOperation(
		IImageCollectionParagraph paragraph
	) {
		return new AdjustClippingOperation(paragraph) ;
	}

	public static AbstractDataUndoOperation createInsertImageOperation(
		IImageCollectionParagraph paragraph,
		int index,
		IMediaElement element
	) {
		return new InsertImageOperation(paragraph, index, createUsageHandle(paragraph, element)) ;
	}	

	public static AbstractDataUndoOperation createMoveImagesOperation(
		IImageCollectionParagraph paragraph,
		int toIndex, 
		final List<IImageElement> elements
	) {
		final CompoundDataOperation compoundOperation = new CompoundDataOperation("Bilder verschieben", false, true) ;
		// A target of -1 means the last position, so with 5 images the index becomes 4. With an
		// empty paragraph it becomes -1.
		final int index = toIndex == -1 ? paragraph.getImagesCount() - 1 : toIndex ;
		// Elements are added in list order, and each one targets the same resolved index.
		for (final IImageElement element : elements) {
			final AbstractDataUndoOperation operation = new MoveToOperation(paragraph, element.getImageUsage(), index) ;
			compoundOperation.add(operation) ;
		}
		return compoundOperation ;
	}

	public static AbstractDataUndoOperation createOperationFromNewHandle(
		IImageCollectionParagraph paragraph,
		IMediaElement element
	) {
		// Passes no index, so the InsertImageOperation falls back to the paragraph's index-free
		// addImage.
		return createInsertImageOperation(paragraph, createUsageHandle(paragraph, element)) ;
	}

	private static AbstractDataUndoOperation createInsertImageOperation(
		IImageCollectionParagraph paragraph, 
		ImageUsageHandle handle
	) {
		return new InsertImageOperation(paragraph, handle) ;
	}

	private static ImageUsageHandle createUsageHandle(
		IImageCollectionParagraph paragraph, 
		IMediaElement element
	) {
		final ImageUsageHandle handle = new ImageUsageHandle(paragraph.getSizeHint()) ;
		final IImageSource source = element.getImageSource() ;
		handle.setSource(source) ;
		// The clipping comes from the paragraph's scale of the source size, so it depends on the
		// paragraph's settings and not only on the image.
		handle.getClippingHandle().setClipping(paragraph.scale(source.getSize())) ;
		return handle ;
	}

	/**
	 * The private constructor keeps the class limited to its static methods.
	 */
	private OperationUtil() {
	}

}
