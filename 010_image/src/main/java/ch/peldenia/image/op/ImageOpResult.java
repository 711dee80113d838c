/*
 * Pairs an operation's output image with a flag that the operation reports as having changed it.
 */
package ch.peldenia.image.op;

import java.awt.image.BufferedImage;

public final class ImageOpResult {
    
    private final BufferedImage fResultImage;
    private final boolean fChanged;

    /**
     * Defaults changed to false, that is, no claim that the image was changed.
     */
    public ImageOpResult( final BufferedImage resultImage )
    {
        this( resultImage, false );
    }

    public ImageOpResult( final BufferedImage resultImage, final boolean changed )
    {
        this.fResultImage = resultImage;
        this.fChanged = changed;
    }

    public BufferedImage getResultImage()
    {
        return this.fResultImage;
    }
    
    /**
     * @return True, if the image was changed. 
     *         Attention: false doesnt mean no change !!!
     */
    public boolean isChanged()
    {
        return this.fChanged;
    }
}
