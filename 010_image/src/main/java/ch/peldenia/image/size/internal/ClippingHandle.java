/*
 * A mutable holder for a Clipping value. Each mutator replaces fClipping with the Clipping
 * returned by one of Clipping's own operations or its builder. Every mutator except an
 * early-returning setWidth or setHeight sets the dirty flag before the replacement. Nothing here
 * clears the flag, so isDirty tells whether such a change has happened since construction. Only
 * setWidth and setHeight notify registered listeners, and only when the new value differs from the
 * current one. Every getter reads from the current Clipping.
 */
package ch.peldenia.image.size.internal;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.IClippingChangeListener;
import ch.peldenia.image.size.IClippingHandle;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class ClippingHandle implements IClippingHandle {

	private Clipping fClipping;
	private boolean fDirty = false;
	private final ListenerList<IClippingChangeListener> fListeners = new ListenerList<IClippingChangeListener>();

	/**
	 * This keeps the given reference as is and starts with the dirty flag false and no listeners.
	 */
	public ClippingHandle(final Clipping clipping) {
		fClipping = clipping;
	}

	public ClippingHandle(final int x, final int y, final int width, final int height, final double scale, final int rotate) {
		this(new Clipping(x, y, width, height, scale, rotate));
	}

	@Override
	public IDisposable addChangeListener(final IClippingChangeListener listener) {
		// Listeners added here are the ones that setWidth and setHeight iterate over.
		return fListeners.add(listener);
	}

	@Override
	public Clipping asClipping() {
		return fClipping;
	}

	@Override
	public void centerIn(final Rectangle rect) {
		// The handle is marked dirty before the Clipping call, so the flag stays set even if that
		// call throws.
		dirty();
		fClipping = fClipping.centerIn(rect);
	}

	@Override
	public void centerScale(final Rectangle rectangle, final boolean maxFill) {
		dirty();
		fClipping = fClipping.centerScale(rectangle, maxFill);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ClippingHandle other = (ClippingHandle) obj;
		// Equality compares only the current Clipping and ignores the dirty flag and the
		// listeners.
		return fClipping.equals(other.asClipping());
	}

	@Override
	public void forceConstraints(final ISizeHint sizeHint) {
		// Width and height pass through the hint separately, both read from the size before the
		// change. The builder then replaces only the size, and unlike setWidth and setHeight no
		// listener is told.
		final Point size = new Point(sizeHint.forceWidth(getWidth()), sizeHint.forceHeight(getHeight()));
		dirty();
		fClipping = Clipping.createFrom(fClipping).setSize(size).build();
	}

	@Override
	public IClippingHandle getCopy() {
		// The copy refers to the same Clipping object but starts with the dirty flag false and no
		// listeners.
		return new ClippingHandle(fClipping);
	}

	@Override
	public int getHeight() {
		return fClipping.getHeight();
	}

	@Override
	public int getRotate() {
		return fClipping.getRotate();
	}

	@Override
	public double getScale() {
		return fClipping.getScale();
	}

	@Override
	public Point getSize() {
		return fClipping.getSize();
	}

	@Override
	public int getWidth() {
		return fClipping.getWidth();
	}

	@Override
	public double getX() {
		return fClipping.getX();
	}

	@Override
	public double getY() {
		return fClipping.getY();
	}

	@Override
	public int hashCode() {
		// A constant hash agrees with equals, because equal handles always return the same value.
		// As a result, every handle falls into the same hash bucket.
		return 14;
	}

	@Override
	public void incrementRotate() {
		dirty();
		fClipping = fClipping.incrementRotate();
	}

	@Override
	public boolean isDirty() {
		return fDirty;
	}

	@Override
	public void originalSize() {
		dirty();
		fClipping = fClipping.originalSize();
	}

	@Override
	public void scale(final double scale) {
		dirty();
		fClipping = fClipping.scale(scale);
	}

	@Override
	public void scaleDown(final double rate) {
		dirty();
		fClipping = fClipping.scaleDown(rate);
	}

	@Override
	public void scaleOptimal(final Point size) {
		dirty();
		fClipping = fClipping.scaleOptimal(size);
	}

	@Override
	public void scaleToFixedSize(final int width, final int height) {
		dirty();
		fClipping = fClipping.scaleToFixedSize(new Point(width, height));
	}

	@Override
	public void scaleUp(final double rate) {
		dirty();
		fClipping = fClipping.scaleUp(rate);
	}

	@Override
	public void setClipping(final Clipping clipping) {
		dirty();
		fClipping = clipping;
	}

	@Override
	public void setHeight(final int height) {
		// An unchanged height returns at once without marking dirty or notifying. For example,
		// setHeight(100) on a clipping 100 high does nothing.
		if (getHeight() == height) {
			return;
		}
		dirty();
		fClipping = Clipping.createFrom(fClipping).setSize(new Point(getWidth(), height)).build();
		for (final IClippingChangeListener listener : fListeners) {
			// Listeners receive the height read back from the new Clipping, while setWidth passes
			// its argument straight through.
			listener.heightChanged(getHeight());
		}
	}

	@Override
	public void setRotate(final int value) {
		dirty();
		fClipping = Clipping.createFrom(fClipping).setRotate(value).build();
	}

	@Override
	public void setScale(final double rate) {
		dirty();
		fClipping = Clipping.createFrom(fClipping).setScale(rate).build();
	}

	@Override
	public void setWidth(final int width) {
		if (getWidth() == width) {
			return;
		}
		dirty();
		fClipping = Clipping.createFrom(fClipping).setSize(new Point(width, getHeight())).build();
		for (final IClippingChangeListener listener : fListeners) {
			listener.widthChanged(width);
		}
	}

	@Override
	public void setX(final double x) {
		dirty();
		// The cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3, even though getX
		// returns a double.
		fClipping = Clipping.createFrom(fClipping).setX((int) x).build();
	}

	@Override
	public void setY(final double y) {
		dirty();
		fClipping = Clipping.createFrom(fClipping).setY((int) y).build();
	}

	/**
	 * Only mutators call this, and the flag is never reset to false here.
	 */
	private void dirty() {
		this.fDirty = true;
	}

}
