/*
 * Recomputes the CSS width of the horizontal navigation from the site container in the common CSS
 * stage. The static change builds an instance only for its constructor, which first works out the
 * width and then writes it onto the navigation's width value. When the container width is the auto
 * keyword, the navigation gets 100 percent. Otherwise it gets the container width minus its own
 * left and right margins, paddings and borders, in pixels.
 */
package ch.peldenia.designer.design.family.navigation.width;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.enums.Width;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Selectors;

public class NavigationBarWidth {

	private final ISize fNavigationWidth;

	public static void change(IModelRoot root) {

		new NavigationBarWidth(root);
	}

	private NavigationBarWidth(IModelRoot model) {

		fNavigationWidth = getWidth(model);

		changeWidth(model);
	}

	private final ISize calculateWidth(IModelRoot model) {

		final float siteContainerWidth = getValue(model, Selectors.sSiteContainer, CSSProperty.width);

		final float navigationMarginLeft = getValue(model, Selectors.sHorizontalNav, CSSProperty.margin_left);
		final float navigationMarginRight = getValue(model, Selectors.sHorizontalNav, CSSProperty.margin_right);

		final float navigationPaddingLeft = getValue(model, Selectors.sHorizontalNav, CSSProperty.padding_left);
		final float navigationPaddingRight = getValue(model, Selectors.sHorizontalNav, CSSProperty.padding_right);

		final float navigationBorderLeft = getValue(model, Selectors.sHorizontalNav, CSSProperty.border_left_width);
		final float navigationBorderRight = getValue(model, Selectors.sHorizontalNav, CSSProperty.border_right_width);

		// For example, a 960 container with margins 10 and 10, paddings 5 and 5 and borders 1 and
		// 1 gives 960 - 32 = 928px.
		final float subtraction = navigationMarginLeft + navigationMarginRight + navigationPaddingLeft + navigationPaddingRight + navigationBorderLeft + navigationBorderRight;

		return new LengthSize(siteContainerWidth - subtraction, SizeUnit.px);
	}

	private void changeWidth(IModelRoot model) {

		SizeValue<Width> sizeValue = (SizeValue<Width>) model.getCSSModel().getValue(CSSStage.common, Selectors.sHorizontalNav, CSSProperty.width);

		// Sets the size on the value object returned by the CSS model instead of storing a new
		// value.
		sizeValue.setSize(fNavigationWidth);
	}

	private float convertToFloat(SizeValue<?> value) {

		// Keeps only the number of the length; each value read here is expected to be a length.
		return value.getValue().asLenght().getValue();
	}

	private float getValue(IModelRoot model, ISelector selector, CSSProperty property) {

		return convertToFloat((SizeValue<?>) model.getCSSModel().getValue(CSSStage.common, selector, property));
	}

	private ISize getWidth(IModelRoot model) {

		SizeValue<Width> siteContainer = (SizeValue<Width>) model.getCSSModel().getValue(CSSStage.common, Selectors.sSiteContainer, CSSProperty.width);

		if (isWidthAuto(siteContainer)) {
			return new LengthSize(100, SizeUnit.percentage);
		}

		return calculateWidth(model);
	}

	private boolean isWidthAuto(SizeValue<Width> sizeValue) {

		ISize size = sizeValue.getValue();

		return size.equals(KeywordSize.<Width> create(Width.auto));
	}
}
