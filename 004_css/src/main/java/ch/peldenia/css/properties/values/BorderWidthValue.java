/*
 * A border width as a SizeValue with BorderWidth keywords.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.enums.BorderWidth;

public class BorderWidthValue extends SizeValue<BorderWidth>
{
	public BorderWidthValue()
	{
		super(BorderWidth.class);
	}
}
