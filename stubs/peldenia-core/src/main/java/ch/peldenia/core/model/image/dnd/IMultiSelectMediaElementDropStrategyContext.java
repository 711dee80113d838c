// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.model.image.dnd;

import ch.peldenia.core.ui.views.resource.element.IMediaElement;
import ch.peldenia.core.ui.views.resource.element.ResourceElement;

import java.util.List;

public interface IMultiSelectMediaElementDropStrategyContext {

	boolean acceptForDrop(ResourceElement element);

	void droppedElements(List<IMediaElement> mediaElements);

	void droppedElements(List<IMediaElement> mediaElements, int insertAt);
}
