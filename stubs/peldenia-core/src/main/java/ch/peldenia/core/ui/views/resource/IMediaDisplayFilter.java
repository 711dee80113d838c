// Stand-in for the host editor ch.peldenia.core (not in this repository): which resources an image picker offers.
package ch.peldenia.core.ui.views.resource;

import ch.peldenia.core.model.resource.IProjectResource;

public interface IMediaDisplayFilter {

	boolean include(IProjectResource resource);

	boolean includeIcons();
}
