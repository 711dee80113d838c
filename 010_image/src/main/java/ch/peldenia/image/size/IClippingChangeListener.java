/*
 * Callback told the new height or width after a clipping handle resizes.
 */
package ch.peldenia.image.size;

public interface IClippingChangeListener {
	void heightChanged(final int newHeight);

	void widthChanged(final int newWidth);

}
