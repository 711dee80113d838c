/*
 * Pairs each alignment choice shown to the user with the CSS float value it writes, and maps a
 * stored float back to a choice.
 */
package ch.peldenia.designer.design.family.navigation.horizontal.alignment;

import ch.peldenia.css.properties.enums.Floating;
import ch.peldenia.ui.util.ILabelEnum;

public enum NavigationAlignment implements ILabelEnum {
	left("links", Floating.nullValue), //$NON-NLS-1$
	right("rechts", Floating.right); //$NON-NLS-1$

	private final String fLabel;
	private final Floating fAlignment;

	/**
	 * Only Floating.right gives right. Floating.nullValue, Floating.left, null and any other value
	 * all fall back to left, because equals is called on the constant and not on the argument.
	 */
	public static NavigationAlignment getCurrentAlignment(Floating aFloat) {
		if (Floating.nullValue.equals(aFloat)) {
			return left;
		} else if (Floating.left.equals(aFloat)) {
			return left;
		} else if (Floating.right.equals(aFloat)) {
			return right;
		} else {
			return left;
		}
	}

	NavigationAlignment(final String aLabel, final Floating aAlignment) {
		fLabel = aLabel;
		fAlignment = aAlignment;
	}

	public Floating getAlignment() {
		return fAlignment;
	}

	@Override
	public String getLabel() {
		return fLabel;
	}

	public boolean isVisible() {
		return true;
	}
}
