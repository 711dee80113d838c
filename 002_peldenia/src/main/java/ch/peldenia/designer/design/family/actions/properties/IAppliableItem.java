/*
 * Item that renders responsive content, can be applied or canceled, and receives the property
 * dialog it is shown in.
 */
package ch.peldenia.designer.design.family.actions.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

public interface IAppliableItem extends IResponsiveItem, IApply {

    void setDialog(IPropertyDialog dialog);
}
