/*
 * Keyword set for CSS min-width with labels for a UI: nullValue renders as an empty CSS string,
 * inherit and none render as their own names, and each of the three constants supplies its own
 * label.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum MinWidth implements ICSSEnum<MinWidth>, ILabelEnum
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
	},
	none
	{
		public String getLabel()
		{
			return "Keine Mindesbreite";
		}
	};


	@Override
	public String getCSSName()
	{
		return name();
	}

	public String getLabel()
	{
		return null;
	}

	public boolean isVisible()
	{
		return true;
	}
}
