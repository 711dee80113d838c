package ch.peldenia.util.operations;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An undoable operation whose execute, undo and redo run performExecute, performUndo and
 * performRedo and return OK; they declare no checked exception.
 */
public abstract class AbstractUndoOperation extends AbstractOperation {

	public AbstractUndoOperation(String label) {
		super(label);
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
		performExecute();
		return Status.OK_STATUS;
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
		performUndo();
		return Status.OK_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
		performRedo();
		return Status.OK_STATUS;
	}

	protected abstract void performExecute();

	protected abstract void performUndo();

	protected abstract void performRedo();
}
