/*
 * Lets the user choose an image in a selection wizard and inserts it into the editor's image
 * collection paragraph as an undoable operation. run creates a handle from the paragraph's size
 * hint, opens the wizard on that handle, and only on OK executes the insert and refreshes global
 * actions. The paragraph's custom-resizing flag decides both the wizard's cut support and whether
 * the clipping is imposed afterwards.
 */
package ch.peldenia.image.collection.ui;

import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.properties.pic.ImageFilter;
import ch.peldenia.core.ui.actions.UndoableAction;
import ch.peldenia.core.ui.dialog.image.wizard.ImageSelectionWizard;
import ch.peldenia.core.ui.dialog.image.wizard.ImageWizardPage;
import ch.peldenia.core.ui.dialog.image.wizard.ImageWizardUtil;
import ch.peldenia.image.collection.operation.InsertImageOperation;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class InsertImageViaWizardAction extends UndoableAction<ImageCollectionEditor> {

    public InsertImageViaWizardAction(String id, ImageDescriptor imageDescriptor) {

        setId(id);
        setImageDescriptor(imageDescriptor);
        setVisibleOnMenu(true);
    }

    @Override
    public void run() {
        // ask user for image
        ImageUsageHandle handle = createHandle();
        WizardDialog dialog = createDialog(handle);
        int result = dialog.open();

        // Cancel or closing the dialog leaves the document unchanged, and the filled handle is
        // dropped.
        if (result != Window.OK) {
            // user hit cancel
            return;
        }

        // The wizard had cut support off in this case, so the clipping comes from the paragraph
        // scaling the chosen source's size.
        if (!isSupportCustomResizing()) {
            handle.getClippingHandle().setClipping(getParagraph().scale(handle.getCurrentSource().getSize()));
        }

        executeOperation(new InsertImageOperation(getParagraph(), handle));
        getContext().updateGlobalAction();
    }

    private WizardDialog createDialog(ImageUsageHandle handle) {

        boolean enableCutSupport = isSupportCustomResizing();

        ImageSelectionWizard wizard = new ImageSelectionWizard(handle, ImageWizardPage.wpChoose, new ImageFilter(false), false, enableCutSupport);
        return ImageWizardUtil.createDialogWithDefaultSize(getContext().getContext().getShell(), wizard);
    }

    private ImageUsageHandle createHandle() {
        // The paragraph's size hint seeds the handle before the wizard edits it.
        return new ImageUsageHandle(getParagraph().getSizeHint());
    }

    private IImageCollectionParagraph getParagraph() {
        return getContext().getParagraph();
    }


    private boolean isSupportCustomResizing() {
        return getParagraph().isSupportsCustomResizing();
    }

}
