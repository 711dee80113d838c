/*
 * Chooses how a band's properties are shown: single merges all actions into one dialog, while
 * multiple gives each action its own entry. Each call creates a new opener for the given band.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogOpener;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;

public enum PropertiesDialogStrategy implements IPropertyDialogStyle {

	single {
		@Override
		public IPropertyDialogOpener createDialogOpener(IDesignFamilyBand band) {
			return new OpenPropertiesDialog(band);
		}
	},

	multiple {
		@Override
		public IPropertyDialogOpener createDialogOpener(IDesignFamilyBand band) {
			return new OpenMultiplePropertiesDialog(band);
		}
	}
}
