/*
 * Keywords for CSS position with UI labels. The word static is reserved in Java, so its constant
 * is _static, which overrides its CSS name and gets its own case in getInstanceName; nullValue
 * renders as an empty string.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum Position implements ICSSEnum<Position>, ILabelEnum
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
	_static
	{
		@Override
		public String getCSSName()
		{
			return "static";
		}

		public String getLabel()
		{
			return "Statisch";
		}
	},
	absolute
	{
		public String getLabel()
		{
			return "Absolut";
		}
	},
	relative
	{
		public String getLabel()
		{
			return "Relativ";
		}
	},
	fixed
	{
		public String getLabel()
		{
			return "Fixiert";
		}
	};

	@Override
	public String getCSSName()
	{
		return name();
	}

	public String getLabel()
	{
		return getCSSName();
	}

	/**
	 * Maps a CSS keyword to a constant name: "static" in any case gives "_static". Any other
	 * input, e.g. "absolute", is returned unchanged, case included.
	 */
	public static String getInstanceName(String cssName)
	{
		if (cssName.equalsIgnoreCase(Position._static.getCSSName()))
		{
			return _static.name();
		}
		return cssName;
	}

	public boolean isVisible()
	{
		return true;
	}
}
