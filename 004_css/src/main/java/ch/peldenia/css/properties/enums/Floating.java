/*
 * Lists the float keywords left and right, plus nullValue with empty CSS text for no setting.
 */
package ch.peldenia.css.properties.enums;

public enum Floating implements ICSSEnum<Floating> {
	nullValue {
		@Override
		public String getCSSName() {
			return "";
		}
	},
	left,
	right;

	@Override
	public String getCSSName() {
		return name();
	}
}
