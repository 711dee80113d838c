/*
 * Supplies the index of the property dialog tab an action refers to.
 */
package ch.peldenia.designer.core.model.design.family.actions;

public interface IPropertyDialogAction
{

    int getTabIndex();

}
