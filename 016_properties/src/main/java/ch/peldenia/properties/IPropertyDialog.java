package ch.peldenia.properties;

import ch.peldenia.util.model.dispose.IDisposable;

/**
 * The dialog handed to custom properties while rendering, for status messages and apply control.
 */
public interface IPropertyDialog {

    void addDisposable(IDisposable disposable);

    IDisposable addPropertyDialogListener(IPropertyDialogListener listener);

    /**
     * Apply Button has been pressed.
     */
    void apply();

    /**
     * OK Button has been pressed.
     */
    void applyAndClose();

    void enableApply(boolean aFlag);

    void setError(String aErrorMsg);

    void setInformation(String aMsg);

    void setWarninge(String aMsg);

}
