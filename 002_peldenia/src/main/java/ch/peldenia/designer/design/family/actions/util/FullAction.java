/*
 * Action whose only job is to fill a property dialog with the complete set of sections for one
 * element type. The sections are font, illustrations, border, padding and, optionally, margin.
 * Instances come from the Guice registry with their services injected. The static create methods
 * then fill the selector, command type, illustrations, tab index, configurer and UI texts through
 * chained private setters. The configurer decides whether the margin section is shown and may
 * adjust the padding and margin actions before they are added.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderDialogBuilder;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.ImagePropertiesBuilder;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.spaces.MarginAction;
import ch.peldenia.designer.design.family.spaces.PaddingAction;

import com.google.inject.Inject;

public final class FullAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	/**
	 * These fields are set only by the private setters called from create. An instance built any
	 * other way has them unset.
	 */
	private ISelector fSelector;
	private ICommandType fType;
	private Illustrations fIllustration;
	private int fIndex;
	private IFullActionConfigurer fConfigurer;

	public static FullAction create(IFullActionConfigurer configurer, Illustrations illustration, ICommandType type, ISelector selector,
			String iconPath, String label, int tabIndex) {

		// Creating through the registry lets Guice inject IProjectService and IUndoService into
		// the constructor. The setters then supply the per-action data.
		FullAction action = Registry.createObjectByGuice(FullAction.class);
		// The tooltip text is "Einstellungen für " followed by the label. The icon path is
		// resolved through IconLoader.
		action.setSelector(selector).setCommandType(type).setIllustration(illustration).setTabIndex(tabIndex).setConfigurer(configurer).setLabel(label)
				.setToolTip("Einstellungen für " + label + " vornehmen").setToolTipTitle("Einstellungen")
				.setImageWithTransparency(IconLoader.getIconPath(iconPath));
		return action;
	}

	public static FullAction create(Illustrations illustration, ICommandType type, ISelector selector, String iconPath, String label, int tabIndex) {

		// Passes a new, unmodified adapter as the configurer.
		return create(new IFullActionConfigurer.Adapter(), illustration, type, selector, iconPath, label, tabIndex);
	}

	@Inject
	public FullAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	/**
	 * <bf>Execute wird nicht benutzt.</bf> Es geht ausschliesslich um den
	 * Eigenschaftsdialog.
	 */
	public void execute() {

	}

	@SuppressWarnings("synthetic-access")
	public void addTo(IPropertyGroupAddableAdapter setup) {

		addFont(setup);
		addIllustration(setup);
		addBorder(setup);
		addPadding(setup);
		if (fConfigurer.hasMargin()) {
			addMaring(setup);
		}

	}

	public int getTabIndex() {
		// Returns the tab index given to create.
		return fIndex;
	}

	private void addBorder(IPropertyGroupAddableAdapter setup) {
		// Adds the full border settings for the selector, using the same command type.
		BorderDialogBuilder.create().addSetting(fSelector).full().addToPropertyDSL(setup, getModelRoot(), fType);
	}

	@SuppressWarnings("synthetic-access")
	private void addFont(IPropertyGroupAddableAdapter setup) {
		FontDialogBuilder.addCompleteFontOptions(setup, getModelRoot(), fSelector, fType);
	}

	private void addIllustration(IPropertyGroupAddableAdapter setup) {
		ImagePropertiesBuilder.setUp(setup, getModelRoot(), fIllustration).addAll();
	}

	@SuppressWarnings("synthetic-access")
	private void addMaring(IPropertyGroupAddableAdapter setup) {
		// The margin action is created with index 0. The configurer may change it before addTo, so
		// its changes take effect in the dialog.
		MarginAction marginAction = MarginAction.create(0, fType, fSelector);
		fConfigurer.configureMarginAction(marginAction);
		marginAction.addTo(setup);
	}

	@SuppressWarnings("synthetic-access")
	private void addPadding(IPropertyGroupAddableAdapter setup) {
		// The configurer hook runs before addTo. This is how the side-column action's margin
		// dependency reaches the padding section.
		PaddingAction paddingAction = PaddingAction.create(0, fType, fSelector);
		fConfigurer.configurePaddingAction(paddingAction);
		paddingAction.addTo(setup);
	}

	private FullAction setCommandType(ICommandType type) {
		fType = type;
		return this;
	}

	private FullAction setConfigurer(IFullActionConfigurer configurer) {
		fConfigurer = configurer;
		return this;
	}

	private FullAction setIllustration(Illustrations illustration) {
		fIllustration = illustration;
		return this;
	}

	private FullAction setSelector(ISelector selector) {
		fSelector = selector;
		return this;
	}

	private FullAction setTabIndex(int index) {
		fIndex = index;
		return this;
	}

}
