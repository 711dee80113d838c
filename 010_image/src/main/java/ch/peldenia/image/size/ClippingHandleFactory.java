/*
 * Static factories that wrap clipping values in ClippingHandle instances behind the
 * IClippingHandle interface.
 */
package ch.peldenia.image.size;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.image.size.internal.ClippingHandle;

public class ClippingHandleFactory {

	public static IClippingHandle create(Clipping clipping) {
		return new ClippingHandle(clipping);
	}

	public static IClippingHandle create(int x, int y, int width, int height, double scale, int rotate) {
		return new ClippingHandle(x, y, width, height, scale, rotate);
	}

	/**
	 * A size hint yields a handle at origin 0,0 with scale 1.0 and no rotation.
	 */
	public static IClippingHandle create(ISizeHint sizeHint) {
		return new ClippingHandle(0, 0, sizeHint.getWidth(), sizeHint.getHeight(), 1.0, 0);
	}

}
