/*
 * Opens one dialog that lists the properties of every action in a band, with each action as its
 * own entry showing its label and a 48 by 48 icon built from the action's image. Each action gets
 * a fresh property setup, but all setups share a single command collector created for each
 * opening. The dialog opens at the requested tab.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.CommandCollector;
import ch.peldenia.designer.core.model.properties.PropertyBuilderAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.AsyncIcon;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.FixedBackgroundResizableIcon;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;
import ch.peldenia.properties.internal.PropertyDescription;
import ch.peldenia.properties.ui.swing.MultiplePropertiesDialog;
import ch.peldenia.properties.ui.swing.PropertiesDialogDescription;
import ch.peldenia.properties.ui.swing.PropertyDescriptionInfo;

import java.awt.Dimension;

import javax.swing.Icon;

public class OpenMultiplePropertiesDialog extends AbstractPropertyDialogOpener {

	private final IDesignFamilyBand fBand;

	public OpenMultiplePropertiesDialog(IDesignFamilyBand band) {
		fBand = band;
	}

	@Override
	public void internalOpen(int tabIndex) {
		// Created once per call and handed to every setup below, so edits across all of the band's
		// actions go to the same collector.
		CommandCollector collector = Registry.createObjectByGuice(CommandCollector.class);
		PropertiesDialogDescription desc = new PropertiesDialogDescription();
		for (IDesignFamilyAction action : fBand.getActions()) {
			IPropertyDescriptionSetup setup = PropertyDescription.setup();
			setup.setCollector(collector);
			PropertyBuilderAdapter adapter = new PropertyBuilderAdapter(setup, fBand.getLabel());
			action.addTo(adapter);
			// set icon
			Icon icon = new AsyncIcon(FixedBackgroundResizableIcon.create(action.getImage(), new Dimension(48, 48)));
			desc.setPropertyDescription(PropertyDescriptionInfo.create(setup.asPropertyDescription(), action.getLabel(), icon));
		}
		desc.setTitle("Eigenschaften f\u00fcr " + fBand.getLabel());
		MultiplePropertiesDialog.show(desc, tabIndex);
	}
}
