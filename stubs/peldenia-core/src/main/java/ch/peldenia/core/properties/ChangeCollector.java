// Stand-in for the host editor ch.peldenia.core (not in this repository): collects a dialog's changes and commits
// them as one undoable operation (undone in reverse order).
package ch.peldenia.core.properties;

import ch.peldenia.core.application.PeldeniaWorkbench;
import ch.peldenia.core.properties.operation.IDialogOperation;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.properties.dsl.IChangeable;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;

public class ChangeCollector implements ICommitableChangeCollector {
	private static final int EXECUTE = 0;
	private static final int REDO = 1;
	private static final int UNDO = 2;
	private final List<IChangeable> fChanges = new ArrayList<>();

	@Override
	public void add(IChangeable changeable) {
		if (!(changeable instanceof IDialogOperation && ((IDialogOperation) changeable).isNop())) {
			fChanges.add(changeable);
		}
	}

	@Override
	public void commit(ICommitListener listener, String description, IUndoContext... undoContexts) {
		listener.begin();
		List<IChangeable> changes = new ArrayList<>(fChanges);
		fChanges.clear();
		if (!changes.isEmpty()) {
			PeldeniaWorkbench.executeOperation(new AbstractDataUndoOperation() {
				@Override
				public String getLabel() {
					return description;
				}

				@Override
				protected IUpdate getExecuteUpdate() {
					return trx -> changes.forEach(each -> run(each, trx, EXECUTE));
				}

				@Override
				protected IUpdate getRedoUpdate() {
					return trx -> changes.forEach(each -> run(each, trx, REDO));
				}

				@Override
				protected IUpdate getUndoUpdate() {
					return trx -> {
						for (int i = changes.size() - 1; i >= 0; i--) {
							run(changes.get(i), trx, UNDO);
						}
					};
				}
			}, undoContexts);
		}
		listener.end();
	}

	private static void run(IChangeable change, IUpdateTransaction trx, int mode) {
		if (!(change instanceof IDialogOperation)) {
			((ValueChange<?>) change).run(trx, mode == UNDO);
		} else if (mode == EXECUTE) {
			((IDialogOperation) change).execute(trx);
		} else if (mode == REDO) {
			((IDialogOperation) change).redo(trx);
		} else {
			((IDialogOperation) change).undo(trx);
		}
	}
}
