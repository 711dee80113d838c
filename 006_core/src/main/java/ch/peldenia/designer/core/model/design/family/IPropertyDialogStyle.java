/*
 * Creates the dialog opener that a given band uses for its property dialog.
 */
package ch.peldenia.designer.core.model.design.family;

public interface IPropertyDialogStyle
{
    IPropertyDialogOpener createDialogOpener(IDesignFamilyBand band);
}
