/*
 * Contract a Wizard drives: the model owns the four navigation button models, tells listeners
 * which page to show or when to close, and reports an OK close.
 */
package ch.peldenia.util.swing.wizard;

import ch.peldenia.util.model.dispose.IDisposable;

import javax.swing.ButtonModel;

public interface IWizardModel {
   public IDisposable addListener(IWizardModelListener listener);

   public void finish();

   public ButtonModel getCancelButtonModel();

   public ButtonModel getFinishButtonModel();

   public ButtonModel getNextButtonModel();

   public ButtonModel getPrevButtonModel();

   public boolean isClosedWithOk();

   public void showFirstPage();

}
