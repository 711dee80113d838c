/*
 * Extends the value-to-text converter with a callback for each new selector while printing;
 * AbstractConverter gives that callback an empty body.
 */
package ch.peldenia.css.file;

import ch.peldenia.css.properties.ICSSValueToStringConverter;
import ch.peldenia.css.selector.ISelector;

public interface ICSSValueToStringConverterExt extends ICSSValueToStringConverter {

	public static abstract class AbstractConverter implements ICSSValueToStringConverterExt {

		public void selectorStarted(ISelector selector) {
			// empty standard implementation
		}
	}

	public void selectorStarted(ISelector selector);

}
