/*
 * Offers a property-dialog setting for the minimum width of navigation elements and turns each
 * edit into an undoable width command. create builds the action through Guice and fills in the
 * selector, command type and tab index that the value handler later uses. addTo registers a
 * "Minimalbreite" group with a size property backed by that handler. The handler reads the current
 * min-width of the selector from the common CSS stage. For an entered value it returns a
 * WidthCommand on min-width under a command type that combines the given type with the width type.
 */
package ch.peldenia.designer.design.family.navigation.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.MinWidth;
import ch.peldenia.css.properties.values.MinWidthValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.SizeProperty;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.spaces.WidthCommand;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumFilter;

import com.google.inject.Inject;

public class NavigationElementWidthAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	public static NavigationElementWidthAction create(ICommandType type, ISelector selector, String icon, int index) {

		final NavigationElementWidthAction action = Registry.createObjectByGuice(NavigationElementWidthAction.class);

		action.setSelector(selector).setCommandType(type).setIndex(index).setLabel("Minimalbreite").setToolTip("Definiert eine Minimalbreite für die Naviagtionselemente").setImage(
			IconLoader.createIconDefWithTransparency(icon));

		return action;
	}

	/**
	 * Combined with BaseCommandTypes.width in each command the handler creates.
	 */
	private ICommandType fType;
	/**
	 * The CSS selector whose min-width is read and changed.
	 */
	private ISelector fSelector;
	/**
	 * Returned as the tab index.
	 */
	private int fIndex;

	@Inject
	public NavigationElementWidthAction(IProjectService projectService, IUndoService undoService) {

		super(projectService, undoService);
	}

	public void addTo(IPropertyGroupAddableAdapter setup) {

		setup.addGroup("Minimalbreite").addSection("Minimalbreite").label("Minimalbreite").description(
			"<html>Definiert eine Minimalbreite für die Naviagtionselemente.<br>Bei vielem Inhalt wird das Navigationselement breiter als die Minimalberite.</html>").customProperty(
			SizeProperty.create("navigationMinWidthProperty",
				createSizeValueHandler(), "Minimalbreite"));

	}

	public void execute() {

	}

	public int getTabIndex() {

		return fIndex;
	}

	/**
	 * The range runs from 0 to 500, with major ticks every 50 and minor ticks every 25.
	 */
	private AbstractWidthPropertyValueHandler<MinWidth> createSizeValueHandler() {

		return new AbstractWidthPropertyValueHandler<MinWidth>(MinWidth.class, new DefaultLabelEnumFilter()) {

			@Override
			public ICommand createCommand(String string) {

				// The entered text is handed to WidthCommand unchanged, together with the selector
				// and the min-width property.
				return new WidthCommand(getModelRoot(), CompositeCommandType.create(fType, BaseCommandTypes.width), fSelector, string, CSSProperty.min_width);
			}

			@Override
			public int getMajorTickSpacing() {

				return 50;
			}

			@Override
			public int getMaximum() {

				return 500;
			}

			@Override
			public int getMinimum() {

				return 0;
			}

			@Override
			public int getMinorTickSpacing() {

				return 25;
			}

			@Override
			public ISize getValue() {

				// The cast assumes the common stage stores min-width as a MinWidthValue for this
				// selector.
				final MinWidthValue value = (MinWidthValue) getModelRoot().getCSSModel().getValue(CSSStage.common, fSelector, CSSProperty.min_width);

				return value.getValue();
			}
		};
	}

	/**
	 * Each private setter returns the action itself, so create can chain them before the
	 * base-class setters.
	 */
	private NavigationElementWidthAction setCommandType(ICommandType type) {

		this.fType = type;
		return this;
	}

	private NavigationElementWidthAction setIndex(int index) {

		this.fIndex = index;
		return this;
	}

	private NavigationElementWidthAction setSelector(ISelector selector) {

		this.fSelector = selector;
		return this;
	}
}
