/*
 * Common contract of every band action: display texts and icon, a hook to add itself to a property
 * group adapter, and visitor dispatch by concrete kind.
 */
package ch.peldenia.designer.core.model.design.family.actions;

import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;

public interface IDesignFamilyAction
{
    String getLabel();

    IconDefinition getImage();

    String getToolTipTitle();

    String getTooltip();

    void addTo(IPropertyGroupAddableAdapter setup);

    void accept(IDesignFamilyActionVisitor visitor);
}
