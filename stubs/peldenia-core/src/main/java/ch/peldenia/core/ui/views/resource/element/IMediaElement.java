// Stand-in for the host editor ch.peldenia.core (not in this repository): an element of the host's resource view.
package ch.peldenia.core.ui.views.resource.element;

import ch.peldenia.core.model.image.imagesource.IImageSource;

public interface IMediaElement {

	IImageSource getImageSource();
}
