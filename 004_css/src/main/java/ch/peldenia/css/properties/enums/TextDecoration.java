/*
 * Keywords for CSS text-decoration with UI labels. A hyphenated keyword cannot be a Java name, so
 * constants use underscores and getInstanceName and getCSSName translate between the two forms.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum TextDecoration implements ICSSEnum<TextDecoration>, ILabelEnum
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
	none
	{
		public String getLabel()
		{
			return "Keine";
		}
	},
	underline
	{
		public String getLabel()
		{
			return "Unterstrichen";
		}
	},
	overline
	{
		public String getLabel()
		{
			return "Überstrichen";
		}
	},
	line_through
	{
		public String getLabel()
		{
			return "Durchgestrichen";
		}
	},
	blink
	{
		public String getLabel()
		{
			return "Blink";
		}
	},
	inherit
	{
		public String getLabel()
		{
			return "Vererbter Wert übernehmen";
		}
	};


	/**
	 * Turns a CSS keyword into a constant name: "line-through" becomes "line_through", and text
	 * without hyphens is returned as it is.
	 */
	public static String getInstanceName(String cssName)
	{
		return cssName.replaceAll("-", "_");
	}

	/**
	 * Reverse of getInstanceName, e.g. line_through gives "line-through"; nullValue overrides this
	 * to give an empty string.
	 */
	@Override
	public String getCSSName()
	{
		return name().replaceAll("_", "-");
	}

	public String getLabel()
	{
		return getCSSName();
	}

	public boolean isVisible()
	{
		return true;
	}
}
