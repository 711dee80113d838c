/*
 * Turns the navigation gradient demo into a designer action. create() builds an instance through
 * Guice and sets its label, tooltip and icon. execute() wraps the current model root in a
 * DemoNavigationGradiantCommand and hands it to the inherited executeCommand along with a
 * description string.
 */
package ch.peldenia.designer.design.family.demos;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class DemoNavigationGradiantAciton extends AbstractUndoCommandAction {
	
	public static IDesignFamilyAction create() {
		
		// Creating through the registry lets Guice supply the @Inject constructor arguments.
		final DemoNavigationGradiantAciton action = Registry.createObjectByGuice(DemoNavigationGradiantAciton.class);

		// The setters chain, each returning the action. The icon path comes from IconLoader's
		// lookup for the font icon.
		action.setLabel("Schriftart").setToolTip("Demo").setImageWithTransparency(IconLoader.getIconPath("font/font.svg"));
		
		return action;
	}
	
	@Inject
	public DemoNavigationGradiantAciton(IProjectService projectService, IUndoService undoService) {
		
		super(projectService, undoService);
	}

	/**
	 * Leaves the given setup unchanged.
	 */
	public void addTo(final IPropertyGroupAddableAdapter setup) {
		
	}

	
	/**
	 * Each call builds a fresh command from getModelRoot(), so it acts on whatever model root is
	 * current at that moment.
	 */
	public void execute() {

		// create command
		
		final DemoNavigationGradiantCommand command = new DemoNavigationGradiantCommand(getModelRoot());
		
		// execute
		
		super.executeCommand(command, "Verlauf setzen");
	}
	
}
