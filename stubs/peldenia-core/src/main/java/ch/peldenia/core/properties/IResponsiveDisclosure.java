// Stand-in for the host editor ch.peldenia.core (not in this repository): alternatives of which one (by type id) is active.
package ch.peldenia.core.properties;

import ch.peldenia.properties.def.handler.IStringValueHandler;

public interface IResponsiveDisclosure {

	String getActiveItemId();

	IStringValueHandler getDisclosureItemValueHandler();

	Iterable<IDisclosureItemAddable> items();
}
