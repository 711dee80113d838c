// Stand-in for the host editor ch.peldenia.core (not in this repository): adds properties to a section.
package ch.peldenia.core.properties;

import ch.peldenia.properties.dsl.IPropertyAddableSetup;

public interface ICustomPropertyAddable {

	void addTo(IPropertyAddableSetup setup);
}
