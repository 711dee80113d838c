/*
 * Tracks, for each command type, the command last saved to the store, and replaces it when a new
 * command of that type is persisted. update hands an IUpdate to the IUpdater. When that update
 * runs in a transaction, it deletes the previous command of the same type and deletes tracked
 * commands whose type contains any of the command's additional types. It then saves the new
 * command and records it. pushExistingCommand seeds the map with commands already in the store, so
 * later updates replace them.
 */
package ch.peldenia.designer.core.model.command.repo.impl;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.command.repo.IPersistentCommandRepo;
import ch.peldenia.designer.core.model.project.IUpdater;
import ch.peldenia.memoria.ITransaction;
import ch.peldenia.memoria.IUpdate;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PersistentCommandRepo implements IPersistentCommandRepo {

	/**
	 * Holds one entry per type, and a newer command overwrites the older one.
	 */
	private final Map<ICommandType, PersistentCommand> fExecutedCommands;

	private final IUpdater fUpdateable;

	public PersistentCommandRepo(IUpdater updateable) {
		this.fExecutedCommands = new HashMap<>();
		this.fUpdateable = updateable;
	}

	/**
	 * to notify the manager of an existing command in the objectstore
	 * 
	 * @param command in the Objectstore
	 */
	public void pushExistingCommand(PersistentCommand command) {
		this.fExecutedCommands.put(command.getCommandType(), command);
	}

	@Override
	public void update(final PersistentCommand command) {
		fUpdateable.update(createUpdate(command));
	}

	/**
	 * removes all additional command from the db which are an extension of the given commandTypes
	 * 
	 * @param additionalCommansToRemove
	 * @param transaction
	 */
	protected void removeAdditionalCommands(Collection<ICommandType> additionalCommansToRemove,
			ITransaction transaction) {
		for (final ICommandType type : additionalCommansToRemove) {
			final Iterator<Map.Entry<ICommandType, PersistentCommand>> iterator = fExecutedCommands
					.entrySet().iterator();
			while (iterator.hasNext()) {
				final Map.Entry<ICommandType, PersistentCommand> entry = iterator.next();
				if (entry.getKey().contains(type)) {
					System.out.println("delete additional command: " + entry.getValue());
					transaction.deleteAll(entry.getValue());
					// Entries are removed through the iterator, which is the only way to drop them
					// during iteration without a ConcurrentModificationException.
					iterator.remove();
				}
			}
		}

	}

	private IUpdate createUpdate(final PersistentCommand command) {
		return new IUpdate() {
			@Override
			public void execute(final ITransaction transaction) {
				final ICommandType commandType = command.getCommandType();
				// This check runs before any deletion, so a command without a type aborts the
				// update with nothing deleted or saved.
				if (commandType == null) {
					throw new IllegalStateException("commandType is null for command: "
							+ command.getClass());
				}
				removeLastCommand(commandType, transaction);
				removeAdditionalCommands(command.getAdditionalCommansToRemove(), transaction);
				saveNewCommand(command, transaction);
			}
		};
	}

	private void removeLastCommand(ICommandType commandType, ITransaction transaction) {
		final PersistentCommand lastCommand = fExecutedCommands.get(commandType);
		if (lastCommand == null) {
			return;
		}
		// The map entry is left in place because saveNewCommand overwrites it right after.
		transaction.deleteAll(lastCommand);
	}

	private void saveNewCommand(final PersistentCommand command, ITransaction transaction) {
		// put new command since this is now responsible
		fExecutedCommands.put(command.getCommandType(), command);
		transaction.saveAll(command);
	}

}
