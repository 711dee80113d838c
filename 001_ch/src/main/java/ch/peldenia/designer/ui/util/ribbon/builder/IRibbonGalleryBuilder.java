package ch.peldenia.designer.ui.util.ribbon.builder;

/**
 * Builds gallery groups. endGallery returns to the band builder so building can continue.
 */
public interface IRibbonGalleryBuilder
{
  /**
   * Adds a group to the gallery builder
   * 
   * @param groupTitle the title of the gallery group
   * @return {@link IRibbonGalleryGroupBuilder} for the gallery group
   */
  IRibbonGalleryGroupBuilder addGroup(String groupTitle);

  /**
   * Finishes the gallery builder
   * 
   * @return {@link IRibbonBandExtendedBuilder}
   */
  IRibbonBandExtendedBuilder endGallery();

}
