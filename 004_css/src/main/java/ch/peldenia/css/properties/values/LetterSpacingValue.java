/*
 * Size value for letter spacing, with keywords resolved from the LetterSpacing enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.LetterSpacing;

public class LetterSpacingValue extends SizeValue<LetterSpacing> {

  public LetterSpacingValue() {
    super(LetterSpacing.class);
  }
}
