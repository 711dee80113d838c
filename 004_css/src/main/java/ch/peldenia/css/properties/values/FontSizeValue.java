/*
 * A font-size as a SizeValue with FontSize keywords, resolved through the factory's shared
 * fontSizeResolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.FontSize;

public class FontSizeValue extends SizeValue<FontSize>
{
	public FontSizeValue()
	{
		super(CSSEnumResolverFactory.fontSizeResolver);
	}
}
