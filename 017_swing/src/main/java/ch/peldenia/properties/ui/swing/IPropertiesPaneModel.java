/*
 * Lets a properties pane register apply callbacks, reach the dialog interface and read the
 * description it shows.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;

public interface IPropertiesPaneModel {

	void addApply(IApply apply);

	IPropertyDialog asPropertyDialog();

	IPropertyDescription getPropertyDescription();
}
