/*
 * Adds a "Position" group to a property dialog, and its combo lets the user pick a
 * NavigationPosition for the vertical navigation. The combo's value handler shows the position
 * read from the model through NavigationPosition.getCurrent. On a new choice it builds a
 * NavigationPositionCommand for the model root and that value, and the action extends an
 * undo-command base class. Instances come from create, which builds the object through Guice so
 * its services are injected, then sets tab index, label, tooltip and icon.
 */
package ch.peldenia.designer.design.family.navigation.vertical.position;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.AbstractDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

public class NavigationPositionAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	private static final String NAVIGATION_VERTICAL_POSITION_PROPERTY = "navigationVerticalPositionProperty";
	private static final String NAVIGATION_POSITION_SECTION_ID = "navigationPositionSection";
	private int fTabIndex;

	/**
	 * The chain works because setTabIndex returns the action itself, typed as
	 * AbstractDesignFamilyAction, whose setters carry it on.
	 */
	public static IDesignFamilyAction create(int tabIndex) {

		final NavigationPositionAction action = Registry.createObjectByGuice(NavigationPositionAction.class);

		action.setTabIndex(tabIndex).setLabel("Navigation positionieren").setToolTip("Verschiebt die Navigation in eine andere Spalte").setImage(
			IconLoader.createIconDefWithTransparency("navigation/position.svg"));

		return action;
	}

	@Inject
	public NavigationPositionAction(IProjectService projectService, IUndoService undoService) {

		super(projectService, undoService);

	}

	public void addTo(IPropertyGroupAddableAdapter setup) {

		setup.addGroup("Position").addSection(NAVIGATION_POSITION_SECTION_ID).label("Position").description("").
			listProperty(NAVIGATION_VERTICAL_POSITION_PROPERTY).asCombo().valueHandler(navigationPositionValueHandler()).label("Position der Navigation");

	}

	public void execute() {

	}

	public int getTabIndex() {

		return fTabIndex;
	}

	/**
	 * The anonymous subclass binds the generic enum handler to this action's model root:
	 * getCurrentValue gives the combo its selected entry, and createCommand turns the picked
	 * constant into a persistent command.
	 */
	private IListValueHandler navigationPositionValueHandler() {

		return new DLabelEnumListValueHandler<NavigationPosition>(NavigationPosition.class) {

			@Override
			protected PersistentCommand createCommand(NavigationPosition value) {

				return new NavigationPositionCommand(getModelRoot(), value);
			}

			@Override
			protected NavigationPosition getCurrentValue() {

				return NavigationPosition.getCurrent(getModelRoot());
			}
		};
	}

	private AbstractDesignFamilyAction setTabIndex(int tabIndex) {

		this.fTabIndex = tabIndex;

		return this;
	}

}
