package ch.peldenia.designer.core.model.design.family.builder.impl;

import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageOperationBuilder;
import ch.peldenia.image.impl.Image;
import ch.peldenia.image.op.IImageOp;

/**
 * this builder is used epecially to configure image operations.
 */
public class DesignFamilyImageOperationBuilder implements IDesignFamilyImageOperationBuilder
{
  /** the image */
  private final Image fImage;
  
  /** image builder */
  private final DesignFamilyImageBuilder fDesignFamilyImageBuilder;

  /**
   * create image operation builder
   * @param image the image
   * @param designFamilyImageBuilder the image builder
   */
  public DesignFamilyImageOperationBuilder(final Image image, final DesignFamilyImageBuilder designFamilyImageBuilder)
  {
    // The image builder is kept so complete() can return to it and start the next image.
    fImage = image;
    fDesignFamilyImageBuilder = designFamilyImageBuilder;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageOperationBuilder#add(ch.peldenia.image.op.IImageOp) */
  @Override
  public IDesignFamilyImageOperationBuilder add(final IImageOp op)
  {
    // This changes the image object that is already stored in the repo; there is no separate copy
    // to commit.
    fImage.addImageOp(op);
    return this;
  }

  /** @see ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageOperationBuilder#complete() */
  @Override
  public IDesignFamilyImageBuilder complete()
  {
    // This returns to the image builder, not to the model builder. The repo is only handed over
    // when the image builder's complete() is called.
    return fDesignFamilyImageBuilder;
  }
}
