/*
 * Per-constant gallery data: icon, label, tooltip text and title, and the section title that
 * GalleryActionUtil groups entries by.
 */
package ch.peldenia.designer.design.family.actions.util;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;

public interface IGalleryActionEnum {

	public abstract IconDefinition getIcon();

	public abstract String getLabel();

	public abstract String getTooltip();

	public abstract String getSectionTitle();

	public abstract String getToolTipTitle();

}
