/*
 * Tints an image with a fixed color and mix value, in the other group, so it runs after geometric
 * and addition operations in Image's order.
 */
package ch.peldenia.image.op.impl;

import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.ImageOpResult;
import ch.peldenia.image.op.OpType;
import ch.peldenia.image.util.ImageType;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.jdesktop.swingx.image.ColorTintFilter;

public class ColorTintOp implements IImageOp {

    private final Color fColor;
    private final float fMixValue;

    public ColorTintOp( final Color color, final float mixValue ) {
        this.fColor = color;
        this.fMixValue = mixValue;
    }

    @Override
    public ImageOpResult apply( BufferedImage image )
    {
        // A new filter is built for each call; under the BufferedImageOp convention, a null
        // destination asks the filter to create the result image.
        final ColorTintFilter filter = new ColorTintFilter( this.fColor, this.fMixValue );
        image = filter.filter( image, null );
        return new ImageOpResult( image, true );
    }

    public Color getColor()
    {
        return this.fColor;
    }

    @Override
    public ImageType getImageType() {
        // Null leaves the image type set by the source or earlier operations in place.
        return null;
    }

    @Override
    public String getNameSuffix()
    {
        // The suffix joins "ct", the signed ARGB int and the float text; for example,
        // Color(255,0,0) with 0.5f gives "ct-655360.5".
        return "ct" + this.fColor.getRGB() + this.fMixValue;
    }

    @Override
    public OpType getType()
    {
        return OpType.other;
    }

}
