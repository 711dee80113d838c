/*
 * A border radius as a SizeValue whose keywords come from Width.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.Width;

public class BorderRadiusValue extends SizeValue<Width>
{
	public BorderRadiusValue()
	{
		super(Width.class);
	}
}
