package ch.peldenia.designer.core.model.design.family.builder.image;

import ch.peldenia.image.op.IImageOp;

/**
 * this builder is used epecially to configure image operations.
 */
public interface IDesignFamilyImageOperationBuilder
{
  /**
   * add one operation to the image.
   * @param op the operation
   * @return builder 
   */
  IDesignFamilyImageOperationBuilder add(IImageOp op);

  /**
   * {@link IDesignFamilyImageBuilder#complete()}
   */
  IDesignFamilyImageBuilder complete();
}
