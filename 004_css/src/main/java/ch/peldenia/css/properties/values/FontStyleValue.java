/*
 * A font-style value holding one FontStyle keyword, resolved through a resolver the factory builds
 * from the enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.FontStyle;

public class FontStyleValue extends AbstractIdentValue<FontStyle>
{
	public FontStyleValue()
	{
		super(FontStyle.class);
	}
}
