/*
 * Keywords for CSS text-align with UI labels; nullValue renders as an empty string, every other
 * constant renders as its own name, and each constant supplies its own label.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum TextAlign implements ICSSEnum<TextAlign>, ILabelEnum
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
	left
	{
		public String getLabel()
		{
			return "Links";
		}
	},
	right
	{
		public String getLabel()
		{
			return "Rechts";
		}
	},
	center
	{
		public String getLabel()
		{
			return "Zentriert";
		}
	},
	justify
	{
		public String getLabel()
		{
			return "Blocksatz";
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

	/**
	 * Fallback label equal to the CSS name; no constant here reaches it, since each one overrides
	 * getLabel.
	 */
	public String getLabel()
	{
		return getCSSName();
	}

	public boolean isVisible()
	{
		return true;
	}
}
