// Stand-in for the host editor ch.peldenia.core (not in this repository): a property description whose changes commit undoably.
package ch.peldenia.core.properties;

import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;

public class PeldeniaPropertyDescriptionFactory {

	public static IPropertyDescriptionSetup setup() {
		IPropertyDescriptionSetup result = PropertyDescription.setup();
		result.setCollector(new ChangeCollector());
		return result;
	}

	private PeldeniaPropertyDescriptionFactory() {
	}
}
