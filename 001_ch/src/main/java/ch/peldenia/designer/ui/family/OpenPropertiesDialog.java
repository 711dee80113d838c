/*
 * Opens a single properties dialog for a band, where every action of the band contributes to one
 * shared property setup through one adapter labelled with the band's name. Unlike the
 * multiple-entry variant, the result is one property description, shown at the requested tab.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.CommandCollector;
import ch.peldenia.designer.core.model.properties.PropertyBuilderAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;
import ch.peldenia.properties.ui.swing.PropertiesDialog;
import ch.peldenia.properties.ui.swing.PropertiesDialogDescription;
import ch.peldenia.properties.ui.swing.PropertyDescriptionInfo;

/**
 * Used to open features-properties-dialog from the ribbon.
 * 
 */
public final class OpenPropertiesDialog extends AbstractPropertyDialogOpener {

	private final IDesignFamilyBand fBand;

	public OpenPropertiesDialog(IDesignFamilyBand band) {
		fBand = band;
	}

	@Override
	protected void internalOpen(int tabIndex) {
		// A new collector is created for each opening, and the setup is bound to it before any
		// action adds its properties.
		CommandCollector collector = Registry.createObjectByGuice(CommandCollector.class);
		IPropertyDescriptionSetup setup = PropertyDescription.setup();
		setup.setCollector(collector);
		PropertyBuilderAdapter adapter = new PropertyBuilderAdapter(setup, fBand.getLabel());
		// Actions are added in the band's order to the same adapter, so their properties end up
		// together in one description.
		for (IDesignFamilyAction action : fBand.getActions()) {
			action.addTo(adapter);
		}
		PropertiesDialogDescription desc = new PropertiesDialogDescription();
		desc.setPropertyDescription(PropertyDescriptionInfo.create(setup.asPropertyDescription()));
		desc.setTitle("Eigenschaften f\u00fcr " + fBand.getLabel());
		PropertiesDialog.show(desc, tabIndex);
	}

}
