/*
 * Supplies the blank images that every conversion step draws into.
 */
package ch.peldenia.image.convert;

import java.awt.image.BufferedImage;

public interface IImageFactory {

	BufferedImage createImage(int sizeX, int sizeY);

}
