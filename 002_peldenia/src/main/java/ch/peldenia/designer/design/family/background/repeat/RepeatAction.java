/*
 * Offers a property-dialog action that adds an illustration's repeat controls to a property group.
 * create gets the instance from the Registry, stores the illustration type and tab index, and sets
 * the label, tooltip and repeat icon. addTo passes the model root and the stored type to
 * ImagePropertiesBuilder, whose repeat call adds the controls. Unlike the tint and position
 * actions, it overrides getPriority.
 */
package ch.peldenia.designer.design.family.background.repeat;

import ch.peldenia.designer.core.model.design.family.actions.ActionPriority;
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

public final class RepeatAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
	private Illustrations fIlluType;
	private int fTabIndex;
	
	public static RepeatAction create(
			Illustrations illuType,
			int tabIndex)
	{
		// Both fields are assigned only after injection, so an instance built without create has a
		// null illustration type and tab index 0.
		RepeatAction action = Registry.createObjectByGuice(RepeatAction.class);
		action.setTabIndex(tabIndex).setIllustrationType(illuType) 
			  .setLabel("Wiederholung")
		      .setToolTip("Wiederholung für die Illustation festlegen")
		      .setImage(IconLoader.createIconDefWithTransparency("background/repeat.svg"));
		return action;
	}
	
	@Inject
	public RepeatAction(
			IProjectService projectService,
			IUndoService undoService)
	{
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter aSetup) {
		ImagePropertiesBuilder.
			setUp(aSetup, getModelRoot(), fIlluType).
			repeat();
	}
	
	@Override
	public void execute() {
		
	}
	
    @Override
    public ActionPriority getPriority() { 
    	// Reports minor priority, and since the class is final no subclass can change this.
    	return ActionPriority.minor;
    }
	
	@Override
	public int getTabIndex() {
		return fTabIndex;
	}
	
	private RepeatAction setIllustrationType(Illustrations illuType) {
		fIlluType = illuType;
		return this;
	}
	
	private RepeatAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}
}
