/*
 * Base class for a wizard page with a fixed id. Its component is built by the subclass's
 * createComponent on the first getWizardComponent call and cached after that; a null result is
 * built again on the next call.
 */
package ch.peldenia.util.swing.wizard.impl;

import ch.peldenia.util.swing.wizard.IWizardPageDescription;

import javax.swing.JComponent;

public abstract class DefaultWizardPageDescription implements IWizardPageDescription {
   private final String fId;
   private JComponent fComponent;

   public DefaultWizardPageDescription(final String id) {
      fId = id;
   }

   public String getId() {
      return fId;
   }

   public JComponent getWizardComponent() {
      if (fComponent == null) {
         fComponent = createComponent();
      }
      return fComponent;
   }

   protected abstract JComponent createComponent();
}
