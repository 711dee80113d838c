/*
 * Builds the property dialog section for page position: a strict combo for horizontal alignment
 * and two slider spinners for top and bottom spacing. Each control gets a value handler that reads
 * its current value from the common CSS stage. The handler turns an edit into a persistent
 * command, PageAlignCommand for alignment and PagePositionCommand for spacing.
 */
package ch.peldenia.designer.design.family.page.position;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.PaddingValue;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IListValueHandler;

import com.google.inject.Inject;

public class PagePositionAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	private static final String PAGE_POSITION_TOP_PROPERTY = "PAGE_POSITION_TOP_PROPERTY";
	private static final String PAGE_POSITION_BOTTOM_PROPERTY = "PAGE_POSITION_BOTTOM_PROPERTY";
	private static final String PAGE_POSITION_HORIZONTAL_PROPERTY = "PAGE_POSITION_HORIZONTAL_PROPERTY";

	
	/**
	 * Creates the action through Guice so the project and undo services are injected, then sets
	 * its label, tooltip and icon.
	 */
	public static IDesignFamilyAction create() {
		PagePositionAction action = Registry.createObjectByGuice(PagePositionAction.class);

		action.setLabel("Position").setToolTip("Bestimmt die Position der Seite")
				.setImageWithTransparency(IconLoader.getIconPath("page/position.svg"));
		return action;
	}
	
	@Inject
	public PagePositionAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	public void execute() {

	}

	public int getTabIndex() {
		return 0;
	}

	/**
	 * The top and bottom controls share one handler factory and differ only in the padding side.
	 * Both accept values from 0 to 300 pixels.
	 */
	public void addTo(IPropertyGroupAddableAdapter setup) {

		setup.addToDefaultSection()

				.listProperty(PAGE_POSITION_HORIZONTAL_PROPERTY)
				.asStrictCombo()
				.valueHandler(pageHorizontalPositionValueHandler())
				.label("Ausrichtung")

				.intProperty(PAGE_POSITION_TOP_PROPERTY)
				.asSliderSpinner()
				.withRange(0, 300, 50, 10)
				.valueHandler(pagePositionValueHandler(CSSProperty.padding_top))
				.label("Abstand oben (px)")

				.intProperty(PAGE_POSITION_BOTTOM_PROPERTY)
				.asSliderSpinner()
				.withRange(0, 300, 50, 10)
				.valueHandler(pagePositionValueHandler(CSSProperty.padding_bottom))
				.label("Abstand unten (px)");

	}
	
	
	

	/**
	 * Lists the PageAlign constants by label. The shown selection is the alignment inferred from
	 * the margins, so a model in which neither margin is auto makes getCurrentValue throw.
	 */
	private IListValueHandler pageHorizontalPositionValueHandler() {
		return new DLabelEnumListValueHandler<PageAlign>(PageAlign.class) {

			@Override
			protected PersistentCommand createCommand(PageAlign newValue) {
				// Every alignment change resets the offset to 0 px, because this dialog offers no
				// offset control.
				return new PageAlignCommand(getModelRoot(), newValue, new LengthSize(0f, SizeUnit.px));
			}

			@Override
			protected Object getCurrentValue() {
				return PageAlign.getCurrentPosition(getModelRoot().getCSSModel());
			}

		};
	}



	/**
	 * Reads and writes the given padding side on the sIllustrationBottom2 block, not on the site
	 * container that holds the margins.
	 */
	private IIntValueHandler pagePositionValueHandler(final CSSProperty paddingSide) {
		return new DIntValueHandler() {

			@Override
			public Integer getValue() {
				PaddingValue value = (PaddingValue) getModelRoot().getCSSModel().getValue(CSSStage.common,
						Selectors.sIllustrationBottom2, paddingSide);
				LengthSize size = (LengthSize) value.getValue();
				// The cast requires a LengthSize. Its value is truncated to an int, so 12.7
				// becomes 12.
				return (int) size.getValue();
			}

			@Override
			protected PersistentCommand createCommand(Integer newValue) {
				// Wraps the integer as a pixel length, so 50 becomes a 50 px padding.
				return new PagePositionCommand(getModelRoot(), paddingSide, new LengthSize(newValue, SizeUnit.px));
			}
		};
	}
}
