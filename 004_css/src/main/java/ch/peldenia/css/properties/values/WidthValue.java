/*
 * Size value for width, with keywords resolved from the Width enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Width;

public class WidthValue extends SizeValue<Width> {

  public WidthValue() {
    super(Width.class);
  }
}
