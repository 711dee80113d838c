/*
 * Holds the state of a size description: size type, preset dimension, custom width and height, and
 * a max-fill flag. Every change method first compares with the current value and returns early if
 * nothing differs. Otherwise it stores the value, passes the entity to trx.update and sends
 * PROPERTY_CHANGED. The private getSize picks the effective size by type, and asClipping and
 * getActiveWidth both read from it. The ordinal setters and plain setters skip the transaction and
 * the notification; create and copy use them to fill fresh instances.
 */
package ch.peldenia.image.sizedesc.internal;

import ch.peldenia.core.model.Entity;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.sizedesc.ISizeDescription;
import ch.peldenia.image.sizedesc.SizeType;

import org.eclipse.swt.graphics.Point;

public class SizeDescription extends Entity implements ISizeDescription {

	public static SizeDescription create(IEntity parent) {
		SizeDescription result = new SizeDescription();
		result.init(parent);
		return result;
	}

	private int fWidth;
	private SizeType fSizeType;
	private Dimension fDimension;
	private int fHeight;
	private boolean fMaxFill;

	@Override
	public Clipping asClipping() {
		Point size = getSize();
		return new Clipping(size.x, size.y);
	}

	@Override
	public void changeDimension(IUpdateTransaction trx, Dimension value) {
		// Enum constants are singletons, so an identity comparison is enough to detect "no
		// change".
		if (fDimension == value)
			return;

		fDimension = value;
		trx.update(this);
		notify(trx, PROPERTY_CHANGED);
	}

	@Override
	public void changeMaxFil(IUpdateTransaction trx, boolean value) {
		if (fMaxFill == value)
			return;

		fMaxFill = value;
		trx.update(this);
		notify(trx, PROPERTY_CHANGED);
	}

	@Override
	public void changeSize(IUpdateTransaction trx, Point value) {
		// The point must not be null. Both axes are compared, so a change on either one alone
		// still triggers an update.
		if (fWidth == value.x && fHeight == value.y)
			return;

		setWidth(value.x);
		setHeight(value.y);
		trx.update(this);
		notify(trx, PROPERTY_CHANGED);
	}

	@Override
	public void changeSizeType(IUpdateTransaction trx, SizeType value) {
		if (fSizeType == value)
			return;

		fSizeType = value;
		trx.update(this);
		notify(trx, PROPERTY_CHANGED);
	}

	@Override
	public ISizeDescription copy(IUpdateTransaction trx, IEntity parent) {
		SizeDescription result = SizeDescription.create(parent);

		// The copy is passed to trx.save while it still holds init's defaults. Its fields are then
		// overwritten from this instance without further update or notify calls.
		trx.save(result);

		// The enums are copied through their ordinals, which throws a NullPointerException if this
		// instance's dimension or size type is null.
		result.setDimensionOrdinal(fDimension.ordinal());
		result.setSizeTypeOrdinal(fSizeType.ordinal());
		result.setWidth(fWidth);
		result.setHeight(fHeight);
		result.setMaxFill(fMaxFill);

		return result;
	}

	@Override
	public int getActiveWidth() {
		return getSize().x;
	}

	@Override
	public Dimension getDimension() {
		return fDimension;
	}

	public int getDimensionOrdinal() {
		return fDimension.ordinal();
	}

	@Override
	public int getHeight() {
		return fHeight;
	}

	@Override
	public SizeType getSizeType() {
		return fSizeType;
	}

	public int getSizeTypeOrdinal() {
		return fSizeType.ordinal();
	}

	@Override
	public String getTypeId() {
		return ISizeDescription.TYPE_ID;
	}

	@Override
	public int getWidth() {
		return fWidth;
	}

	@Override
	public boolean isMaxFill() {
		return fMaxFill;
	}

	public void setDimensionOrdinal(int ordinal) {
		// An ordinal outside the range of Dimension.values() throws
		// ArrayIndexOutOfBoundsException.
		fDimension = Dimension.values()[ordinal];
	}

	public void setHeight(int height) {
		fHeight = height;
	}

	/**
	 * A null value leaves the current flag unchanged instead of resetting it.
	 */
	public void setMaxFill(Boolean value) {
		if (value == null)
			return;
		fMaxFill = value.booleanValue();
	}

	public void setSizeTypeOrdinal(int ordinal) {
		fSizeType = SizeType.values()[ordinal];
	}

	public void setWidth(int width) {
		fWidth = width;
	}

	/**
	 * Example: in stDimension mode the size comes from fDimension.asPoint(). In stCustom mode with
	 * width 800 and height 600 it returns (800, 600), even if fDimension still names another
	 * preset.
	 */
	private Point getSize() {
		switch (fSizeType) {
			case stDimension:
				return fDimension.asPoint();
			case stCustom:
				return new Point(getWidth(), getHeight());
			default:
				return new Point(0, 0);
		}
	}

	/**
	 * Defaults to stDimension with d960x720. Width and height are also seeded from that dimension,
	 * so switching to stCustom first yields the same 960-by-720 size.
	 */
	private void init(final IEntity parent) {
		super.init();
		setParent(parent);
		setSizeTypeOrdinal(SizeType.stDimension.ordinal());
		final Dimension defaultDimension = Dimension.d960x720;
		setDimensionOrdinal(defaultDimension.ordinal());
		setWidth(defaultDimension.getWidth());
		setHeight(defaultDimension.getHeight());
	}
}
