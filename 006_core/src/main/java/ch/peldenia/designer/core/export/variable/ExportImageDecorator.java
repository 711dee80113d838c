/*
 * Wraps an image and forwards its image calls unchanged to the wrapped instance, except
 * getPathAndName. That method builds the path from the wrapped image's id string, a dot and the
 * file extension of the image type. As a result, the exported file name depends only on the id and
 * the type. The decorator keeps no state of its own.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;
import java.util.Collection;

public final class ExportImageDecorator implements IImage {
    /**
     * The wrapped image. Operations and source changes made through the decorator land on this
     * instance.
     */
    private final IImage fImage;

    public ExportImageDecorator(final IImage image){
      fImage = image;
    }
    
    
    public void addImageOp(final IImageOp op) {
      fImage.addImageOp(op);
    }

    public void changeImageSource(final IImageSource source) {
      fImage.changeImageSource(source);
    }

    public IImageId getId() {
      return fImage.getId();
    }

    public ImageType getImageType() {
      return fImage.getImageType();
    }

    public <T extends IImageOp> T getOperation(final Class<T> opType) {
      return fImage.getOperation(opType);
    }

    public Collection<IImageOp> getOperations() {
      return fImage.getOperations();
    }

    public String getPathAndName() {
      // The image type also comes from the wrapped image, through getImageType. For example, an id
      // string "logo" and a type whose extension is "png" give "logo.png".
      return fImage.getId().asString() + "." + getImageType().getFileExt();
    }

    public IImageSource getSource() {
      return fImage.getSource();
    }

    public boolean hasNullSource() {
      return fImage.hasNullSource();
    }

    public BufferedImage loadImageFromSource() {
      return fImage.loadImageFromSource();
    }

    public <T extends IImageOp> T removeOperation(final Class<T> opType) {
      return fImage.removeOperation(opType);
    }

    public void setImageSourceData(final IImageSourceData data) {
      fImage.setImageSourceData(data);
    }
    
}
