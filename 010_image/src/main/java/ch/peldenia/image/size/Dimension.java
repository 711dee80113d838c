/*
 * A fixed catalogue of image sizes, each with a width and height in pixels, a display label, and a
 * thumbnail or normal category. The static methods normal, thumbnails and thumbnailsSquaredOnly
 * select constants by handing a shared Filter to LabelEnumHelper. The squared-only list keeps
 * entries whose width equals their height, so it keeps d64x64 but drops d64x48. Each constant also
 * renders its width as a CSS class name, a CSS rule and an inline style. All three use the width
 * alone, so d640x360 and d640x480 produce the same class.
 */
package ch.peldenia.image.size;

import ch.peldenia.image.nls.Messages;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.ui.util.ILabelEnumFilter;
import ch.peldenia.ui.util.LabelEnumHelper;

import java.util.List;

import org.eclipse.swt.graphics.Point;

public enum Dimension implements ILabelEnum {
	/**
	 * The constructor arguments are the label, the category, the width (x) and then the height
	 * (y), so d32x42 is 32 wide and 42 tall.
	 */
	d32x32(Messages.Dimension_0, Category.thumbnail, 32, 32),

	d32x42(Messages.Dimension_1, Category.thumbnail, 32, 42),

	d64x48(Messages.Dimension_2, Category.thumbnail, 64, 48),

	d64x64(Messages.Dimension_3, Category.thumbnail, 64, 64),

	d64x85(Messages.Dimension_4, Category.thumbnail, 64, 85),

	d66x100(Messages.Dimension_5, Category.thumbnail, 66, 100),

	d85x128(Messages.Dimension_6, Category.thumbnail, 85, 128),

	d100x66(Messages.Dimension_7, Category.thumbnail, 100, 66),

	d100x75(Messages.Dimension_8, Category.thumbnail, 100, 75),

	d100x100(Messages.Dimension_9, Category.thumbnail, 100, 100),

	d128x85(Messages.Dimension_10, Category.thumbnail, 128, 85),

	d96x128(Messages.Dimension_11, Category.thumbnail, 96, 128),

	d128x96(Messages.Dimension_12, Category.thumbnail, 128, 96),

	d128x128(Messages.Dimension_13, Category.thumbnail, 128, 128),

	/**
	 * From here to the end every entry is in the normal category, and all entries above are
	 * thumbnails.
	 */
	d320x240(Messages.Dimension_14, Category.normal, 320, 240),

	d480x360(Messages.Dimension_15, Category.normal, 480, 360),

	d640x360(Messages.Dimension_16, Category.normal, 640, 360),

	d640x480(Messages.Dimension_17, Category.normal, 640, 480),

	d800x600(Messages.Dimension_18, Category.normal, 800, 600),

	d830x360(Messages.Dimension_19, Category.normal, 830, 360),

	d960x360(Messages.Dimension_20, Category.normal, 960, 360),

	d960x720(Messages.Dimension_21, Category.normal, 960, 720),

	d1024x768(Messages.Dimension_22, Category.normal, 1024, 768);

	public static enum Category {
		thumbnail, normal;
	}

	private static class Filter implements ILabelEnumFilter<Dimension> {

		public static Filter byCategory(final Category category) {
			return new Filter(category, false);
		}

		public static Filter byCategorySquaredOnly(final Category category) {
			return new Filter(category, true);
		}

		private final Category fCategory;
		private final boolean fSquaredOnly;

		private Filter(final Category category, final boolean squaredOnly) {
			this.fCategory = category;
			this.fSquaredOnly = squaredOnly;
		}

		@Override
		public boolean accept(final Dimension value) {
			// The category is checked first, so a value from the other category is rejected even
			// when it is square. Only after the category matches does fSquaredOnly decide between
			// accepting everything and accepting squares only.
			if (value.getCategory() != this.fCategory) {
				return false;
			} else if (!fSquaredOnly) {
				return true;
			} else {
				return value.isSquare();
			}
		}

	}

	/**
	 * Only getCssClass uses this prefix; getCssRule writes the same text literally. The class name
	 * and the rule selector match only while both stay "width-".
	 */
	private static final String CSS_WIDTH = "width-";

	private final Category fCategory;

	private final String fLabel;

	private final int fX;

	private final int fY;

	/**
	 * These filters are built once during class initialisation and reused by every call to the
	 * list methods, since a Filter holds only final fields.
	 */
	private static Filter thumbnailFilter = Filter.byCategory(Category.thumbnail);
	private static Filter normalFilter = Filter.byCategory(Category.normal);
	private static Filter squaredThumbnailFilter = Filter.byCategorySquaredOnly(Category.thumbnail);

	public static List<Dimension> normal() {
		return LabelEnumHelper.filter(Dimension.class, normalFilter);
	}

	public static List<Dimension> thumbnails() {
		return LabelEnumHelper.filter(Dimension.class, thumbnailFilter);
	}

	public static List<Dimension> thumbnailsSquaredOnly() {
		return LabelEnumHelper.filter(Dimension.class, squaredThumbnailFilter);
	}

	Dimension(final String label, final Category category, final int x, final int y) {
		this.fLabel = label;
		this.fCategory = category;
		this.fX = x;
		this.fY = y;
	}

	public Point asPoint() {
		return new Point(this.fX, this.fY);
	}

	public Category getCategory() {
		return fCategory;
	}

	/**
	 * For example, d320x240 gives "width-320", and the height plays no part.
	 */
	public String getCssClass() {
		return new StringBuilder(CSS_WIDTH).append(getWidth()).toString();
	}

	/**
	 * For example d800x600 gives ".width-800{ width: 800px; }".
	 */
	public String getCssRule() {
		return new StringBuilder(".width-").append(getWidth()).append("{ width: ").append(getWidth()).append("px; }").toString();
	}

	public int getHeight() {
		return this.fY;
	}

	@Override
	public String getLabel() {
		return this.fLabel;
	}

	public int getWidth() {
		return this.fX;
	}

	/**
	 * For example, d800x600 gives the attribute text style="width: 800px;".
	 */
	public String getWidthAsInlineStyle() {
		return new StringBuilder("style=\"width: ").append(getWidth()).append("px;\"").toString();
	}

	public boolean isSquare() {
		if (getWidth() == getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isVisible() {
		// This always returns true, so no constant is ever reported as hidden.
		return true;
	}

}
