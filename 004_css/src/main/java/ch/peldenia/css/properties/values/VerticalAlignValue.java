/*
 * Size value for vertical alignment that uses the shared
 * CSSEnumResolverFactory.verticalAlignResolver instead of an enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.VerticalAlign;

public class VerticalAlignValue extends SizeValue<VerticalAlign> {

  public VerticalAlignValue() {
    super(CSSEnumResolverFactory.verticalAlignResolver);
  }

}
