/*
 * A background-repeat value holding one BackgroundRepeat keyword, resolved through the factory's
 * shared repeatResolver.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.BackgroundRepeat;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;

public class BackgroundRepeatValue extends AbstractIdentValue<BackgroundRepeat>
{
	public BackgroundRepeatValue()
	{
		super(CSSEnumResolverFactory.repeatResolver);
	}
}
