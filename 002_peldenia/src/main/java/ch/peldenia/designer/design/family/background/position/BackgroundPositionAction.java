/*
 * Offers a property-dialog action that adds the image position controls to a property group.
 * create gets an instance from the Registry, records the illustration type and tab index, and sets
 * the label, tooltip and position icon. addTo then asks ImagePropertiesBuilder, given the model
 * root and that illustration type, to add the position controls through its position call.
 */
package ch.peldenia.designer.design.family.background.position;

import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.AbstractDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.ImagePropertiesBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class BackgroundPositionAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	private Illustrations fIlluType;
	private int fTabIndex;
	
	public static BackgroundPositionAction create(
			Illustrations illuType,
			int tabIndex)
	{
		// The injected constructor receives the project and undo services, and the setters run
		// only after it. This means addTo depends on create having set fIlluType, and an instance
		// built otherwise has a null type and tab index 0.
		BackgroundPositionAction action = Registry.createObjectByGuice(BackgroundPositionAction.class);
		action.setTabIndex(tabIndex).setIllustrationType(illuType) 
			  .setLabel("Position")
		      .setToolTip("Position des Bildes festlegen")
		      .setImage(IconLoader.createIconDefWithTransparency("background/position.svg"));
		return action;
	}
	
	@Inject
	public BackgroundPositionAction(
			IProjectService projectService,
			IUndoService undoService)
	{
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter aSetup) {
        ImagePropertiesBuilder.
            setUp(aSetup, getModelRoot(), fIlluType).
            position();
	}
	
	@Override
	public void execute() {
		
	}
	
	@Override
	public int getTabIndex() {
		return fTabIndex;
	}
	
	/**
	 * Returns the instance as AbstractDesignFamilyAction, so the private setTabIndex must come
	 * before this call in the chain inside create.
	 */
	private AbstractDesignFamilyAction setIllustrationType(Illustrations illuType) {
		fIlluType = illuType;
		return this;
	}
	
	private BackgroundPositionAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}
}
