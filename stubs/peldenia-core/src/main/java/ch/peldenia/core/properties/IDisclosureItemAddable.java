// Stand-in for the host editor ch.peldenia.core (not in this repository): one alternative of a disclosure property.
package ch.peldenia.core.properties;

public interface IDisclosureItemAddable extends ICustomPropertyAddable {

	String getLabel();

	String getTypeId();
}
