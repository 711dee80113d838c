package ch.peldenia.util.extension.point;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Reads the contributions of an extension point from the default extension registry.
 */
public final class ExtensionPointHelper {

	public static void foreachConfigurationElement(String extensionPointId, IConfigurationElementHandler handler) {
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor(extensionPointId)) {
			handler.handle(element);
		}
	}

	/**
	 * Adds to result an instance of each element's "class" attribute.
	 */
	public static <T> void instantiateAll(String extensionPointId, final List<T> result, final Class<T> type) {
		foreachConfigurationElement(extensionPointId, new IConfigurationElementHandler() {
			public void handle(IConfigurationElement element) {
				result.add(type.cast(new AbstractDeclaration(element) {
				}.createInstance("class")));
			}
		});
	}

	private ExtensionPointHelper() {
	}
}
