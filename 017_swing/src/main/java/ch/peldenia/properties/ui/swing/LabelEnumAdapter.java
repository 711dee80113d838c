/*
 * Wraps a non-null ILabelEnum so that toString, which Swing renderers commonly use, returns the
 * wrapped label.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.ui.util.ILabelEnum;

import org.apache.commons.lang.NullArgumentException;

public final class LabelEnumAdapter {
	private final ILabelEnum fLabelEnum;

	public LabelEnumAdapter(final ILabelEnum labelEnum) {
		if (labelEnum == null) {
			throw new NullArgumentException("labelEnum");
		}

		fLabelEnum = labelEnum;
	}

	public ILabelEnum getLabelEnum() {
		return fLabelEnum;
	}

	@Override
	public String toString() {
		return fLabelEnum.getLabel();
	}
}
