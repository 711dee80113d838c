/*
 * A border-style value holding one BorderStyle keyword, resolved through the factory's shared
 * borderStyleResolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;

public class BorderStyleValue extends AbstractIdentValue<BorderStyle>
{
	public BorderStyleValue()
	{
		super(CSSEnumResolverFactory.borderStyleResolver);
	}
}
