/*
 * Identifier value typed by the ListStyleType enum, whose class is passed to AbstractIdentValue.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.ListStyleType;

public class ListStyleTypeValue extends AbstractIdentValue<ListStyleType> {

  public ListStyleTypeValue() {
    super(ListStyleType.class);
  }

}
