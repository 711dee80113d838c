package ch.peldenia.designer.core.services.undo.operations;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.util.operations.AbstractUndoOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * operatione, um ein einzelnen Undo-Stack-Eintrag (operatione) so realisieren zu können, dass
 * mehrere ICommand eine Einheit darauszeugen. D.h. z.B. wenn mehrere Commands hinter den Kulissen ausgeführt 
 * wurden und mit einem einzigen Undo rückgängig gemacht werden sollen.
 */
public final class MultiCommandOperation extends AbstractUndoOperation {
	private final List<CommandOperation> fOperation;
	
	public MultiCommandOperation(String label) {
		super(label);
		fOperation = new ArrayList<CommandOperation>();
	}
	
	/**
	 * Each command goes through CommandOperation.create, so a PersistentCommand is wrapped here
	 * too. The label belongs to the sub-operation, not to this entry.
	 */
	public void add(ICommand command, String label){
		fOperation.add(CommandOperation.create(command, label));
	}
	
	/**
	 * True until the first add.
	 */
	public boolean isEmpty(){
		return fOperation.isEmpty();
	}
	
	@Override
	protected void performExecute() {
		for (CommandOperation operation : fOperation) {			
			operation.execute(null, null);
		}
	}

	@Override
	protected void performRedo() {
		for (CommandOperation operation : fOperation) {			
			operation.redo(null, null);
		}
	}

	@Override
	protected void performUndo() {
		// Undo runs the sub-operations in reverse insertion order, the opposite of execute. Each one
		// runs its own stored command.
		for (int i = fOperation.size() - 1; i >= 0; i--) {
			fOperation.get(i).undo(null, null);
		}
	}

}
