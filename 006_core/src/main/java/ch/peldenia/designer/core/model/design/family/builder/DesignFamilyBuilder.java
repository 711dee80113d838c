package ch.peldenia.designer.core.model.design.family.builder;

/**
 * builder for a design family
 */
public class DesignFamilyBuilder implements IDesignFamilyBuilder
{
  /**
   * builds the main model of the design family
   * @see ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyBuilder#buildModel()
   */
  @Override
  public IDesignFamilyModelBuilder buildModel()
  {
    // Each call returns a new model builder, so no state is shared between two buildModel calls.
    return new DesignFamilyModelBuilder();
  }
}
