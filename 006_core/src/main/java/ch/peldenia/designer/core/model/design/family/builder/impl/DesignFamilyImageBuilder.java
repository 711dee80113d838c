/*
 * Fills one image repository. add picks the id for the next image, and setting a source creates
 * that image and stores it in the repository at once. The returned operation builder adds image
 * operations and then returns here. complete() hands the repository to the outer model builder and
 * returns to it.
 */
package ch.peldenia.designer.core.model.design.family.builder.impl;

import ch.peldenia.designer.core.model.design.family.builder.DesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageOperationBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageSourceBuilder;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.impl.Image;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.image.impl.ImageRepo;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.BitmapDesignImageSource;
import ch.peldenia.util.io.path.IPath;

/**
 * Builds the image repo
 */
public final class DesignFamilyImageBuilder 
  implements IDesignFamilyImageBuilder, IDesignFamilyImageSourceBuilder
{
  /** the outer builder */
  private final DesignFamilyModelBuilder fOuterBuilder;

  /** image repo */
  private final ImageRepo fImageRepo;
  
  /** current id */
  private IImageId fId;

  /**
   * create builder, set outer builder
   * @param modelBuilder the outer builder
   */
  public DesignFamilyImageBuilder(final DesignFamilyModelBuilder modelBuilder)
  {
    fOuterBuilder = modelBuilder;
    // There is one repository per builder, and every image added through this instance goes into
    // it.
    fImageRepo = new ImageRepo();
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder#add(ch.peldenia.image.IImageId) */
  @Override
  public IDesignFamilyImageSourceBuilder add(final IImageId id)
  {
    // This only remembers the id, and no image exists until a source is set. A second add made
    // without a source replaces the id.
    fId = id;
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public IDesignFamilyImageSourceBuilder add(final String name)
  {
    // ImageIdFactory.createString turns the name into an id, which is then handled like any other
    // id.
    return add( ImageIdFactory.createString(name));
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder#complete() */
  @Override
  public IDesignFamilyModelBuilder complete()
  {
    // Images were added to the repository as their sources were set, so it already holds them when
    // it is handed over.
    fOuterBuilder.setImageRepo(fImageRepo);
    return fOuterBuilder;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageSourceBuilder#setDesignSource(ch.peldenia.util.io.path.IPath) */
  @Override
  public IDesignFamilyImageOperationBuilder setDesignSource(final IPath designFile)
  {
    // Wraps the design file path in a bitmap design source and then continues as setImageSource
    // does.
    final BitmapDesignImageSource source = new BitmapDesignImageSource(designFile);
    return setImageSource(source);
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageSourceBuilder#setImageSource(ch.peldenia.image.source.IImageSource) */
  @Override
  public IDesignFamilyImageOperationBuilder setImageSource(final IImageSource source)
  {
    // Uses the id from the last add. The id is never cleared, so a second source set without a new
    // add creates another image with the same id.
    final Image image = new Image(fId, source);
    fImageRepo.addImage(image);
    // The operation builder keeps this same Image, so its operations reach the image already
    // stored in the repository.
    return new DesignFamilyImageOperationBuilder(image, this);
  }


}
