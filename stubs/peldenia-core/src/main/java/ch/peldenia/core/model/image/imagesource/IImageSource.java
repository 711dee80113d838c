// Stand-in for the host editor ch.peldenia.core (not in this repository): where an image comes from.
package ch.peldenia.core.model.image.imagesource;

import org.eclipse.swt.graphics.Point;

public interface IImageSource {

	Point getSize();
}
