/*
 * Keywords for CSS white-space; underscores stand for hyphens, so pre_wrap renders as "pre-wrap"
 * and getInstanceName maps "pre-wrap" back, while nullValue renders empty.
 */
package ch.peldenia.css.properties.enums;

public enum WhiteSpace implements ICSSEnum<WhiteSpace>
{
	nullValue
	{
		@Override
		public String getCSSName()
		{
			return "";
		}
	},
	normal,
	pre,
	nowrap,
	pre_wrap,
	pre_line,
	inherit;

	public static String getInstanceName(String cssName)
	{
		return cssName.replaceAll("-", "_");
	}

	@Override
	public String getCSSName()
	{
		return name().replaceAll("_", "-");
	}
}
