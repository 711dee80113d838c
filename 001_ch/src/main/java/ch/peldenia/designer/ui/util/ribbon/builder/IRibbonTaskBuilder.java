package ch.peldenia.designer.ui.util.ribbon.builder;

import java.awt.event.ActionListener;

/**
 * Allows the definition of the ribbon task
 */
public interface IRibbonTaskBuilder
{
  /**
   * Adds a new ribbon band to the builder
   * 
   * @param title the title of ribbon band
   * @return {@link IRibbonBandBuilder}
   */
  IRibbonBandBuilder addRibbonBand(String title);

  /**
   * Adds a new ribbon band to the builder. The ribbon band has an additional launcher action
   * 
   * @param title the title of ribbon band
   * @param launcherAction the additional action to add
   * @return {@link IRibbonBandBuilder}
   */
  IRibbonBandBuilder addRibbonBand(String title, ActionListener launcherAction);
}
