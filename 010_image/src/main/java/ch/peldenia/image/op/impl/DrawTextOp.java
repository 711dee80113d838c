/*
 * Draws a fixed text in blue onto the image at a given position, in the addition group. It adds no
 * name suffix and keeps the image type, so Image's file name and extension stay unchanged.
 */
package ch.peldenia.image.op.impl;

import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.ImageOpResult;
import ch.peldenia.image.op.OpType;
import ch.peldenia.image.util.ImageType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class DrawTextOp implements IImageOp {

    private final int fY;
    private final String fText;
    private final int fX;

    public DrawTextOp( final String text, final int x, final int y )
    {
        this.fText = text;
        this.fX = x;
        this.fY = y;
    }

    @Override
    public ImageOpResult apply( final BufferedImage image )
    {
        // Drawing happens on the passed image itself, so the returned result wraps the same
        // instance.
        final Graphics2D g2 = (Graphics2D) image.getGraphics();
        try {
            // Derives a 40-point version of the current default font, keeping its face and style.
            g2.setFont( g2.getFont().deriveFont( 40f ) );

            g2.setColor( Color.blue );
            // Under Graphics.drawString, y marks the text's baseline, so text at y = 0 falls
            // almost entirely above the image.
            g2.drawString( this.fText, this.fX, this.fY );
        } finally {
            // Disposing in finally releases the graphics context even if drawing throws.
            g2.dispose();
        }
        return new ImageOpResult( image, true );
    }

    @Override
    public ImageType getImageType()
    {
        return null;
    }

    @Override
    public String getNameSuffix()
    {
        // An empty suffix tells Image to add nothing to the file name for this operation.
        return "";
    }

    @Override
    public OpType getType()
    {
        return OpType.addition;
    }
}
