/*
 * Supplies a new NullImageSource on every request, for the noImage constant's proxy.
 */
package ch.peldenia.designer.design.family.commands.images;

import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.NullImageSource;

public class NullImageSourceFactory implements IImageSourceFactory {

  @Override
  public IImageSource getImageSource() {
    return new NullImageSource();
  }
}
