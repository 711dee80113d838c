/*
 * Looks up user-visible strings in the collection's resource bundle. A missing key yields the key
 * wrapped in '!' instead of an exception, so the gap shows on screen.
 */
package ch.peldenia.image.collection.nls;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "ch.peldenia.image.collection.nls.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(final String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (final MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
