package ch.peldenia.designer.core.services.undo.operations;

import ch.peldenia.designer.core.model.command.ExecutorCommand;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.util.operations.AbstractUndoOperation;

import org.apache.commons.lang.NullArgumentException;

public class CommandOperation extends AbstractUndoOperation {
	/**
	 * Not final: every run replaces it with the command that execute returned.
	 */
	private ICommand fCommand;

	/**
	 * A PersistentCommand is wrapped with ExecutorCommand.create. Any other command is used as
	 * given.
	 */
	public static CommandOperation create(ICommand command, String label){
		ICommand commandToExecute;
		if (command instanceof PersistentCommand) {
			commandToExecute = ExecutorCommand.create((PersistentCommand) command);
		} else {
			commandToExecute = command;
		}
		return new CommandOperation(commandToExecute, label);
	}
	
	public CommandOperation(ICommand command, String label) {
		super(label);
		if (command == null) {
			throw new NullArgumentException("command");
		}
		fCommand = command;
	}

	/**
	 * Führt den ICommand dieser operatione aus und überschreibt diesen dieses mit sich selbst, da sich dieser nachfolgend ändern kann.
	 * 
	 * <p>
	 * Ein ICommand kann sich immer wieder für die Ausführung ändern z.B. ein Component-Move operatione führt dazu, dass sich das
	 * Model verändert hat und damit wieder ein neuer ICommand benötigt wird, um den selben Befehl (Component verschieben), aber 
	 * dabei nun veränderten Model auszuführen.
	 * Dabei kann sich der nachfolgend ausgeführte ICommand derselbe bleiben.
	 */
	protected void performExecute() {
		// The returned command is the one for the next run. Undo and redo both just run the stored
		// command, so runs must alternate do and undo in order.
		fCommand = fCommand.execute();
	}

	@Override
	protected void performRedo() {
		performExecute();
	}

	@Override
	protected void performUndo() {
		performExecute();
	}
}
