/*
 * A font-variant value holding one FontVariant keyword, resolved through the factory's shared
 * fontVariant resolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.FontVariant;

public class FontVariantValue extends AbstractIdentValue<FontVariant>
{
	public FontVariantValue()
	{
		super(CSSEnumResolverFactory.fontVariant);
	}
}
