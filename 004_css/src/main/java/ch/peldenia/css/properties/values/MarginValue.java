/*
 * Size value for margins, with keywords resolved from the Margin enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Margin;

public class MarginValue extends SizeValue<Margin> {

  public MarginValue() {
    super(Margin.class);
  }
}
