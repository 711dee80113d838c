/*
 * Size value for padding, with keywords resolved from the Padding enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Padding;

public class PaddingValue extends SizeValue<Padding> {

  public PaddingValue() {
    super(Padding.class);
  }

}
