package ch.peldenia.designer.core.model.design.family.builder.image;

import ch.peldenia.image.source.IImageSource;
import ch.peldenia.util.io.path.IPath;

/**
 * this builder is used especially to set the image source.
 */
public interface IDesignFamilyImageSourceBuilder
{
  /** 
   * set the image source
   * @param source the image source
   * @return builder 
   * @see IDesignFamilyImageOperationBuilder
   */
  IDesignFamilyImageOperationBuilder setImageSource(IImageSource source);
  
  /** 
   * set the design file of the current resource
   * @param file the design file
   * @return builder 
   * @see IDesignFamilyImageOperationBuilder
   */
  IDesignFamilyImageOperationBuilder setDesignSource(IPath file);
}
