/*
 * Picture model for an image collection paragraph that lets the paragraph control sizing. When the
 * paragraph does not support custom resizing, each handle passed to pickupChangesFrom gets its
 * clipping replaced by the paragraph's scaling of the source size before the base model takes over
 * the changes.
 */
package ch.peldenia.image.collection.ui;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.properties.pic.PicModel;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.size.Clipping;

public class ImageCollectionPicModel extends PicModel {

    private final IImageCollectionParagraph fParagraph;

    public ImageCollectionPicModel(IImageCollectionParagraph paragraph, ImageUsageHandle handle, boolean supportsAction) {
        super(handle, supportsAction, true, paragraph.isSupportsCustomResizing());
        fParagraph = paragraph;
    }

    @Override
    public PicModel getCopy() {
        return new ImageCollectionPicModel(fParagraph, cloneImageUsageHandle(), supportsActions());
    }

    @Override
    public void pickupChangesFrom(ImageUsageHandle handle) {

        if (!fParagraph.isSupportsCustomResizing()) {
            IImageSource source = handle.getCurrentSource();
            Clipping clipping = fParagraph.scale(source.getSize());
            handle.getClippingHandle().setClipping(clipping);
        }

        // Runs last, so the base model reads the clipping set above.
        super.pickupChangesFrom(handle);
    }

}
