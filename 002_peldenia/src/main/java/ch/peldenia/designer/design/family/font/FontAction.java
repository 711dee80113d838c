/*
 * Offers the complete set of font options for one selector and base command type in the property
 * dialog. create obtains an injected instance, stores the selector and base type through private
 * chained setters, and sets the label, tooltip and icon. addTo later passes that stored pair to
 * FontDialogBuilder.addCompleteFontOptions. execute does nothing, so only the dialog applies
 * changes.
 */
package ch.peldenia.designer.design.family.font;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.util.FontDialogBuilder;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class FontAction extends AbstractUndoCommandAction implements IPropertyDialogAction
{
	public static IDesignFamilyAction create(String toolTip, BaseCommandTypes baseType, ISelector selector)
	{
		// Only create sets fSelector and fBaseType. An instance obtained from the registry any
		// other way still has both null when addTo runs.
		FontAction ret = Registry.createObjectByGuice(FontAction.class);
		ret.setBaseCommandType(baseType)
			.setSelector(selector)
			.setLabel("Schriftart")
			.setToolTip(toolTip)
			.setImage(IconLoader.createIconDefWithTransparency("page/font.svg"));
		return ret;
	}
	
	@Inject
	public FontAction(IProjectService projectService, IUndoService undoService)
	{
		super(projectService, undoService);
	}
	
	@Override
	public void execute()
	{
		// nothing to execute
	}
	
	/**
	 * This is the selector whose CSS block the dialog options edit; it is set once, in create.
	 */
	private ISelector fSelector;
	private BaseCommandTypes fBaseType;
	
	@Override
	public void addTo(final IPropertyGroupAddableAdapter setup)
	{
		FontDialogBuilder.addCompleteFontOptions(setup, getModelRoot(), fSelector, fBaseType);
	}
	
	@Override
	public int getTabIndex()
	{
		// This entry uses tab index 0, while BodyFontAction uses 1.
		return 0;
	}
	
	private FontAction setBaseCommandType(BaseCommandTypes baseType)
	{
		fBaseType = baseType;
		return this;
	}
	
	private FontAction setSelector(ISelector selector)
	{
		fSelector = selector;
		return this;
	}
}
