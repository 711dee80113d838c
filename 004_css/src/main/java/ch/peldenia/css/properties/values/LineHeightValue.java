/*
 * Size value for line height, with keywords resolved from the LineHeight enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.LineHeight;

public class LineHeightValue extends SizeValue<LineHeight> {

  public LineHeightValue() {
    super(LineHeight.class);
  }
}
