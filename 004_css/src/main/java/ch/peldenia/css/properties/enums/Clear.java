/*
 * Lists the clear keywords; nullValue stands for no setting and yields empty CSS text, and the
 * others yield their names.
 */
package ch.peldenia.css.properties.enums;

public enum Clear implements ICSSEnum<Clear> {
	nullValue {
        @Override
        public String getCSSName() {
            return "";
        }
	},
	both,
	left,
	right,
	none;

	@Override
	public String getCSSName() {
		return name();
	}
}
