package ch.peldenia.designer.core.model.design.family.builder.image;

import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.image.IImageId;

/**
 * builder for one image in the repository.
 */
public interface IDesignFamilyImageBuilder
{
  /** 
   * add one image.
   * @param imageId unique identifier for the image. 
   * @see ImageIdFactory
   * @return source builder 
   */
  IDesignFamilyImageSourceBuilder add(IImageId imageId);

  /** 
   * add one image.
   * @param imageName unique name for the image. 
   * @return source builder 
   * @see IDesignFamilyImageSourceBuilder
   */
  IDesignFamilyImageSourceBuilder add(String imageName);
  
  /**
   * completes the builder and return to the {@link IDesignFamilyModelBuilder}
   * @return the model builder
   */
  IDesignFamilyModelBuilder complete();
}
