// Stand-in for the host editor ch.peldenia.core (not in this repository): a project resource shown in the resource view.
package ch.peldenia.core.ui.views.resource.element;

import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.model.resource.IProjectResource;

public class ResourceElement implements IMediaElement {
	private final IProjectResource fResource;
	private final IImageSource fImageSource;

	public ResourceElement(IProjectResource resource, IImageSource imageSource) {
		fResource = resource;
		fImageSource = imageSource;
	}

	@Override
	public IImageSource getImageSource() {
		return fImageSource;
	}

	public IProjectResource getResource() {
		return fResource;
	}
}
