/*
 * One wizard page: the id that keys it and the component displayed.
 */
package ch.peldenia.util.swing.wizard;

import javax.swing.JComponent;

public interface IWizardPageDescription {
   public String getId();

   public JComponent getWizardComponent();
}
