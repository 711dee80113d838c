/*
 * Offers only the inherit keyword for content, plus nullValue with empty CSS text for no setting.
 */
package ch.peldenia.css.properties.enums;

public enum Content implements ICSSEnum<Content> {
	nullValue {
		@Override
		public String getCSSName() {
			return "";
		}
	},
	inherit;

	@Override
	public String getCSSName() {
		return name();
	}
}
