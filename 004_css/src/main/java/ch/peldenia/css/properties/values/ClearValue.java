/*
 * A clear value holding one Clear keyword, resolved through a resolver the factory builds from the
 * enum class.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Clear;

public class ClearValue extends AbstractIdentValue<Clear>
{
	public ClearValue()
	{
		super(Clear.class);
	}
}
