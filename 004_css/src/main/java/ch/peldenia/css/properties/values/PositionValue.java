/*
 * Identifier value typed by the Position enum, whose class is passed to AbstractIdentValue.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Position;

public class PositionValue extends AbstractIdentValue<Position> {

  public PositionValue() {
    super(Position.class);
  }

}
