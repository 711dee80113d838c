/*
 * Declares a list-style-position CSS value that reads identifiers through the shared
 * list-style-position enum resolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.ListStylePosition;

public class ListStylePositionValue extends AbstractIdentValue<ListStylePosition> {

  public ListStylePositionValue() {
    super(CSSEnumResolverFactory.listStylePositionResolver);
  }

}
