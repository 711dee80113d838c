/*
 * Classifies a color setting as unset, transparent, an explicit value or inherited; nullValue
 * yields empty CSS text.
 */
package ch.peldenia.css.properties.enums;

public enum ColorValueType implements ICSSEnum<ColorValueType> {
	nullValue {
		@Override
		public String getCSSName() {
			return "";
		}
	},
	transparent,
	value,
	inherit;

	@Override
	public String getCSSName() {
		return name();
	}

}
