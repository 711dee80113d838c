/*
 * Identifier value for white space that passes the shared
 * CSSEnumResolverFactory.whiteSpaceResolver instead of an enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.WhiteSpace;

public class WhiteSpaceValue extends AbstractIdentValue<WhiteSpace> {

  public WhiteSpaceValue() {
    super(CSSEnumResolverFactory.whiteSpaceResolver);
  }

}
