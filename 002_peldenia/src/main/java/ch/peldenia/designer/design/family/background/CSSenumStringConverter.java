/*
 * Formats a CSS enum constant for display from its label and CSS name.
 */
package ch.peldenia.designer.design.family.background;

import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.properties.def.handler.enu.IEnumStringConverter;
import ch.peldenia.ui.util.ILabelEnum;

public final class CSSenumStringConverter<T extends Enum<T> & ILabelEnum & ICSSEnum<T>> implements IEnumStringConverter<T> {

	public static <T extends Enum<T> & ILabelEnum & ICSSEnum<T>> CSSenumStringConverter<T> create() {
		return new CSSenumStringConverter<T>();
	}

	public String asString(T enumConstant) {
		// Three cases: a label equal to the CSS name gives that name alone, an empty CSS name
		// gives the label, and otherwise label "Fest" with CSS name "fixed" gives "Fest (fixed)".
		if (enumConstant.getLabel().equals(enumConstant.getCSSName())) {
			return enumConstant.getCSSName();
		} else if (enumConstant.getCSSName().isEmpty()) {
			return enumConstant.getLabel();
		}
		return enumConstant.getLabel() + " " + "(" + enumConstant.getCSSName() + ")";
	}

}
