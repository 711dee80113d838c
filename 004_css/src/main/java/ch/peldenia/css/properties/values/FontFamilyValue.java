/*
 * Keeps a font-family list as one raw string and normalises it only on output, quoting family
 * names that contain spaces. parse and both setters accept every input and do no validation.
 */
package ch.peldenia.css.properties.values;

import ch.peldenia.css.properties.ICSSValue;
import ch.peldenia.css.properties.ICSSValueContainer;

import org.w3c.css.sac.LexicalUnit;

public class FontFamilyValue extends AbstractValue implements ICSSValue
{
	private String fValue;


	public FontFamilyValue()
	{
	}

	public String getValue()
	{
		return this.fValue;
	}

	public boolean parse(ICSSValueContainer valueContainer, String value)
	{
		this.fValue = value;
		return true;
	}

	/**
	 * Takes the unit's toString text as the raw list.
	 */
	public boolean setValue(ICSSValueContainer valueContainer, LexicalUnit value)
	{
		this.fValue = value.toString();
		return true;
	}

	public void setValue(String value)
	{
		this.fValue = value;
	}

	@Override
	protected String getInternalValueAsCSSString(ICSSValueAsStringContext context)
	{
		if (this.fValue == null)
		{
			return "";
		}
		// Example: Times New Roman,serif splits into two names, each is trimmed, and the result is
		// "Times New Roman", serif. A name already quoted at one end only gets the missing quote
		// at the other end.
		String[] families = this.fValue.split(",");

		StringBuilder builder = new StringBuilder();

		for (int i = 0; i < families.length; i++)
		{
			String family = families[i].trim();
			boolean containsSpace = family.contains(" ");

			// family names containing spaces must be quoted
			if (containsSpace && !family.startsWith("\""))
			{
				builder.append("\"");
			}
			builder.append(family);
			if (containsSpace && !family.endsWith("\""))
			{
				builder.append("\"");
			}

			if (i + 1 < families.length)
			{
				builder.append(", ");
			}
		}

		return builder.toString();
	}
}
