/*
 * Keywords for CSS z-index with UI labels; only nullValue changes its CSS name, to an empty
 * string, and labels come only from the per-constant overrides.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum ZIndex implements ICSSEnum<ZIndex>, ILabelEnum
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
	auto
	{
		public String getLabel()
		{
			return "Auto";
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

	public boolean isVisible()
	{
		return true;
	}

}
