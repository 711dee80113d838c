/*
 * Provides an "Offset" entry that puts a single checkbox into the default section of a property
 * dialog. create gets an instance from Guice so the services reach the AbstractUndoCommandAction
 * constructor, then sets the tab index, label, tool tip and icon. addTo later registers the
 * boolean property, whose value and commands come from the anonymous handler built in
 * createOffsetMarginValueHandler.
 */
package ch.peldenia.designer.design.family.spaces;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.AbstractDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DBooleanValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IBooleanValueHandler;

import com.google.inject.Inject;

public class OffsetMarginAction extends AbstractUndoCommandAction implements	IPropertyDialogAction {

	private static final String PROPERTY_ID = "offsetMarginProperty";
	/**
	 * Tab position reported by getTabIndex; it stays 0 unless create or setTabIndex sets it.
	 */
	private int fTabIndex;
	

	public static OffsetMarginAction create(int tabIndex, BaseCommandTypes type,
			ISelector selector) {
		OffsetMarginAction action = Registry.createObjectByGuice(OffsetMarginAction.class);
		action.setTabIndex(tabIndex)
			.setLabel("Offset")
			.setToolTip("Bild wird links und rechts vergrössert bis zum nächsten, äusseren Rand")
			.setImage(IconLoader.createIconDefWithTransparency("background/image.svg"))
			;
		return action;
	}
	
	@Inject
	public OffsetMarginAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	/**
	 * Adds the checkbox straight to the default section instead of opening a group and section of
	 * its own, as SpaceAction does.
	 */
	@Override
	public void addTo(IPropertyGroupAddableAdapter setup) {
		setup.addToDefaultSection()
			.booleanProperty(PROPERTY_ID)
				.valueHandler(createOffsetMarginValueHandler())
				.label("Bild bis zum Rand vergrössern")
		; //$NON-NLS-1$
	}

	@Override
	public void execute() {
	}

	@Override
	public int getTabIndex() {
		return fTabIndex;
	}
	
	private IBooleanValueHandler createOffsetMarginValueHandler() {
		return new DBooleanValueHandler(){

			@Override
			protected PersistentCommand createCommand(Boolean fitToParent) {
				return null;
			}

			@Override
			public Boolean getValue() {
				return false;
			}
			
		};
	}
	
	/**
	 * Returns the AbstractDesignFamilyAction type rather than this class, so the chain in create
	 * can go on with the inherited setLabel, setToolTip and setImage.
	 */
	private AbstractDesignFamilyAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}


}
