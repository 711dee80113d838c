/*
 * Callbacks from a wizard model to its view: show this page, or close.
 */
package ch.peldenia.util.swing.wizard;

public interface IWizardModelListener {
   public void close();

   public void showPage(IWizardPageDescription description);
}
