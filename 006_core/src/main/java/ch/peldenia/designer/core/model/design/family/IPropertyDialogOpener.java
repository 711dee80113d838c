/*
 * Opens a property dialog showing the tab at the given index.
 */
package ch.peldenia.designer.core.model.design.family;

public interface IPropertyDialogOpener
{

    void open(int targetTabIdx);

}
