package ch.peldenia.designer.ui.util.ribbon.builder;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;

/**
 * Fluent builder for a ribbon band. Each added element returns a builder, so further bands, tasks
 * or completion can be chained.
 */
public interface IRibbonBandBuilder
{
  /**
   * Adds a command button to the band
   * 
   * @param component the command button
   * 
   * @param priority the priority
   * @return for further define modifications
   */
  IRibbonBandExtendedBuilder addCommandButton(AbstractCommandButton component,
    RibbonElementPriority priority);

  /**
   * Adds a gallery button to this band
   * 
   * @param title the title
   * 
   * @return {@link IRibbonGalleryBuilder} for further definitions
   */
  IRibbonGalleryBuilder addGallery(String title);
}
