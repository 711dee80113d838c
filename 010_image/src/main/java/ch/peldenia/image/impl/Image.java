/*
 * Pairs a fixed image id with a replaceable source and a set of image operations grouped per
 * OpType in an EnumMap. The effective image type and the path-and-name are both derived by
 * starting from the source and walking getOperations(). That method flattens the groups in OpType
 * constant order, keeping insertion order within each group, so later ops can override what
 * earlier ones set. Lookup and removal by class scan in that same order and act only on the first
 * match.
 */
package ch.peldenia.image.impl;

import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.OpType;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.NullArgumentException;

public class Image implements IImage {

    private final IImageId fImageId;
    private IImageSource fSource;
    /**
     * EnumMap iterates its keys in OpType declaration order, which fixes the group order of
     * getOperations(); a group's list is only created when the first op of that type is added.
     */
    private final Map<OpType, List<IImageOp>> fImageOps = new EnumMap<OpType, List<IImageOp>>( OpType.class );

    public Image( final IImageId imageId, final IImageSource source )
    {
        if( imageId == null ) {
            throw new NullArgumentException( "imageId" );
        }
        if( source == null ) {
            throw new NullArgumentException( "source" );
        }
        this.fImageId = imageId;
        this.fSource = source;
    }

    @Override
    public void addImageOp( final IImageOp op )
    {
        if( op == null ) {
            throw new NullArgumentException( "op" );
        }
        Collection<IImageOp> operationsForType = getOperations( op.getType() );
        // Within a type, the insertion order is kept
        operationsForType.add( op );
    }

    @Override
    public void changeImageSource( final IImageSource source )
    {
        if( source == null ) {
            throw new NullArgumentException( "source" );
        }
        this.fSource = source;
    }

    @Override
    public IImageId getId()
    {
        return this.fImageId;
    }

    @Override
    public ImageType getImageType()
    {
        // Starts from the source's type; each op with a non-null type replaces it, so the last
        // such op in getOperations() order decides the result.
        ImageType type = this.fSource.getImageType();

        for( IImageOp op : getOperations() ) {
            type = changeImageTypeIfNecessary( type, op );
        }

        return type;
    }

    @Override
    public <T extends IImageOp> T getOperation( final Class<T> klasse )
    {
        // TODO create a map of map, first by type, then by class
        for( Entry<OpType, List<IImageOp>> ops : this.fImageOps.entrySet() ) {
            for( IImageOp iImageOp : ops.getValue() ) {
                // TODO What if two IImageOps exist?
                if( klasse.isAssignableFrom( iImageOp.getClass() ) ) {
                    return klasse.cast( iImageOp );
                }
            }
        }

        return null;
    }

    /**
     * @return The {@link IImageOp}s of this image, grouped by {@link OpType} in the
     * order of its constants, each group in the order as inserted in
     * {@link Image#addImageOp(IImageOp)}.
     */
    @Override
    public Collection<IImageOp> getOperations()
    {
        Collection<List<IImageOp>> imageOpsForType = this.fImageOps.values();
        // The capacity is only a size hint of three ops per group; the list grows as needed.
        List<IImageOp> result = new ArrayList<IImageOp>( imageOpsForType.size() * 3 );

        for( Collection<IImageOp> operationsForType : imageOpsForType ) {
            result.addAll( operationsForType );
        }

        return result;
    }

    @Override
    public String getPathAndName() {
        StringBuilder nameBuilder = new StringBuilder( this.fSource.getName() );

        for( IImageOp op : getOperations() ) {
            appendSuffixIfNecessary( nameBuilder, op );
        }
        // The type goes after all suffixes, e.g. source name "logo" with suffixes "small" then
        // "gray" gives "logo_small_gray." followed by the string form of getImageType().
        nameBuilder.append( "." ).append( getImageType() );

        return nameBuilder.toString();
    }

    @Override
    public IImageSource getSource()
    {
        return this.fSource;
    }

    @Override
    public boolean hasNullSource()
    {
        return this.fSource.isNullSource();
    }

    @Override
    public BufferedImage loadImageFromSource()
    {
        return this.fSource.getImage();
    }

    @Override
    public <T extends IImageOp> T removeOperation( final Class<T> klasse )
    {
        // TODO create a map of map, first by type, then by class
        for( Entry<OpType, List<IImageOp>> ops : this.fImageOps.entrySet() ) {
            for( Iterator<IImageOp> iterator = ops.getValue().iterator(); iterator.hasNext(); ) {
                IImageOp iImageOp = iterator.next();
                // TODO What if two IImageOps exist?
                if( klasse.isAssignableFrom( iImageOp.getClass() ) ) {
                    // Removing through the iterator keeps the loop valid; a group list that
                    // becomes empty stays in the map, and getOperations() simply adds nothing for
                    // it.
                    iterator.remove();
                    return klasse.cast( iImageOp );
                }
            }
        }

        return null;
    }

    @Override
    public void setImageSourceData( final IImageSourceData data )
    {
        this.fSource.setData( data );
    }

    private void appendSuffixIfNecessary( final StringBuilder nameBuilder, final IImageOp op )
    {
        String nameSuffix = op.getNameSuffix();
        // An op with an empty suffix adds nothing, so no stray underscore appears in the name.
        if( nameSuffix.isEmpty() ) {
            return;
        }
        nameBuilder.append( "_" ).append( nameSuffix );
    }

    private ImageType changeImageTypeIfNecessary( ImageType type, final IImageOp op )
    {
        ImageType imageType = op.getImageType();
        if( imageType != null ) {
            type = imageType;
        }
        return type;
    }

    private List<IImageOp> getOperations( final OpType type )
    {
        List<IImageOp> imageOpsForType = this.fImageOps.get( type );
        // Creates and stores the group list on first use, so addImageOp can always add to the
        // returned list and the op is kept in the map.
        if( imageOpsForType == null ) {
            imageOpsForType = new ArrayList<IImageOp>();
            this.fImageOps.put( type, imageOpsForType );
        }
        return imageOpsForType;
    }

}
