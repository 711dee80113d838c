/*
 * Immutable pairing of a decoded image with its ImageType; the constructor rejects null for
 * either, so neither getter can return null.
 */
package ch.peldenia.image.util;

import java.awt.image.BufferedImage;

import org.apache.commons.lang.NullArgumentException;

public class ImageLoadResult {
	
	private final BufferedImage fBuffImage;
	
	private final ImageType fImageType;
	
	public ImageLoadResult(BufferedImage bufImage, ImageType imageType) {
		super();
		if(bufImage == null) throw new NullArgumentException("bufImage");
		if(imageType == null) throw new NullArgumentException("imageType");
		this.fBuffImage = bufImage;
		this.fImageType = imageType;
	}

	public BufferedImage getBuffImage() {
		return fBuffImage;
	}

	public ImageType getImageType() {
		return fImageType;
	}

}
