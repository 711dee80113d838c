/*
 * Size value for minimum width, with keywords resolved from the MinWidth enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.MinWidth;

public class MinWidthValue extends SizeValue<MinWidth> {

  public MinWidthValue() {
    super(MinWidth.class);
  }

}
