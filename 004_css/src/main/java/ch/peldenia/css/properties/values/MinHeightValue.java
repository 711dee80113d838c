/*
 * Size value for minimum height, with keywords resolved from the MinHeight enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.MinHeight;

public class MinHeightValue extends SizeValue<MinHeight> {

  public MinHeightValue() {
    super(MinHeight.class);
  }

}
