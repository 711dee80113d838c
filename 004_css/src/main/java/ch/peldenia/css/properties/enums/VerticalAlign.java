/*
 * Keywords for CSS vertical-align with UI labels. Constant names differ from the CSS keywords in
 * two ways: underscores stand for hyphens, and _super has a leading underscore because super is a
 * Java reserved word. getInstanceName and getCSSName convert between the two forms.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.ui.util.ILabelEnum;

public enum VerticalAlign implements ICSSEnum<VerticalAlign>, ILabelEnum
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
	sub
	{
		public String getLabel()
		{
			return "Tiefgestellt";
		}
	},
	_super
	{
		@Override
		public String getCSSName()
		{
			return "super";
		}

		public String getLabel()
		{
			return "Hochgestellt";
		}
	},
	baseline
	{
		public String getLabel()
		{
			return "Grundlinie";
		}
	},
	top
	{
		public String getLabel()
		{
			return "Oben";
		}
	},
	bottom
	{
		public String getLabel()
		{
			return "Unten";
		}
	},
	middle
	{
		public String getLabel()
		{
			return "Mittig";
		}
	},
	text_top
	{
		public String getLabel()
		{
			return "Text oben";
		}
	},
	text_bottom
	{
		public String getLabel()
		{
			return "Text unten";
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
	 * The super check must come first: "super" in any case gives "_super". Other input only has
	 * its hyphens replaced, so "text-top" gives "text_top".
	 */
	public static String getInstanceName(String cssName)
	{
		if (cssName.equalsIgnoreCase(VerticalAlign._super.getCSSName()))
		{
			return "_super";
		}
		return cssName.replaceAll("-", "_");
	}

	/**
	 * Turns underscores into hyphens, e.g. text_bottom gives "text-bottom"; _super overrides this
	 * because the rule would give "-super".
	 */
	@Override
	public String getCSSName()
	{
		return name().replaceAll("_", "-");
	}

	public boolean isVisible()
	{
		return true;
	}
}
