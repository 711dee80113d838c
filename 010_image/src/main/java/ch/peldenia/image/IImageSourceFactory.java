/*
 * Declares a supplier of IImageSource instances that takes no arguments.
 */
package ch.peldenia.image;

import ch.peldenia.image.source.IImageSource;

public interface IImageSourceFactory {
 
    IImageSource getImageSource();
    
}
