package ch.peldenia.util.swing;

import java.awt.image.BufferedImage;

public final class ImageUtil {

	/**
	 * Shown where a 16 px image cannot be loaded; a blank placeholder.
	 */
	public static final BufferedImage sErrorImage_16 = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

	private ImageUtil() {
	}
}
