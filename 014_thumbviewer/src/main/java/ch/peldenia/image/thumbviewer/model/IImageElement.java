package ch.peldenia.image.thumbviewer.model;

import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.thumbviewer.model.IThumbnailElement;

/**
 * This interface is responsible for providing the information for drawing and
 * accessing the image
 * 
 */
public interface IImageElement extends IThumbnailElement<IImageElement> {

	/**
	 * Gives access to the image usage this thumbnail element stands for.
	 */
	IImageUsage getImageUsage();
}
