/*
 * Executes a persistent command, then has the dependency manager run the commands that depend on
 * it, then saves the command through the repository. It returns the undo command produced by the
 * first step.
 */
package ch.peldenia.designer.core.model.command.impl;

import ch.peldenia.designer.core.model.command.ICommandExecutor;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.command.repo.IPersistentCommandRepo;

public final class CommandExecutor implements ICommandExecutor {

	private final IPersistentCommandRepo fRepo;

	private final ICommandDepedencyManager fManager;

	public CommandExecutor(ICommandDepedencyManager manager,
			IPersistentCommandRepo repo) {
		this.fManager = manager;
		this.fRepo = repo;
	}

	@Override
	public PersistentCommand execute(final PersistentCommand command) {
		// The order matters: the save runs only after both executions return, so an exception from
		// either one leaves the command unsaved.
		final PersistentCommand undoCommand = command.execute();
		fManager.executeDependentCommand(command.getDependency());
		saveCommand(command);
		return undoCommand;
	}

	private void saveCommand(PersistentCommand command) {
		fRepo.update(command);
	}

}
