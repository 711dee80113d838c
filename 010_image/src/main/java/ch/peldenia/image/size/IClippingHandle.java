/*
 * Mutable handle around a Clipping through which callers move, resize, scale, rotate and center a
 * clip region and read its values back. Implementations such as ClippingHandle replace the held
 * Clipping on each edit, report through isDirty whether edits happened, and notify registered
 * change listeners of width and height changes; asClipping returns the current value.
 */
package ch.peldenia.image.size;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.util.model.dispose.IDisposable;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public interface IClippingHandle {

	void centerIn(Rectangle rectangle);

	IDisposable addChangeListener(IClippingChangeListener listener);

	IClippingHandle getCopy();

	void incrementRotate();

	void originalSize();

	void scale(double scale);

	void scaleDown(double rate);

	void scaleOptimal(Point size);

	void scaleUp(double rate);

	int getWidth();

	void setWidth(int width);

	void setHeight(int height);

	int getHeight();

	int getRotate();

	Clipping asClipping();

	void setRotate(int value);

	void setClipping(Clipping clipping);

	double getScale();

	void setScale(double rate);

	double getX();

	void setX(double x);

	double getY();

	void setY(double y);

	Point getSize();

	boolean isDirty();

	void forceConstraints(ISizeHint sizeHint);

	void scaleToFixedSize(int width, int height);

	void centerScale(Rectangle rectangle, boolean maxFill);
}
