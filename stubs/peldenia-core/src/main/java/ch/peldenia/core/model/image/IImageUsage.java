// Stand-in for the host editor ch.peldenia.core (not in this repository): one use of an image source with its clipping.
package ch.peldenia.core.model.image;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;

import org.eclipse.swt.graphics.Point;

public interface IImageUsage extends IEntity {

	IClippingInfo getClippingInfo();

	ImageUsageHandle getHandle();

	ImageUsageHandle getHandle(ISizeHint sizeHint);

	Point getSourceSize();

	String getLabel();

	String getImageType();
}
