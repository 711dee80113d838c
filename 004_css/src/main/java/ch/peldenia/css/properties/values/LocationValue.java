/*
 * Size value whose keywords are resolved from the Location enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Location;

public class LocationValue extends SizeValue<Location> {

  public LocationValue() {
    super(Location.class);
  }
}
