/*
 * Swaps the source of one image in the model's image repository for a given proxy and yields the
 * command that swaps it back. execute moves the current source's data onto the new proxy before
 * installing it, then returns a command holding the old proxy. Running that command restores the
 * previous source in the same way.
 */
package ch.peldenia.designer.design.family.commands.images;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageSourceFactory;
import ch.peldenia.image.source.IImageSource;

public final class SetImageCommand extends PersistentCommand {

  private ImageSourcePersistenceProxy fImage;
  private IImageId                    fImageId;

  /**
   * Returns the factory behind the image's current proxy; throws IllegalStateException naming the
   * actual class when the source is not a proxy.
   */
  public static IImageSourceFactory getCurrentImage( final IModelRoot modelRoot, final IImageId imageId ) {
    final IImage currentImage = modelRoot.getImageRepo().getImage( imageId );
    final IImageSource currentImageSource = currentImage.getSource();
    if ( ! ( currentImageSource instanceof ImageSourcePersistenceProxy ) )
      throw new IllegalStateException( "This command only works with ImageSourcePersistenceProxy. "
          + currentImageSource.getClass() );
    return ( (ImageSourcePersistenceProxy) currentImageSource ).getImageSourceFactory();
  }
  
  public SetImageCommand( final IModelRoot modelContext,
                          final ICommandType commandType,
                          final ImageSourcePersistenceProxy image,
                          final IImageId imageId ) {
    super( modelContext, commandType, Dependencies.none );
    fImage = image;
    fImageId = imageId;
  }

  protected SetImageCommand() {
    super( null, null, null );
  }

  @Override
  public PersistentCommand execute() {
    final IImage image = getModelContext().getImageRepo()
                                          .getImage( fImageId );
    final IImageSource oldImageSource = image.getSource();
    if ( ! ( oldImageSource instanceof ImageSourcePersistenceProxy ) )
      throw new IllegalStateException( "This command only works with ImageSourcePersistenceProxy." );
    final ImageSourcePersistenceProxy newImageSource = fImage;
    // Reading the old proxy's data makes it build its source if it has not done so yet; the data
    // is handed over before the swap so that it is not lost when the source changes.
    newImageSource.setData( oldImageSource.getData() );
    image.changeImageSource( newImageSource );
    return new SetImageCommand( getModelContext(), getCommandType(), (ImageSourcePersistenceProxy) oldImageSource,
        fImageId );
  }
}
