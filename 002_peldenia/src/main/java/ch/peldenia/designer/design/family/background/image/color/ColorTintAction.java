/*
 * Offers a property-dialog action that adds the image colour-tint controls to a property group.
 * The static create method gets an instance from the Registry, then stores the illustrations and
 * tab index and sets the label, tooltip and icon. Later, addTo hands the stored illustrations and
 * the model root to ImagePropertiesBuilder, whose colorTint call adds the controls.
 */
package ch.peldenia.designer.design.family.background.image.color;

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

public class ColorTintAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
	private Illustrations fIllustrations;
	private int fTabIndex;
	
	public static ColorTintAction create(
			Illustrations illustrations,
			int tabIndex)
	{
		// The injected constructor receives the project and undo services. The fields are set only
		// by the chained setters that follow, so addTo would pass null illustrations on an
		// instance not built through create.
		ColorTintAction action = Registry.createObjectByGuice(ColorTintAction.class);
		action.setTabIndex(tabIndex).setIllustrations(illustrations) 
			  .setLabel("Bild einfärben")
		      .setToolTip("Färb das Bild in der gewünschten Farbe.")
		      .setImage(IconLoader.createIconDefWithTransparency("background/imageColoration.svg"));
		return action;
	}
	
	@Inject
	public ColorTintAction(
			IProjectService projectService,
			IUndoService undoService)
	{
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter aSetup) {
        ImagePropertiesBuilder.
            setUp(aSetup, getModelRoot(), fIllustrations).
            colorTint();
	}
	
	@Override
	public void execute() {
		
	}
	
	@Override
	public int getTabIndex() {
		// Returns the index stored by create, or 0 for an instance built any other way.
		return fTabIndex;
	}
	
	private ColorTintAction setIllustrations(Illustrations illustrations) {
		fIllustrations = illustrations;
		return this;
	}
	
	private ColorTintAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}
}
