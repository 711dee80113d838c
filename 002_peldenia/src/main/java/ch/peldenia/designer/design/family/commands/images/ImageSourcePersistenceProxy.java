/*
 * Wraps an image source factory and stands in for the source it produces: every IImageSource call
 * goes through initializeSource, which asks the factory once and caches the result. The cache
 * field is transient, so a serialized proxy keeps only the factory and rebuilds the source on
 * first use after loading.
 */
package ch.peldenia.designer.design.family.commands.images;

import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;
import ch.peldenia.image.util.ImageType;

import java.awt.image.BufferedImage;

/**
 * Image source that keeps only its factory and creates the actual image source lazily on first access.
 */
public final class ImageSourcePersistenceProxy implements IImageSource {

  private IImageSourceFactory fImage;
  private transient IImageSource fSource;

  public ImageSourcePersistenceProxy( final IImageSourceFactory imageSourceFactory ) {
    fImage = imageSourceFactory;
  }

  protected ImageSourcePersistenceProxy() {}

  /**
   * The copy shares the factory but not the cached source, so it builds its own source on first
   * access.
   */
  public ImageSourcePersistenceProxy getCopy() {
    return new ImageSourcePersistenceProxy( fImage );
  }

  @Override
  public IImageSourceData getData() { return initializeSource().getData(); }

  public IImageSourceFactory getImageSourceFactory() { return fImage; }

  @Override
  public BufferedImage getImage() { return initializeSource().getImage(); }

  @Override
  public ImageType getImageType() { return initializeSource().getImageType(); }

  @Override
  public String getName() { return initializeSource().getName(); }

  @Override
  public String getOriginalName() { return initializeSource().getOriginalName(); }

  public IImageSource getOriginalSource() {
    return initializeSource();
  }

  @Override
  public boolean isNullSource() { return initializeSource().isNullSource(); }

  @Override
  public void setData( final IImageSourceData data ) { initializeSource().setData( data ); }

  private IImageSource initializeSource() {
    if ( fSource == null ) {
      fSource = fImage.getImageSource();
    }
    return fSource;
  }
}
