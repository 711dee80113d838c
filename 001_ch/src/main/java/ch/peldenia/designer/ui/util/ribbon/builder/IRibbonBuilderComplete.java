package ch.peldenia.designer.ui.util.ribbon.builder;

/**
 * The final step of a ribbon builder chain.
 */
public interface IRibbonBuilderComplete
{
  /**
   * calls the ribbon complete
   */
  public void complete();
}
