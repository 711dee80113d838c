/*
 * Declares an image that joins an id and a replaceable source with a list of operations. It also
 * covers looking up and removing operations by class, and getting the resulting image type and
 * file name; Image shows how these are computed.
 */
package ch.peldenia.image;

import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;
import java.util.Collection;

public interface IImage
{
    void addImageOp( IImageOp op );

    void changeImageSource( IImageSource source );

    IImageId getId();

    ImageType getImageType();

    <T extends IImageOp> T getOperation( Class<T> clasz );

    Collection<IImageOp> getOperations();

    String getPathAndName();

    /**
     * @return the source of the image.
     */
    IImageSource getSource();

    boolean hasNullSource();

    /**
     * In Image, this returns the source's own picture without applying any operation.
     */
    BufferedImage loadImageFromSource();

    <T extends IImageOp> T removeOperation( Class<T> clasz );

    void setImageSourceData( IImageSourceData data );
}
