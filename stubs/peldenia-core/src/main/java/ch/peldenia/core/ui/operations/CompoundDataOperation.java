// Stand-in for the host editor ch.peldenia.core (not in this repository): runs its operations in one transaction,
// undoing them in reverse order.
package ch.peldenia.core.ui.operations;

import ch.peldenia.core.services.data.IUpdate;

import java.util.ArrayList;
import java.util.List;

public class CompoundDataOperation extends AbstractDataUndoOperation {
	private final String fLabel;
	private final List<AbstractDataUndoOperation> fOperations = new ArrayList<>();

	public CompoundDataOperation(String label, boolean unused1, boolean unused2) {
		fLabel = label;
	}

	public void add(AbstractDataUndoOperation operation) {
		fOperations.add(operation);
	}

	@Override
	public String getLabel() {
		return fLabel;
	}

	@Override
	protected IUpdate getExecuteUpdate() {
		return trx -> fOperations.forEach(each -> each.getExecuteUpdate().run(trx));
	}

	@Override
	protected IUpdate getRedoUpdate() {
		return trx -> fOperations.forEach(each -> each.getRedoUpdate().run(trx));
	}

	@Override
	protected IUpdate getUndoUpdate() {
		return trx -> {
			for (int i = fOperations.size() - 1; i >= 0; i--) {
				fOperations.get(i).getUndoUpdate().run(trx);
			}
		};
	}
}
