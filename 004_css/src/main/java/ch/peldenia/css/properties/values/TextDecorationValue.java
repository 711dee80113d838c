/*
 * Identifier value for text decoration that passes the shared
 * CSSEnumResolverFactory.textDecorationResolver instead of an enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.TextDecoration;

public class TextDecorationValue extends AbstractIdentValue<TextDecoration> {

  public TextDecorationValue() {
    super(CSSEnumResolverFactory.textDecorationResolver);
  }

}
