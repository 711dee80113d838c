/*
 * Empty image source: isNullSource reports true, both names are empty strings, and getImage builds
 * a new 1x1 ARGB image on every call.
 */
package ch.peldenia.image.source.impl;

import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class NullImageSource implements IImageSource {
	
	private IImageSourceData fData = new ImageSourceData();

	public NullImageSource() {
		super();
	}

	@Override
	public IImageSourceData getData() {
		return fData;
	}

	@Override
	public BufferedImage getImage() {
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2 = img.createGraphics();

		// Color(0, true) has alpha 0, so the fill leaves the single pixel fully transparent;
		// BitmapDesignImageSource uses this image when a file fails to load.
		g2.setBackground(new Color(0, true));
		g2.setColor(new Color(0, true));
		g2.fillRect(0, 0, 1, 1);
		g2.dispose();
		return img;
	}

	@Override
	public ImageType getImageType() {
		return ImageType.other;
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public String getOriginalName() {
		return "";
	}

	@Override
	public boolean isNullSource() {
		return true;
	}

	@Override
	public void setData(IImageSourceData data) {
		this.fData = data;		
	}
}
