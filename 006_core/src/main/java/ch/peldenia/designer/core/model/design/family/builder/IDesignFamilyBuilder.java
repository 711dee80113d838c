package ch.peldenia.designer.core.model.design.family.builder;

/**
 * interface for buillding a design family
 */
public interface IDesignFamilyBuilder
{
  /**
   * builds the main model of the design family
   * @return builder 
   * @see IDesignFamilyModelBuilder
   */
  IDesignFamilyModelBuilder buildModel();
}
