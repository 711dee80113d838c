/*
 * Identifier value typed by the TextAlign enum, whose class is passed to AbstractIdentValue.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.TextAlign;

public class TextAlignValue extends AbstractIdentValue<TextAlign> {
  public TextAlignValue() {
    super(TextAlign.class);
  }
}
