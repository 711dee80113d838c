/*
 * A labelled group of actions inside a task, read by index or iteration, with the opener used for
 * its property dialog.
 */
package ch.peldenia.designer.core.model.design.family;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;

public interface IDesignFamilyBand
{
    String getLabel();
    
    int getActionCount();

    IDesignFamilyAction getAction(int idx);

    Iterable<IDesignFamilyAction> getActions();

    IPropertyDialogOpener getOpener();
}
