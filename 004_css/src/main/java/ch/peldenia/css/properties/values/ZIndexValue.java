/*
 * Size value for z-index, with keywords resolved from the ZIndex enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.ZIndex;

public class ZIndexValue extends SizeValue<ZIndex> {

  public ZIndexValue() {
    super(ZIndex.class);
  }
}
