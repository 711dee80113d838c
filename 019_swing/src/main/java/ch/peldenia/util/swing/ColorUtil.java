/*
 * Static helpers that turn an AWT Color into six-digit hex or "r, g, b" text, parse hex text back
 * into a Color, and test for zero alpha.
 */
package ch.peldenia.util.swing;

import java.awt.Color;

public final class ColorUtil {

	public static String asHexString(final Color color) {
		// RGB part only, always six digits, independent of the alpha value
		return String.format("%06x", color.getRGB() & 0xFFFFFF);
	}

	/**
	 * Returns null for empty text, for more than six characters, or for text Color.decode rejects.
	 * The result is always opaque, and "ff" decodes to blue.
	 */
	public static Color asRGBColor(final String colorString) {
		if (colorString.isEmpty()) {
			return null;
		}
		if (colorString.length() > 6) {
			return null;
		}
		
		try {
			return Color.decode("#" + colorString);
		} catch (final NumberFormatException e) {
			return null;
		}
	}

	public static String asString(final Color color) {
		return "" + color.getRed() + ", " + color.getGreen() + ", "
				+ color.getBlue();
	}

	public static boolean isTransparentColor(final Color color) {
		if (color.getAlpha() == 0) {
			return true;
		}
		return false;
	}


	private ColorUtil() {

	}

}
