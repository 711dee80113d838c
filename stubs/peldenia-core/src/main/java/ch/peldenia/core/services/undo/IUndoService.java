// Stand-in for the host editor ch.peldenia.core (not in this repository): one undo context per aggregate.
package ch.peldenia.core.services.undo;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;

public interface IUndoService {

	IUndoContext getContextForAggregate(Object aggregate);

	class Default implements IUndoService {
		private final Map<Object, IUndoContext> fContexts = new HashMap<>();

		@Override
		public IUndoContext getContextForAggregate(Object aggregate) {
			return fContexts.computeIfAbsent(aggregate, ObjectUndoContext::new);
		}
	}
}
