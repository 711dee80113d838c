/*
 * Holds a CSS content value that is either a Content keyword, kept by the superclass, or a quoted
 * string kept in fStringValue. parse turns text into a LexicalUnit through ParserUtil and passes
 * it to setValue. getInternalValueAsCSSString writes back the keyword or, failing that, the quoted
 * string.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;
import ch.peldenia.css.properties.enums.Content;

import org.w3c.css.sac.LexicalUnit;

public class ContentValue extends AbstractIdentValue<Content>
{
	/**
	 * Null while a keyword is set or nothing has been set.
	 */
	private String fStringValue;


	public ContentValue()
	{
		super(Content.class);
	}

	@Override
	public boolean parse(ICSSValueContainer valueContainer, String value)
	{
		return setValue(valueContainer, ParserUtil.parseValue(value));
	}


	@Override
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit value)
	{
		// The keyword is tried first, so a keyword always wins over a string.
		boolean result = super.setValue(valueContainer, value);
		if (!result)
		{
			// not a content keyword; accept a plain string value instead
			if (value.getLexicalUnitType() != LexicalUnit.SAC_STRING_VALUE)
			{
				return false;
			}
			this.fStringValue = value.getStringValue();
		}
		else
		{
			//ensure that string-value is empty, because only one value type is allowed!
			this.fStringValue = null;
		}
		return true;
	}


	@Override
	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context)
	{
		String result = super.getInternalValueAsCSSString(context);
		// An empty result from the superclass means no keyword is set.
		if (result.isEmpty())
		{
			if (this.fStringValue == null)
			{
				return "";
			}
			else
			{
				// Backslashes are escaped before quotes, so the backslashes added for quotes are
				// not doubled. For example, a"b\ becomes "a\"b\\".
				return "\"" + this.fStringValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
			}
		}
		return result;
	}
}
