/*
 * Builds the wizard page "choose", whose component lets the user pick an image for an
 * ImageWizardResult from two collections: first the current project's design-family images, then a
 * ProjectImageCollection. Both go into one panel model in that order, and the collection holding
 * the previously chosen image is then selected.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.util.swing.wizard.impl.DefaultWizardPageDescription;

import javax.swing.JComponent;

public class ChooseImagePage extends DefaultWizardPageDescription {

    private final ImageWizardResult fResult;
    private final IDoubleClickedHandler fDoubleClickedHandler;

    public ChooseImagePage(ImageWizardResult result, IDoubleClickedHandler doubleClickedHandler) {

        super("choose");
        fResult = result;
        fDoubleClickedHandler = doubleClickedHandler;

    }

    protected JComponent createComponent() {
        // The factory is used instead of the constructor because it also builds the list and
        // button models that addCollection and selectLastCollection rely on.
        ChooseImagePanelModel model = ChooseImagePanelModel.create(fResult, fDoubleClickedHandler);
        model.addCollection(createDesignImageCollection());
        model.addCollection(createProjectImageCollection());

        model.selectLastCollection();
        
        return new ChooseImagePanel(model);
    }

    private IImageCollection createDesignImageCollection() {
        IDesignFamily designFamily = Registry.getSingleton(IProjectService.class)
                .getCurrentProject().getDesignFamily();
        return designFamily.getImageCollection();
    }
    
    private IImageCollection createProjectImageCollection() {
        return new ProjectImageCollection();
    }

}
