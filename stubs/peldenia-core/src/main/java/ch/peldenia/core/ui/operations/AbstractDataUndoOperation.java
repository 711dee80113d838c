// Stand-in for the host editor ch.peldenia.core (not in this repository): an undoable operation whose execute, undo
// and redo each run one update in a data-service transaction.
package ch.peldenia.core.ui.operations;

import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUpdate;
import ch.peldenia.core.services.data.InjectorProvider;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractDataUndoOperation extends AbstractOperation {
	private final IDataService fDataService;

	public AbstractDataUndoOperation() {
		this(InjectorProvider.getInstance(IDataService.class));
	}

	public AbstractDataUndoOperation(IDataService dataService) {
		super("");
		fDataService = dataService;
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		fDataService.execute(getExecuteUpdate());
		return Status.OK_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		fDataService.execute(getRedoUpdate());
		return Status.OK_STATUS;
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		fDataService.execute(getUndoUpdate());
		return Status.OK_STATUS;
	}

	protected abstract IUpdate getExecuteUpdate();

	protected abstract IUpdate getRedoUpdate();

	protected abstract IUpdate getUndoUpdate();
}
