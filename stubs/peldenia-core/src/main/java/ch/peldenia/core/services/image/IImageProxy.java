// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.services.image;

import org.eclipse.swt.graphics.Image;

public interface IImageProxy {

	Image createImage();
}
