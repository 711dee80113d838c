/*
 * Holds a colour as a CSSColor that is never null: construction, setColor with null and an empty
 * unit all fall back to a colour of type ColorValueType.nullValue with no value. Text is parsed by
 * ParserUtil and handed to setValue, and the output comes from the colour's own CSS string.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.EmptyLexicalUnit;
import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.enums.ColorValueType;
import ch.peldenia.css.properties.values.util.CSSColor;

import org.w3c.css.sac.LexicalUnit;

public class ColorValue extends AbstractValue implements ICSSValue
{
	private CSSColor fValue;


	public ColorValue()
	{
		this.fValue = createNullColor();
	}

	private static CSSColor createNullColor()
	{
		return new CSSColor(ColorValueType.nullValue, null);
	}

	public CSSColor getColor()
	{
		return this.fValue;
	}

	public boolean parse(ICSSValueContainer valueContainer, String value)
	{
		return setValue(valueContainer, ParserUtil.parseValue(value));
	}

	public void setColor(CSSColor color)
	{
		this.fValue = (color != null ? color : createNullColor());
	}

	/**
	 * Succeeds for an EmptyLexicalUnit or for anything ParserUtil.extractColor can read. On
	 * failure it returns false and keeps the previous colour.
	 */
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit value)
	{
		if (value instanceof EmptyLexicalUnit)
		{
			this.fValue = createNullColor();
			return true;
		}

		CSSColor temp = ParserUtil.extractColor(value);
		if (temp != null)
		{
			this.fValue = temp;
			return true;
		}
		else
		{
			return false;
		}
	}

	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context)
	{
		return this.fValue.getCSSString();
	}
}
