/*
 * Lists a subset of the list-style-type keywords. The CSS text is the constant name, and nullValue
 * yields empty text for no setting.
 */
package ch.peldenia.css.properties.enums;

public enum ListStyleType implements ICSSEnum<ListStyleType> {
	nullValue {
        @Override
        public String getCSSName() {
            return "";
        }
	},
	disc,
	inherit,
	none,
	circle,
	square,
	decimal,
	armenian,
	georgian;

	@Override
	public String getCSSName() {
		return name();
	}
}
