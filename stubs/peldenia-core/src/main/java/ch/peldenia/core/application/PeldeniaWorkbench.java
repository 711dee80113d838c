// Stand-in for the host editor ch.peldenia.core (not in this repository): runs operations through the Eclipse operation history.
package ch.peldenia.core.application;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;

public class PeldeniaWorkbench {

	public static void executeOperation(IUndoableOperation operation, IUndoContext[] contexts) {
		for (IUndoContext each : contexts) {
			operation.addContext(each);
		}
		try {
			OperationHistoryFactory.getOperationHistory().execute(operation, null, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	private PeldeniaWorkbench() {
	}
}
