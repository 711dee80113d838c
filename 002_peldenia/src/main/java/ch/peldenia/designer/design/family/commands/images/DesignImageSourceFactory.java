/*
 * Stores a DesignImages constant by its name and a scale, and rebuilds the image source from them
 * on each getImageSource call. The name is turned back into a constant through ReflectionUtil when
 * the source is requested. A null result from that lookup gives a NullImageSource; otherwise the
 * constant's createSource receives the stored scale. The static helpers return the factory either
 * bare or wrapped in a lazy ImageSourcePersistenceProxy.
 */
package ch.peldenia.designer.design.family.commands.images;

import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.NullImageSource;
import ch.peldenia.util.ReflectionUtil;

/**
 * Image source factory that keeps a {@link DesignImages} value by its name and resolves it again when the image
 * source is requested.
 */
public class DesignImageSourceFactory implements IImageSourceFactory {

  private String fDesignImage;
  /**
   * Defaults to 1 so that a factory built without setScale renders at its natural size.
   */
  private float  fScale = 1;

  public static IImageSourceFactory create( final DesignImages designImages ) {
    return new DesignImageSourceFactory( designImages );
  }

  public static ImageSourcePersistenceProxy createWithProxy( final DesignImages designImages ) {
    return new ImageSourcePersistenceProxy( new DesignImageSourceFactory( designImages ) );
  }

  public DesignImageSourceFactory( final DesignImages designImages ) {
    fDesignImage = designImages.name();
  }

  protected DesignImageSourceFactory() {}

  public DesignImages getDesignImage() {
    return ReflectionUtil.<DesignImages> valueOf( DesignImages.class, fDesignImage );
  }

  @Override
  public IImageSource getImageSource() {
    final DesignImages designImages = getDesignImage();
    if ( designImages == null ) {
      return new NullImageSource();
    }
    return designImages.createSource( fScale );
  }

  /**
   * The scale is read only when getImageSource runs, so it must be set before the source is first
   * requested.
   */
  public void setScale( final float scale ) {
    this.fScale = scale;
  }
}
