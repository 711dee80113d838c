/*
 * Offers a property-dialog entry that lets the user choose whether an illustration is shown as
 * movable or fixed. The static factory obtains an injected instance, then sets the illustration
 * type, label, tooltip and icon on it. When the dialog is built, addTo hands that illustration
 * type to ImagePropertiesBuilder, which adds the attachment controls. Because execute does
 * nothing, any change is made through the controls that the builder adds.
 */
package ch.peldenia.designer.design.family.background.attachment;

import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.ImagePropertiesBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class BackgroundAttachmentAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	/**
	 * Goes through Guice so the project and undo services reach the constructor, then chains the
	 * setters; the illustration type must be set before addTo runs, or the builder receives null.
	 */
	public static BackgroundAttachmentAction create(Illustrations illuType) {
		final BackgroundAttachmentAction action = Registry.createObjectByGuice(BackgroundAttachmentAction.class);

		action.setIllustrationType(illuType).setLabel("Fixierung").setToolTip("Festlegen ob die Illustration beweglich oder fixiert dargestellt wird")
				.setImage(IconLoader.createIconDefWithTransparency("background/attachment.svg"));

		return action;
	}

	private Illustrations fIlluType;

	@Inject
	public BackgroundAttachmentAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter setup) {
		// Reads the model root at call time, so the controls describe the project that is open
		// when the dialog is built.
		ImagePropertiesBuilder.setUp(setup, getModelRoot(), fIlluType).attachment();
	}

	@Override
	public int getTabIndex() {
		return 0;
	}

	@Override
	public void execute() {
		// nothing to do
	}

	/**
	 * Private and returning this so that only create can fix the illustration type while chaining
	 * further setters.
	 */
	private BackgroundAttachmentAction setIllustrationType(Illustrations illuType) {
		fIlluType = illuType;
		return this;
	}

}
