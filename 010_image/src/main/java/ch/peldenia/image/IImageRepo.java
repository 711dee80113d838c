package ch.peldenia.image;

import java.util.Collection;

public interface IImageRepo
{
    void addImage( IImage image );

    boolean contains( IImageId imageId );

    /**
     * Deletes the given image id. If the id is unknown, nothing happens.
     */
    void delete( IImageId imageid );

    Collection<IImage> getAllImages();

    /**
     * The repo implementation throws for unknown ids, so check contains when unsure.
     */
    IImage getImage( IImageId imageId );
}
