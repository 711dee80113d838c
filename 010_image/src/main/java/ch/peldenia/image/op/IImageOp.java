/*
 * Declares an image operation; its type, suffix and image type drive Image's ordering, naming and
 * typing.
 */
package ch.peldenia.image.op;

import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;

public interface IImageOp
{
    ImageOpResult apply( BufferedImage image );

    ImageType getImageType();

    String getNameSuffix();

    OpType getType();
}
