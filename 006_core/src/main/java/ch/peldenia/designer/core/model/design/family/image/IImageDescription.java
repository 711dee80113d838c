/*
 * One image in a collection: label, source factory, full image loading, and a settable cached
 * thumbnail icon.
 */
package ch.peldenia.designer.core.model.design.family.image;

import ch.peldenia.image.IImageSourceFactory;

import java.awt.image.BufferedImage;

import javax.swing.Icon;

public interface IImageDescription {

    Icon getCachedThumb();

    IImageSourceFactory getImageSourceFactory();

    String getLabel();

    BufferedImage loadImage();

    void setCachedThumb(Icon thumb);

}
