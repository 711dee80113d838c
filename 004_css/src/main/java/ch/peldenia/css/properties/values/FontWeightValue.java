/*
 * A font-weight value holding one FontWeight keyword, resolved through a resolver the factory
 * builds from the enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.FontWeight;

public class FontWeightValue extends AbstractIdentValue<FontWeight>
{
	public FontWeightValue()
	{
		super(FontWeight.class);
	}
}
