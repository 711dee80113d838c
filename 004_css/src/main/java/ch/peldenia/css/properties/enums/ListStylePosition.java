/*
 * Lists the list-style-position keywords; the CSS text is the constant name as written, or empty
 * for nullValue.
 */
package ch.peldenia.css.properties.enums;

public enum ListStylePosition implements ICSSEnum<ListStylePosition> {
    nullValue {
        @Override
        public String getCSSName() {
            return "";
        }
    },
    outsite,
    inherit,
	inside;

	@Override
	public String getCSSName() {
		return name();
	}
}
