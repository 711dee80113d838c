/*
 * Keywords for CSS overflow; each renders as its constant name except nullValue, which renders as
 * an empty string.
 */
package ch.peldenia.css.properties.enums;

public enum Overflow implements ICSSEnum<Overflow>
{
	nullValue
	{
		@Override
		public String getCSSName()
		{
			return "";
		}
	},
	visible,
	hidden,
	scroll,
	auto,
	inherit;

	@Override
	public String getCSSName()
	{
		return name();
	}
}
