/*
 * Makes FontSize list filters that accept only the constants in a given collection. The two
 * constants split FontSize into its absolute keywords and all remaining constants.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.css.properties.enums.FontSize;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;

import java.util.Collection;
import java.util.EnumSet;

public final class FontsizeFilterFactory {

	public static final IEnumListFilter<FontSize> absoluteOnly = create(FontSize.sAbsoluteKeywords);
	public static final IEnumListFilter<FontSize> relativeOnlyWithInherit = create(EnumSet.complementOf(FontSize.getAbsoluteKeywords()));

	public static IEnumListFilter<FontSize> create(final Collection<FontSize> contained) {
		return new IEnumListFilter<FontSize>() {

			public boolean accept(FontSize enumConstant) {
				// The captured collection is read on every call and is not copied, so later
				// changes to it change what the filter accepts.
				return contained.contains(enumConstant);
			}
		};
	}

	private FontsizeFilterFactory() {
	}

}
