/*
 * Callback that ExtensionPointHelper calls once for each configuration element of an extension
 * point.
 */
package ch.peldenia.util.extension.point;

import org.eclipse.core.runtime.IConfigurationElement;

public interface IConfigurationElementHandler {

	void handle(IConfigurationElement element);
}
