/*
 * Callback told of each image description an image collection imports.
 */
package ch.peldenia.designer.core.model.design.family.image;

public interface IImageCollectionListener {

    public void imageImported(IImageDescription description);

}
