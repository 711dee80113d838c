/*
 * Property-dialog action that shows the full set of background image settings for one illustration
 * type on a given dialog tab. The static create method gets an instance from Guice, so the project
 * and undo services reach the constructor, then fills in the tab index, illustration, texts and
 * icon. addTo later reads those fields when the dialog asks for its properties.
 */
package ch.peldenia.designer.design.family.background;

import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public final class CompactIllustrationsAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	private Illustrations fIllustration;
	private int fTabIndex;

	public static CompactIllustrationsAction create(int tabIndex, Illustrations illustration) {
		CompactIllustrationsAction action = Registry.createObjectByGuice(CompactIllustrationsAction.class);
		// The setters return the action, so they chain; setToolTipTitle reads the label after
		// setLabel has already run, so the title equals the label.
		action.setTabIndex(tabIndex).
				setIllustration(illustration).
				setLabel("Hintergrund").
				setToolTip("Hintergrundseinstellungen").
				setToolTipTitle(action.getLabel()).
				setImageWithTransparency(IconLoader.getIconPath("background/background.svg"));
		return action;
	}

	@Inject
	public CompactIllustrationsAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter setup) {
		// Adds the property rows in this order, each bound to the model root and fIllustration, so
		// fIllustration must already be set by create.
		ImagePropertiesBuilder.setUp(setup, getModelRoot(), fIllustration).
				image().
				scale().
				colorTint().
				position().
				repeat().
				attachment().
				backgroundColor();

	}

	@Override
	public void execute() {
	}

	@Override
	public int getTabIndex() {
		return fTabIndex;
	}

	private CompactIllustrationsAction setIllustration(Illustrations illustration) {
		fIllustration = illustration;
		return this;
	}

	private CompactIllustrationsAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}

}
