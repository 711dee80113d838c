/*
 * Describes the three horizontal placements of the site container and reads the current one back
 * from the CSS model. Each constant names the margins that are set to auto and the margin that
 * carries the offset from the page edge. getCurrentPosition infers the placement from which of
 * margin-left and margin-right in the common stage are auto. getOffset reads the size of the
 * offset margin.
 */
package ch.peldenia.designer.design.family.page.position;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Margin;
import ch.peldenia.css.properties.values.MarginValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.ui.util.ILabelEnum;

public enum PageAlign implements ILabelEnum {

	left("Links") {
		@Override
		public CSSProperty[] getMarginAuto() {
			return new CSSProperty[] { CSSProperty.margin_right };
		}

		@Override
		public CSSProperty[] getMarginOffset() {
			return new CSSProperty[] { CSSProperty.margin_left };
		}
	},
	right("Rechts") {
		@Override
		public CSSProperty[] getMarginAuto() {
			return new CSSProperty[] { CSSProperty.margin_left };
		}

		@Override
		public CSSProperty[] getMarginOffset() {
			return new CSSProperty[] { CSSProperty.margin_right };
		}
	},
	/**
	 * Both side margins are auto and there is no offset margin, so getOffset is overridden here:
	 * the inherited version would index the empty array and fail.
	 */
	center("Mitte") {
		@Override
		public CSSProperty[] getMarginAuto() {
			return new CSSProperty[] { CSSProperty.margin_left, CSSProperty.margin_right };
		}

		@Override
		public CSSProperty[] getMarginOffset() {
			return new CSSProperty[0];
		}

		@Override
		public ISize getOffset(ICSSModel model) {
			return KeywordSize.create(Margin.nullValue);
		}

	};

	/**
	 * Both margins auto gives center, only the left one auto gives right, and only the right one
	 * auto gives left. A container with neither margin auto has no matching placement and triggers
	 * the exception below.
	 */
	public static PageAlign getCurrentPosition(ICSSModel model) {

		MarginValue marginLeft = (MarginValue) model.getValue(CSSStage.common, Selectors.sSiteContainer,
				CSSProperty.margin_left);
		MarginValue marginRight = (MarginValue) model.getValue(CSSStage.common, Selectors.sSiteContainer,
				CSSProperty.margin_right);

		KeywordSize<Margin> auto = KeywordSize.create(Margin.auto);

		if (marginLeft.getValue().equals(auto)) {
			if (marginRight.getValue().equals(auto)) {
				return center;
			} else {
				return right;
			}
		} else {
			if (marginRight.getValue().equals(auto)) {
				return left;
			}
		}
		{
			throw new IllegalStateException("unknown page alignment");
		}

	}

	private String fLabel;

	private PageAlign(String label) {
		fLabel = label;
	}

	public boolean isVisible() {
		return true;
	}

	public abstract CSSProperty[] getMarginAuto();

	public abstract CSSProperty[] getMarginOffset();

	@Override
	public String getLabel() {
		return fLabel;
	}

	public ISize getOffset(ICSSModel model) {
		MarginValue offsetMargin = (MarginValue) model.getValue(CSSStage.common, Selectors.sSiteContainer,
				getMarginOffset()[0]);
		return offsetMargin.getValue();
	}

}
