/*
 * Keywords for CSS padding with UI labels: nullValue renders as an empty CSS string and inherit as
 * its name. The base label falls back to the constant name, though both constants supply their
 * own.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum Padding implements ICSSEnum<Padding>, ILabelEnum
{
	nullValue
	{
		@Override
		public String getCSSName()
		{
			return "";
		}

		public String getLabel()
		{
			return "Keine Angabe";
		}
	},
	inherit
	{
		public String getLabel()
		{
			return "Vererbter Wert übernehmen";
		}
	};


	@Override
	public String getCSSName()
	{
		return name();
	}

	public String getLabel()
	{
		return name();
	}

	public boolean isVisible()
	{
		return true;
	}
}
