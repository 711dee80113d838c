// Stand-in for the host editor ch.peldenia.core (not in this repository): accepts a dragged list of resource elements
// if the context accepts each of them, and hands dropped lists to the context.
package ch.peldenia.core.model.image.dnd;

import ch.peldenia.core.ui.views.resource.element.IMediaElement;
import ch.peldenia.core.ui.views.resource.element.ResourceElement;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectMediaElementDropStrategy implements IMediaElementDropStrategy {
	private final IMultiSelectMediaElementDropStrategyContext fContext;

	public MultiSelectMediaElementDropStrategy(IMultiSelectMediaElementDropStrategyContext context) {
		fContext = context;
	}

	@Override
	public boolean acceptDrop(Object source) {
		if (!(source instanceof List) || ((List<?>) source).isEmpty()) {
			return false;
		}
		for (Object each : (List<?>) source) {
			if (!(each instanceof ResourceElement) || !fContext.acceptForDrop((ResourceElement) each)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void dropped(Object source) {
		if (acceptDrop(source)) {
			fContext.droppedElements(elements(source));
		}
	}

	@Override
	public void dropped(Object source, int index) {
		if (acceptDrop(source)) {
			fContext.droppedElements(elements(source), index);
		}
	}

	private List<IMediaElement> elements(Object source) {
		List<IMediaElement> result = new ArrayList<>();
		for (Object each : (List<?>) source) {
			result.add((IMediaElement) each);
		}
		return result;
	}
}
