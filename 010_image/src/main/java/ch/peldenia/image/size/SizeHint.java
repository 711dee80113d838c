/*
 * Preferred width and height plus minimum and maximum bounds that forceWidth and forceHeight clamp
 * values into. Without explicit bounds the range is 1 to 5000 in both directions, and the
 * no-argument form prefers 128x128.
 */
package ch.peldenia.image.size;

import ch.peldenia.api.image.size.ISizeHint;

import org.eclipse.swt.graphics.Point;

public class SizeHint implements ISizeHint {

	private final int fWidth;
	private final int fHeight;
	/**
	 * Bounds are not final so createWithNewWidthAndHeight can overwrite them in a fresh hint after
	 * construction.
	 */
	private int fMaxWidth;
	private int fMinWidth;
	private int fMaxHeight;
	private int fMinHeight;

	public SizeHint() {
		this(128, 128);
	}

	public SizeHint(final int width, final int height) {
		this(width, height, 5000, 1, 5000, 1);
	}

	public SizeHint(final int width, final int height, final int maxWidth, final int minWidth, final int maxHeight, final int minHeight) {
		this.fWidth = width;
		this.fMaxWidth = maxWidth;
		this.fMinWidth = minWidth;
		this.fHeight = height;
		this.fMaxHeight = maxHeight;
		this.fMinHeight = minHeight;
	}

	public SizeHint(final Point size) {
		this(size.x, size.y);
	}

	/**
	 * The new hint takes the given preferred size but keeps this hint's bounds instead of the 1 to
	 * 5000 defaults the Point constructor would set.
	 */
	public ISizeHint createWithNewWidthAndHeight(final Point widthAndHeight) {
		final SizeHint result = new SizeHint(widthAndHeight);
		result.fMinWidth = getMinWidth();
		result.fMaxWidth = getMaxWidth();
		result.fMaxHeight = getMaxHeight();
		result.fMinHeight = getMinHeight();
		return result;
	}

	/**
	 * Caps at the maximum first, then raises to the minimum, so with defaults 6000 becomes 5000
	 * and 0 becomes 1; if a minimum exceeds the maximum, the minimum wins.
	 */
	@Override
	public int forceHeight(final int height) {
		final int result = Math.min(height, this.fMaxHeight);
		return Math.max(result, this.fMinHeight);
	}

	@Override
	public int forceWidth(final int width) {
		final int result = Math.min(width, this.fMaxWidth);
		return Math.max(result, this.fMinWidth);
	}

	@Override
	public int getHeight() {
		return this.fHeight;
	}

	public int getMaxHeight() {
		return this.fMaxHeight;
	}

	public int getMaxWidth() {
		return this.fMaxWidth;
	}

	public int getMinHeight() {
		return this.fMinHeight;
	}

	public int getMinWidth() {
		return this.fMinWidth;
	}

	@Override
	public int getWidth() {
		return this.fWidth;
	}

	/**
	 * Strict comparison: a hint of height 100 is not smaller than 100.
	 */
	public boolean isHeightSmallerThan(final int height) {
		if (this.fHeight < height) {
			return true;
		}
		return false;
	}

	public boolean isWidthSmallerThan(final int width) {
		if (this.fWidth < width) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("width:").append(this.fWidth).append(" height:").append(this.fHeight).append("\n").append("maxWidht:")
				.append(this.fMaxWidth).append(" minWidth:").append(this.fMinWidth).append("\n").append("maxHeight:").append(this.fMaxHeight)
				.append("minHeight:").append(this.fMinHeight).append("\n\n").toString();
	}
}
