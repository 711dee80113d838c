/*
 * Keeps images in a HashMap by id, so identity depends on the ids' equals and hashCode.
 */
package ch.peldenia.image.impl;

import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageRepo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;

public final class ImageRepo implements IImageRepo {

    private final Map<IImageId, IImage> fImages = new HashMap<IImageId, IImage>();

    @Override
    public void addImage( final IImage image )
    {
        if( image == null ) {
            throw new NullArgumentException( "image" );
        }

        // A second image with an equal id replaces the first one without a warning.
        this.fImages.put( image.getId(), image );
    }

    @Override
    public boolean contains( final IImageId imageId )
    {
        // No null check here, unlike delete and getImage; a null id just yields a lookup result.
        return this.fImages.containsKey( imageId );
    }

    /**
     * Deleting an unknown id leaves the map unchanged, but a null id throws.
     */
    @Override
    public void delete( final IImageId imageid )
    {
        if( imageid == null ) {
            throw new NullArgumentException( "imageid" );
        }

        this.fImages.remove( imageid );
    }

    @Override
    public Collection<IImage> getAllImages()
    {
        // The wrapper is a read-only live view: later adds and deletes show through it.
        return Collections.unmodifiableCollection( this.fImages.values() );
    }

    /**
     * Unknown ids throw IllegalArgumentException instead of returning null; callers can test with
     * contains first.
     */
    @Override
    public IImage getImage( final IImageId imageId )
    {
        if( imageId == null ) {
            throw new NullArgumentException( "imageId" );
        }

        IImage image = this.fImages.get( imageId );

        if( image == null ) {
            throw new IllegalArgumentException( "unknown id: " + imageId );
        }

        return image;
    }

}
