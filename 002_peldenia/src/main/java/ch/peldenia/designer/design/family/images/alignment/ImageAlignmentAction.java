/*
 * Builds a property-dialog action that shows a combo box for choosing whether an image is aligned
 * left or right, stored as the CSS float property. The factory joins the given base command type
 * with the alignment command type and stores it together with the selector and tab index. addTo
 * registers a group, a section and a combo list property whose value handler does the actual work.
 * When a value is chosen, the handler creates an IdentCommand that writes the float value for the
 * selector. To show the current value, it reads float back from the CSS model and maps it to a
 * NavigationAlignment. Both paths use the stored type and selector, so create must run before the
 * dialog is used.
 */
package ch.peldenia.designer.design.family.images.alignment;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Floating;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;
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
import ch.peldenia.designer.design.family.commands.IdentCommand;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.navigation.horizontal.alignment.NavigationAlignment;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

public class ImageAlignmentAction extends AbstractUndoCommandAction implements IPropertyDialogAction {
	public static IDesignFamilyAction create(int tabIndex, ICommandType baseCommandType, ISelector selector,
			String image) {
		ImageAlignmentAction action = Registry
				.createObjectByGuice(ImageAlignmentAction.class);
		// The stored command type is a composite of the caller's base type and
		// BaseCommandTypes.alignment. setTabIndex returns AbstractDesignFamilyAction, so it must
		// come after setCommandType and setSelector. Otherwise those two setters could not be
		// reached in the chain.
		action
				.setCommandType(CompositeCommandType.create(baseCommandType, BaseCommandTypes.alignment))
				.setSelector(selector)
				.setTabIndex(tabIndex)
				.setLabel("Ausrichtung")
				.setToolTip("Bestimmt ob das Bild links oder rechts ausgerichtet ist")
				.setImage(IconLoader.createIconDefWithTransparency(image));

		return action;
	}

	/**
	 * Key under which addTo registers the combo list property.
	 */
	private static final String NAVIGATION_ALIGNMENT_PROPERTY = "navigationAlignmentProperty";
	private ICommandType fType;
	private ISelector fSelector;
	private int fTabIndex;

	@Inject
	public ImageAlignmentAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	public void addTo(IPropertyGroupAddableAdapter setup) {
		// Builds a group, then a section, then one list property shown as a combo. The value
		// handler of that property decides both what is shown and what is written.
		setup
				.addGroup("Ausrichtung")
				.addSection("AlignmentSection")
				.label("Ausrichtung")
				.description("Richtet das Bild links oder rechts aus.")
				.listProperty(NAVIGATION_ALIGNMENT_PROPERTY).asCombo()
				.valueHandler(navigationAlignmentValueHandler())
				.label("Ausrichtung");
	}

	public void execute() {
	}

	public int getTabIndex() {
		return fTabIndex;
	}

	/**
	 * The anonymous handler reads fType and fSelector only when its methods are called, so it
	 * reflects whatever create stored. The enum class tells the handler which NavigationAlignment
	 * constants to list.
	 */
	private IListValueHandler navigationAlignmentValueHandler() {
		return new DLabelEnumListValueHandler<NavigationAlignment>(NavigationAlignment.class) {
			@Override
			protected PersistentCommand createCommand(NavigationAlignment value) {
				// Each chosen alignment becomes a command on the model root that sets
				// CSSProperty.floating for fSelector to the value returned by getAlignment. The
				// command carries fType, the composite command type.
				return new IdentCommand<>(getModelRoot(), fType, fSelector, CSSProperty.floating,
						value.getAlignment());
			}

			@Override
			protected NavigationAlignment getCurrentValue() {
				// The stored float value is read as Floating and mapped back to an alignment for
				// the combo.
				Floating value = IdentCommand
						.getCurrentValue(getModelRoot().getCSSModel(), fSelector, CSSProperty.floating);
				return NavigationAlignment.getCurrentAlignment(value);
			}
		};
	}

	private ImageAlignmentAction setCommandType(ICommandType type) {
		fType = type;
		return this;
	}

	private ImageAlignmentAction setSelector(ISelector selector) {
		fSelector = selector;
		return this;
	}

	private AbstractDesignFamilyAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}
}
