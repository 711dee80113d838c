/*
 * Builds the margin entry of a space-editing dialog: create obtains an instance through Guice so
 * the project and undo services get injected, then configures it through the fluent setters of
 * SpaceAction with the margin shorthand, its own section id and text, and all four sides. The
 * overridden getters set the slider range that the inherited value handlers read, letting margins
 * go negative.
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

public class MarginAction extends SpaceAction {

	private static final String SECTION_ID = "marginSectionId";

	public static MarginAction create(int tabIndex, ICommandType type,
			ISelector selector) {
		MarginAction action = Registry
				.createObjectByGuice(MarginAction.class);
		action.setBaseCommandType(type)
				.setSelector(selector)
				.setTabIndex(tabIndex)
				.setSpaceShortHandProperty(CSSProperty.margin)
				.setSectionId(SECTION_ID)
				.setSectionDescription("<html>Der Aussenabstand erzeugt einen unsichtbaren Abstand zum nächsten, äusseren Element.<br>Dieser Wert kann auch negativ sein und überlappt dadurch das nächste Element.</html>")
				.setSupportedSides(SupportedSides.all)

				.setLabel("Aussenabstand")
				.setToolTip("Setzt Abstände zu äusseren Inhalten")
				.setImage(
						IconLoader.createIconDefWithTransparency("page/margin.svg"));
		return action;
	}

	@Inject
	public MarginAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	/**
	 * The slider runs from -500 to 500, with major ticks every 100 (11 marks) and minor ticks
	 * every 50 (21 marks).
	 */
	@Override
	protected int getMajorTickSpacing() {
		return 100;
	}

	@Override
	protected int getMaximum() {
		return 500;
	}

	@Override
	protected int getMinimum() {
		return -500;
	}

	@Override
	protected int getMinorTickSpacing() {
		return 50;
	}

}
