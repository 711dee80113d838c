/*
 * A display value holding one Display keyword, resolved through the factory's shared
 * displayResolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.Display;

public class DisplayValue extends AbstractIdentValue<Display>
{
	public DisplayValue()
	{
		super(CSSEnumResolverFactory.displayResolver);
	}
}
