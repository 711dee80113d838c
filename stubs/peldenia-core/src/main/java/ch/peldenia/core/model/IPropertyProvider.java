// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.model;

import ch.peldenia.properties.IPropertyDescription;

public interface IPropertyProvider {

	IPropertyDescription getPropertyDescription();
}
