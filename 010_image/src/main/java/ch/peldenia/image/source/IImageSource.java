/*
 * Describes a named image that yields a BufferedImage and an ImageType, and carries a replaceable
 * key-value data bag.
 */
package ch.peldenia.image.source;

import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;

public interface IImageSource {

	IImageSourceData getData();
	
	BufferedImage getImage();
	
	ImageType getImageType();
	
	String getName();
	
	String getOriginalName();
	
	boolean isNullSource();
	
	void setData(IImageSourceData data);
}
