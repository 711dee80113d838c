/*
 * Builds the padding entry of a space-editing dialog in the same way as MarginAction: a
 * Guice-created instance configured with the padding shorthand, its own section id and text, and
 * all four sides. Its overrides narrow the slider so padding cannot go below zero.
 */
package ch.peldenia.designer.design.family.spaces;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.icons.IconLoader;

import com.google.inject.Inject;

public final class PaddingAction extends SpaceAction {

	private static final String SECTION_ID = "paddingSectionId";

	public static PaddingAction create(int tabIndex, ICommandType type,
			ISelector selector) {
		PaddingAction action = Registry
				.createObjectByGuice(PaddingAction.class);
		action.setBaseCommandType(type)
				.setSelector(selector)
				.setTabIndex(tabIndex)
				.setSpaceShortHandProperty(CSSProperty.padding)
				.setSectionId(SECTION_ID)
				.setSectionDescription("<html>Der Innenabstand erzeugt einen unsichtbaren Abstand zum beinhalteten Inhalt.<br>Das Element kann dadurch luftiger gestaltet werden.</html>")
				.setSupportedSides(SupportedSides.all)

				.setLabel("Innenabstand")
				.setToolTip("Setzt Abstände zu inneren Inhalten")
				.setImage(
						IconLoader.createIconDefWithTransparency("page/padding.svg"));
		return action;
	}

	@Inject
	public PaddingAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	/**
	 * Final here, and the class itself is final, so no subclass can change the 50-unit major
	 * spacing. The range 0 to 200 gives major ticks at 0, 50, 100, 150 and 200, and minor ticks
	 * every 10.
	 */
	@Override
	final protected int getMajorTickSpacing() {
		return 50;
	}

	@Override
	protected int getMaximum() {
		return 200;
	}

	@Override
	protected int getMinimum() {
		return 0;
	}

	@Override
	protected int getMinorTickSpacing() {
		return 10;
	}

}
