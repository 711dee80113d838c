/*
 * Fills an export variable store builder from a design model root with three kinds of entry:
 * images, colors and a fixed side-picture size. build calls addImages, addColors and setSidePic in
 * turn, and each one only writes into the builder, so this class keeps no state of its own. Colors
 * and the header and logo sizes are read from the common CSS stage of the model. Header and logo
 * sizes are the inner width of the site container, capped at the stored image's pixel width.
 */
package ch.peldenia.designer.design.family;

import ch.peldenia.css.file.CSSFile;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.ColorValueType;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.SizeValue;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.css.selector.SelectorFactory;
import ch.peldenia.designer.core.export.PicSize;
import ch.peldenia.designer.core.export.variable.CSSvariableKey;
import ch.peldenia.designer.core.export.variable.ColorVariable;
import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.export.variable.IVariableKey;
import ch.peldenia.designer.core.export.variable.IVariableStoreBuilder;
import ch.peldenia.designer.core.export.variable.StringVariableKey;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.css.ICSSModel;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.impl.ImageIdFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;

public final class VariableStoreFactory implements IExportVariableStoreFactory {

	@Override
	public void build(final IModelRoot root, final IVariableStoreBuilder builder) {
		// Image sizes read both the CSS model and the image repository of root, so the header and
		// logo images must exist there before build runs.
		this.addImages(root, builder);
		this.addColors(root, builder);
		this.setSidePic(builder);

	}

	/**
	 * Registers one color variable under the selector and property pair. The value comes from the
	 * model rather than from the builder.
	 */
	private void addColor(final IModelRoot root, final IVariableStoreBuilder builder, final ISelector selector,
			final CSSProperty property, final String varName) {
		final ColorVariable colorVar = new ColorVariable(varName);
		// The cast assumes the common-stage value for this pair is a ColorValue, and any other
		// value type throws ClassCastException.
		final ColorValue colorValue = (ColorValue) root.getCSSModel().getValue(CSSStage.common, selector, property);
		// Only a color of type ColorValueType.value counts as set, and every other type is
		// replaced by the grey 0x999999. For example, a non-literal body color still exports
		// font_color as 0x999999.
		final boolean isColorSet = colorValue.getColor().getColorValueType().equals(ColorValueType.value);
		final CSSColor colorToSet =
				isColorSet ? colorValue.getColor() : CSSColor.createByColor(new Color(0x999999));
		colorVar.setColor(colorToSet);
		builder.addColor(selector, property, colorVar);
	}

	/**
	 * Delegates only to addDefaultColors, so the exported color variables are exactly the fixed
	 * list there.
	 */
	private void addColors(final IModelRoot root, final IVariableStoreBuilder builder) {
		this.addDefaultColors(root, builder);

	}

	private void addDefaultColors(final IModelRoot root, final IVariableStoreBuilder builder) {

		// Each call adds one variable whose name is the last argument. The selector and property
		// it is keyed by must have a color value in the common stage, or addColor fails.
		this.addColor(root, builder, Selectors.sH1, CSSProperty.color, "title_h1_color");
		this.addColor(root, builder, Selectors.sH2, CSSProperty.color, "title_h2_color");
		this.addColor(root, builder, Selectors.sH3, CSSProperty.color, "title_h3_color");
		this.addColor(root, builder, Selectors.sH4, CSSProperty.color, "title_h4_color");
		this.addColor(root, builder, Selectors.sH5, CSSProperty.color, "title_h5_color");
		this.addColor(root, builder, Selectors.sH6, CSSProperty.color, "title_h6_color");
		this.addColor(root, builder, Selectors.sBody, CSSProperty.color, "font_color");
		// body background color
		this.addColor(root, builder, Selectors.sBody, CSSProperty.background_color, "body_background_color");

		this.addColor(root, builder, Selectors.sFooter, CSSProperty.color, "footer_text_color");

		this.addColor(root, builder, Selectors.sFooterLinkNormal, CSSProperty.color, "footer_defaultColor");
		this.addColor(root, builder, Selectors.sFooterLinkHover, CSSProperty.color, "footer_hover_color");

		this.addColor(root, builder, Selectors.sLink, CSSProperty.color, "link_default_color");
		this.addColor(root, builder, Selectors.sLinkHover, CSSProperty.color, "link_hover_color");

		this.addColor(root, builder, Selectors.sLinkVisited, CSSProperty.color, "link_visited_color");
		this.addColor(root, builder, Selectors.sHorizontalActiveItem, CSSProperty.color,
				"nav_activeItem_color");
		// Shortcuts
		this.addColor(root, builder, Selectors.sShortcutsLinkNormal, CSSProperty.color, "shortcuts_defaultColor");
		this.addColor(root, builder, Selectors.sShortcutsLinkHover, CSSProperty.color, "shortcuts_hoverColor");

		// Breadcrumb
		this.addColor(root, builder, Selectors.sBreadcrumb, CSSProperty.color, "breadcrumb_label_color");
		this.addColor(root, builder, Selectors.sBreadrumbLinkNormal, CSSProperty.color,
				"breadcrumb_defaultColor");
		this.addColor(root, builder, Selectors.sBreadcrumbLinkHover, CSSProperty.color, "breadcrumb_hover_color");
		this.addColor(root, builder, Selectors.sBreadcrumbLinkActiveItem, CSSProperty.color,
				"breadcrumb_activeColor");

		// Image Gallery
		this.addColor(root, builder, Selectors.sGalleryImg, CSSProperty.color,
				"imageGallery_border_color");

		// formular border color
		this.addColor(root, builder, SelectorFactory.create("form_border_color"), CSSProperty.color,
				"form_border_color");

		// hit count background color
		this.addColor(root, builder, SelectorFactory.create("hitcount_background_color"),
				CSSProperty.background_color, "hitcount_background_color");

	}

