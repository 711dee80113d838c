/*
 * Adds a page width control to a property dialog: a toggle that lets the site container grow with
 * an auto width, plus a 700 to 1600 px slider spinner for a fixed width. create builds the action
 * and sets its label, tooltip and icon, and addTo registers an EnablingItem bound to the model
 * root. When the dialog is confirmed, the item puts either an auto-width command or the slider's
 * buffered fixed width into the change collector. The slider reads and writes the container's
 * common-stage width through a value handler.
 */
package ch.peldenia.designer.design.family.page.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.enums.Width;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.AbstractResponsiveEnablingItem;
import ch.peldenia.designer.design.family.actions.properties.ResponsiveEnablingProperty;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.designer.design.family.spaces.WidthCommand;
import ch.peldenia.properties.IApply;
import ch.peldenia.properties.def.IIntProperty;
import ch.peldenia.properties.def.buffer.impl.IntEditBuffer;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.impl.IntProperty;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.properties.ui.swing.ControlProvider;
import ch.peldenia.util.io.path.IPath;

import com.google.inject.Inject;

import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

public class PageWidthAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	private static final String PAGE_WIDTH_PROPERTY = "PAGE_WIDTH_PROPERTY";

	/**
	 * Created through the Guice registry so the project and undo services are injected before
	 * label, tooltip and icon are set.
	 */
	public static IDesignFamilyAction create() {
		PageWidthAction pageWidthAction = Registry.createObjectByGuice(PageWidthAction.class);

		pageWidthAction.setLabel("Breite setzen").setToolTip("Setzt die Breite der Seite")
				.setImageWithTransparency(IconLoader.getIconPath("page/width.svg"));

		return pageWidthAction;
	}

	@Inject
	public PageWidthAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	public void execute() {

	}

	public int getTabIndex() {
		return 0;
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter setup) {

		// The dialog's default section shows the width as a toggle-enabled property built on the
		// current model root.
		setup.addToDefaultSection().customProperty(
				new ResponsiveEnablingProperty(PAGE_WIDTH_PROPERTY, new EnablingItem(getModelRoot())));

	}

	/**
	 * The initial toggle state comes from whether the stored width equals the auto keyword, and ok
	 * then branches on the toggle's current state.
	 */
	static class EnablingItem extends AbstractResponsiveEnablingItem {

		private static final int MAX_WIDTH = 1600;
		private static final int MIN_WIDTH = 700;

		

		private static final KeywordSize<Width> AUTO_SIZE = KeywordSize.create(Width.auto);

		private static final String PAGE_WIDTH_PROPERTY = "PAGE_WIDTH_PROPERTY";

		final IModelRoot fRoot;

		public EnablingItem(IModelRoot root) {
			fRoot = root;
		}

		/**
		 * Set only when createWidthProperty builds the slider, so the fixed-width path in ok
		 * relies on the content having been created first.
		 */
		private IApply fWidthApply;

		@Override
		public IPath getIconPath() {
			return null;
		}

		/**
		 * An enabled toggle writes width auto for the site container; otherwise the slider's
		 * buffered value is committed.
		 */
		@Override
		public void ok(IChangeCollector collector) {

			if (isEnabled()) {
				executeAutoWidthCommand(collector);
			} else {
				executeFixedWidthCommand(collector);
			}
		}

		@Override
		public void canceled() {

		}

		@Override
		protected void subCreateContent(JPanel panel) {
			createWidthProperty(panel);
		}

		private IIntProperty createProperties() {

			IntProperty widthProperty = new IntProperty(PAGE_WIDTH_PROPERTY);
			// Limits the slider to MIN_WIDTH through MAX_WIDTH, that is 700 to 1600.
			widthProperty.setRange(MIN_WIDTH, MAX_WIDTH, 100, 50);
			widthProperty.setAsSliderSpinner(true);
			widthProperty.setValueHandler(getSliderValueHandler());
			widthProperty.setLabel("Breite (px)");

			return widthProperty;

		}

		private void createWidthProperty(JPanel panel) {

			panel.setLayout(new VerticalLayout());

			IIntProperty widthProperty = createProperties();

			ControlProvider provider = ControlProvider.create(widthProperty, getDialog());
			fWidthApply = provider.getApply();
			panel.add(provider.getComponent());

		}

		private void executeAutoWidthCommand(IChangeCollector collector) {

			WidthCommand command = new WidthCommand(fRoot, CommandTypes.sPageWidth, Selectors.sSiteContainer,
					Width.auto.getCSSName(), CSSProperty.width);

			collector.add(new CommandChangeAdapter(command));
		}

		private void executeFixedWidthCommand(IChangeCollector collector) {
			IntEditBuffer buffer = (IntEditBuffer) fWidthApply;

			// TODO: Initialwert?
			if (buffer.getDirtyValue() == 0) {
				buffer.setValue(MIN_WIDTH);
			}

			buffer.ok(collector);
		}

		private IIntValueHandler getSliderValueHandler() {
			return new DIntValueHandler() {

				@Override
				public Integer getValue() {

					WidthValue value = (WidthValue) fRoot.getCSSModel().getValue(CSSStage.common, Selectors.sSiteContainer,
							CSSProperty.width);

					ISize width = value.getValue();

					// Reads the stored width as a length and narrows its numeric value to int by
					// cast for the slider.
					return (int) width.asLenght().getValue();

				}

				@Override
				protected PersistentCommand createCommand(Integer newValue) {

					// Builds the CSS width string by appending the px unit's CSS name to the
					// number, so a slider value of 960 is written as 960 followed by that unit
					// name.
					return new WidthCommand(fRoot, CommandTypes.sPageWidth, Selectors.sSiteContainer, newValue.toString()
									+ SizeUnit.px.getCSSName(), CSSProperty.width);
				}

			};
		}

		@Override
		public boolean isInverted() {
			return true;
		}

		/**
		 * Compares the stored size to the shared AUTO_SIZE constant by equals, so only the auto
		 * keyword counts as growing and no pixel value does.
		 */
		private Boolean isGrowEnabled() {

			WidthValue value = (WidthValue) fRoot.getCSSModel().getValue(CSSStage.common, Selectors.sSiteContainer,
					CSSProperty.width);

			ISize widthSize = value.getValue();

			return widthSize.equals(AUTO_SIZE);

		}

		@Override
		public String getLabel() {
			return "Design wachsend";
		}

		@Override
		public boolean getInitialState() {
			return isGrowEnabled();
		}
	}
}
