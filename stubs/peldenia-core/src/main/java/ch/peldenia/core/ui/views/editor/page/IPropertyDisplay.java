// Stand-in for the host editor ch.peldenia.core (not in this repository): what a properties dialog shows.
package ch.peldenia.core.ui.views.editor.page;

import ch.peldenia.core.model.IPropertyProvider;
import ch.peldenia.core.properties.PropertyDialogDescription;

public interface IPropertyDisplay {

	PropertyDialogDescription getDialogDescription();

	IPropertyProvider getPropertyProvider();
}
