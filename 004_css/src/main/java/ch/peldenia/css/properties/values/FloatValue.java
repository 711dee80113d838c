/*
 * A float value holding one Floating keyword, resolved through a resolver the factory builds from
 * the enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Floating;

public class FloatValue extends AbstractIdentValue<Floating>
{
	public FloatValue()
	{
		super(Floating.class);
	}
}