	/**
	 * Adds CSS background images keyed by selector plus background_image, then four named images
	 * keyed by plain strings.
	 */
	private void addImages(final IModelRoot root, final IVariableStoreBuilder builder) {
		// CSS-Bilder
		for (final Illustrations illustration : Illustrations.values()) {
			// headerImage and siteidImage get no CSS-keyed entry. Every other illustration gets
			// its selector key, its image id and UI name, flags false and true, and an empty
			// PicSize(0, 0).
			if (illustration.equals(Illustrations.headerImage) || illustration.equals(Illustrations.siteidImage)) {
				continue;
			} else {
				builder.addImage(this.createKey(illustration.getSelector(), CSSProperty.background_image),
						illustration.getImageId(), illustration.getUIname(), false, true, new PicSize(0, 0));

			}

		}
		// The header and logo entries use the opposite flag pair, true and false, and carry sizes
		// computed from the model, so their images must be in the repository.
		builder.addImage(this.createKey("header"), ImageIdFactory.createString("header"),
				"Kopfbild", true, false, this.getHeaderPicSize(root));
		builder.addImage(this.createKey("logo"), ImageIdFactory.createString("logo"), "Logo",
				true, false, this.getSiteIdPicSize(root));
		builder.addImage(this.createKey("teaserDefault"), ImageIdFactory.createString("teaserDefault"),
				"Seitenillustration", true, false, new PicSize(0, 0));

		// This entry is flagged like the loop entries (false, true) and carries no size.
		builder.addImage(this.createKey("lupe"), ImageIdFactory.createString("lupe"), "Such-Icon", false,
				true, new PicSize(0, 0));

	}

	/***
	 *
	 * @param root
	 * @param selector
	 * @return size in px
	 */
	private float calculaeTopPicSize(final IModelRoot root, final ISelector selector) {
		// Computes the usable width in px as the site container width minus the horizontal padding
		// of the container, and minus the margins and padding of the given selector.
		final ICSSModel model = root.getCSSModel();
		final CSSFile cssFile = model.getCSSForStage(CSSStage.common);
		final ISize siteContainerWidth = this.getSize(cssFile, Selectors.sSiteContainer, CSSProperty.width);

		final ISize siteContainerPaddingLeft =
				this.getSize(cssFile, Selectors.sSiteContainer, CSSProperty.padding_left);
		final ISize siteContainerPaddingRight =
				this.getSize(cssFile, Selectors.sSiteContainer, CSSProperty.padding_right);

		final ISize marginLeft = this.getSize(cssFile, selector, CSSProperty.margin_left);

		final ISize marginRight = this.getSize(cssFile, selector, CSSProperty.margin_right);

		final ISize paddingLeft = this.getSize(cssFile, selector, CSSProperty.padding_left);
		final ISize paddingRight = this.getSize(cssFile, selector, CSSProperty.padding_right);
		// TODO border left / right

		// calculate the size
		final ISize size = LengthSize.add(SizeUnit.px, siteContainerPaddingLeft
				, siteContainerPaddingRight, marginLeft, marginRight, paddingLeft, paddingRight);

		return siteContainerWidth.asLenght().getValue()
				- size.asLenght().getValue();

	}

	/**
	 * This key form ties an image to a CSS selector and property, while the string form below
	 * names it freely.
	 */
	private IVariableKey createKey(final ISelector selector, final CSSProperty property) {
		return new CSSvariableKey(selector, property);
	}

	private IVariableKey createKey(final String key) {
		return new StringVariableKey(key);
	}

	/**
	 * The header's width is limited by the space left inside the site container around
	 * Selectors.sHeader.
	 */
	private PicSize getHeaderPicSize(final IModelRoot root) {
		return this.getSizeForPic(root, ImageIdFactory.createString("header"),
				this.calculaeTopPicSize(root, Selectors.sHeader));
	}

	private PicSize getSiteIdPicSize(final IModelRoot root) {
		return this.getSizeForPic(root, ImageIdFactory.createString("logo"),
				this.calculaeTopPicSize(root, Selectors.sSiteId));
	}

	/**
	 * Reads the raw value object from the selector's block in the CSS file. A value that is not a
	 * SizeValue throws ClassCastException.
	 */
	private ISize getSize(final CSSFile cssFile, final ISelector selector, final CSSProperty property) {

		final SizeValue<?> value = (SizeValue<?>) cssFile.getBlock(selector).getValueObject(property);
		return value.getValue();
	}

	/**
	 * Loads the image from the repository and returns a width capped by the container, along with
	 * the image's own full height, which is not scaled to match.
	 */
	private PicSize getSizeForPic(final IModelRoot root, final IImageId imageId,
			final float containerWidth) {
		final IImage image = root.getImageRepo().getImage(imageId);

		final BufferedImage buffImage = image.getSource().getImage();
		final int imageWidth = buffImage.getWidth();
		// use less than containerWidth or width of pic
		return new PicSize(Math.min((int) containerWidth, imageWidth), buffImage.getHeight());
	}

	/**
	 * Always sets 185 x 130, whatever the model holds.
	 */
	private void setSidePic(final IVariableStoreBuilder builder) {
		// Side Picture
		builder.setSidePic(new PicSize(185, 130));
	}

}
