/*
 * Lists the columns the vertical navigation can sit in, and each constant carries the label,
 * tooltip texts, icon path and section title a gallery shows for it. Choosing a constant calls
 * changeModel, which moves the element named "verticalNav" in the HTML model under the element
 * whose name equals the constant's name. getCurrent reads that parent name back and turns it into
 * a constant. Both directions rely on name(), so constant names must match element names in the
 * HTML model exactly.
 */
package ch.peldenia.designer.design.family.navigation.vertical.position;

import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.ui.util.ILabelEnum;

public enum NavigationPosition implements IGalleryActionEnum, ILabelEnum {

	leftContent("Linke Spalte", "Vertikale Navigation in der linken Spalte", "Verschiebt die vertikale Navigation in die linke Spalte", "navigation/elementAlignment.svg", "Inhaltsbereich") {

		@Override
		public void changeModel(IModelRoot modelContext) {
			moveNavigation(modelContext, true);
		}
	},
	rightContent("Rechte Spalte", "Vertikale Navigation in der rechten Spalte", "Verschiebt die vertikale Navigation in die rechte Spalte", "navigation/elementAlignment.svg", "Inhaltsbereich") {

		@Override
		public void changeModel(IModelRoot modelContext) {
			moveNavigation(modelContext, true);
		}
	};

	/**
	 * Passes name() as the target, so leftContent moves the navigation into the element called
	 * "leftContent"; isFirst goes to the HTML model's move unchanged.
	 */
	protected void moveNavigation(IModelRoot modelContext, boolean isFirst) {

		final IHTMLModel htmlModel = modelContext.getHTMLModel();

		htmlModel.move("verticalNav", name(), isFirst);
	}

	/**
	 * Enum.valueOf throws IllegalArgumentException when the parent name matches no constant, for
	 * example when the navigation sits in some other element, and NullPointerException when the
	 * name is null.
	 */
	public static NavigationPosition getCurrent(IModelRoot modelContext) {

		final IHTMLModel htmlModel = modelContext.getHTMLModel();

		final String parentName = htmlModel.getParentName("verticalNav");

		return NavigationPosition.valueOf(parentName);
	}

	private final String fLabel;
	private final String fToolTipTitle;
	private final String fTooltip;
	private final String fIconPath;
	private final String fSection;

	private NavigationPosition(String label, String toolTipTitle, String tooltip, String iconPath, String section) {

		this.fLabel = label;
		this.fToolTipTitle = toolTipTitle;
		this.fTooltip = tooltip;
		this.fIconPath = iconPath;
		this.fSection = section;
	}

	public abstract void changeModel(IModelRoot modelContext);

	@Override
	public IconDefinition getIcon() {

		return IconLoader.createIconDefWithTransparency(fIconPath);
	}

	@Override
	public String getLabel() {

		return fLabel;
	}

	@Override
	public String getSectionTitle() {

		return fSection;
	}

	@Override
	public String getTooltip() {

		return fTooltip;
	}

	@Override
	public String getToolTipTitle() {

		return fToolTipTitle;
	}

	public boolean isVisible() {

		return true;
	}
}
