/*
 * Supplies the page-wide font entry for the design-family property dialog. create obtains an
 * injected instance and sets its label, tooltip and icon. addTo then attaches font controls bound
 * to Selectors.sBody and BaseCommandTypes.body. execute is empty, so changes come only from those
 * dialog controls.
 */
package ch.peldenia.designer.design.family.font;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.util.FontDialogBuilder;
import ch.peldenia.designer.design.family.actions.util.FontsizeFilterFactory;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public class BodyFontAction extends AbstractUndoCommandAction implements IPropertyDialogAction
{
	public static IDesignFamilyAction create()
	{
		// The instance is built through the registry rather than with new, so Guice can supply the
		// project and undo services to the injected constructor.
		BodyFontAction ret = Registry.createObjectByGuice(BodyFontAction.class);
		ret.setLabel("Schriftart")
			.setToolTip("Schriftstil der gesamten Seite")
			.setImageWithTransparency(IconLoader.getIconPath("page/font.svg"));
		return ret;
	}
	
	@Inject
	public BodyFontAction(IProjectService projectService, IUndoService undoService)
	{
		super(projectService, undoService);
	}
	
	@Override
	public void addTo(IPropertyGroupAddableAdapter setup)
	{
		// The builder calls add controls in this order: a font family picker, keyword font sizes
		// narrowed by the absoluteOnly filter, then a color picker.
		FontDialogBuilder.setUp(setup, getModelRoot(), Selectors.sBody, BaseCommandTypes.body)
			.family()
			.keywordSize(FontsizeFilterFactory.absoluteOnly)
			.color();
	}
	
	@Override
	public void execute()
	{
		// nothing happens
	}
	
	@Override
	public int getTabIndex()
	{
		// This entry uses tab index 1, while FontAction returns 0.
		return 1;
	}
}
