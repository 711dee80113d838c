/*
 * Identifier value typed by the Overflow enum, whose class is passed to AbstractIdentValue.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Overflow;

public class OverflowValue extends AbstractIdentValue<Overflow> {

  public OverflowValue() {
    super(Overflow.class);
  }

}
