/*
 * Builds a one-page wizard in which the user picks an image, and returns the shared result object
 * with the OK flag copied in from the wizard model. The page writes its choice into that same
 * result object. A double-click on the page finishes the wizard.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.util.swing.wizard.Wizard;
import ch.peldenia.util.swing.wizard.impl.DefaultWizardModel;

import java.awt.Window;

public class ImageWizard {

  private DefaultWizardModel fModel;
  private Wizard fWizard;
  private final ImageWizardResult fResult;

  public ImageWizard(final Window aOwner, final ImageWizardResult result) {

    fResult = result;
    init(aOwner);
  }

  public ImageWizardResult show() {

    fWizard.open();

    // The flag is copied into the result so callers only need the result object, not the wizard
    // model.
    fResult.setCloseWithOk(fModel.isClosedWithOk());

    return fResult;
  }

  private IDoubleClickedHandler createDoubleClickedHandler() {

    return new IDoubleClickedHandler() {

      @Override
      public void doubleClicked() {

        fModel.finish();
      }
    };
  }

  private void init(final Window aOwner) {

    fModel = new DefaultWizardModel();
    fModel.addPage(new ChooseImagePage(fResult, createDoubleClickedHandler()));
    fWizard = new Wizard(aOwner, fModel);
  }
}
