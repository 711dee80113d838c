package ch.peldenia.designer.ui.util.ribbon.builder;

import org.pushingpixels.flamingo.api.common.JCommandToggleButton;

/**
 * Collects toggle buttons for one gallery group. endGroup returns to the gallery builder.
 */
public interface IRibbonGalleryGroupBuilder
{
  /**
   * Add a button to the group
   * 
   * @param button the button
   * @return itself for further definitions
   */
  IRibbonGalleryGroupBuilder add(JCommandToggleButton button);

  /**
   * End this group builder
   * 
   * @return {@link IRibbonGalleryBuilder} the ribbon gallery builder
   * 
   */
  IRibbonGalleryBuilder endGroup();
}
