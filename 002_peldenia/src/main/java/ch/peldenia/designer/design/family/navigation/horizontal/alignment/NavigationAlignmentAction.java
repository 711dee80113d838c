/*
 * Offers a property-dialog combo box that sets the horizontal navigation's alignment by writing
 * the CSS floating property on the navigation's unsorted-list selector. The static factory builds
 * the action through the Guice-backed Registry, then sets its tab index, label, tooltip and icon.
 * addTo registers the combo, and its value handler does the work. The handler reads the current
 * floating value from the model root's CSS model to preselect an entry. When the selection
 * changes, it creates a PersistentCommand that writes the new value.
 */
package ch.peldenia.designer.design.family.navigation.horizontal.alignment;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Floating;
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
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

public class NavigationAlignmentAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	/**
	 * Key under which addTo registers the list property, so the combo and its value handler share
	 * this one entry.
	 */
	private static final String NAVIGATION_ALIGNMENT_PROPERTY = "navigationAlignmentProperty"; //$NON-NLS-1$
	/**
	 * Index of the property dialog tab this action belongs to; create sets it once and getTabIndex
	 * exposes it.
	 */
	private int fTabIndex;

	public static IDesignFamilyAction create(final int aTabIndex) {
		// The object is built through Registry so that the @Inject constructor receives its
		// services.
		final NavigationAlignmentAction action = Registry.createObjectByGuice(NavigationAlignmentAction.class);
		action //
				.setTabIndex(aTabIndex) //
				.setLabel("Ausrichtung")
				.setToolTip("Bestimmt ob die Navigation links oder rechts ausgerichtet ist") //$NON-NLS-1$
				.setImage(IconLoader.createIconDefWithTransparency("navigation/elementAlignment.svg")); //$NON-NLS-1$
		return action;
	}

	@Inject
	public NavigationAlignmentAction(final IProjectService aProjectService, final IUndoService aUndoService) {
		super(aProjectService, aUndoService);
	}

	public void addTo(final IPropertyGroupAddableAdapter aPropertyGroupAddableAdapter) {
		aPropertyGroupAddableAdapter //
				.addGroup("Ausrichtung") //
				.addSection("AlignmentSection") //$NON-NLS-1$
				.label("Ausrichtung")
				.description("<html>Richtet die Navigation links oder rechts aus.<br>Bei zweizeiligen Navigationen bewirkt diese Einstellung keine optische Änderung!</html>") //$NON-NLS-1$
				.listProperty(NAVIGATION_ALIGNMENT_PROPERTY)
				.asCombo()
				.valueHandler(navigationAlignmentValueHandler())
				.label("Ausrichtung");
	}

	/**
	 * Empty because a choice in the combo is applied through the value handler's createCommand,
	 * not by running the action.
	 */
	public void execute() {
		// nothing to do
	}

	public int getTabIndex() {
		return fTabIndex;
	}

	private IListValueHandler navigationAlignmentValueHandler() {
		// Both overrides call getModelRoot when the combo is used rather than when addTo runs.
		// They therefore act on the model root the action holds at that moment.
		return new DLabelEnumListValueHandler<NavigationAlignment>(NavigationAlignment.class) {
			@Override
			protected PersistentCommand createCommand(final NavigationAlignment aValue) {
				// The command writes the same selector and floating property that getCurrentValue
				// reads, so the entry the combo shows is the value last written.
				return new IdentCommand<>(NavigationAlignmentAction.this.getModelRoot(),
						CommandTypes.sNavigationHorizontalAlignment,
						Selectors.sHorizontalNavUnsortedList,
						CSSProperty.floating,
						aValue.getAlignment());
			}

			@Override
			protected NavigationAlignment getCurrentValue() {
				// getCurrentAlignment turns the stored floating value back into a combo entry for
				// preselection.
				final Floating aFloat = IdentCommand.getCurrentValue(NavigationAlignmentAction.this.getModelRoot()
						.getCSSModel(), Selectors.sHorizontalNavUnsortedList, CSSProperty.floating);
				return NavigationAlignment.getCurrentAlignment(aFloat);
			}

		};
	}

	/**
	 * Returns the AbstractDesignFamilyAction type so create can chain setLabel, setToolTip and
	 * setImage directly after it.
	 */
	private AbstractDesignFamilyAction setTabIndex(final int aTabIndex) {
		fTabIndex = aTabIndex;
		return this;
	}
}
