package ch.peldenia.designer.core.model.command.repo;

import ch.peldenia.designer.core.model.command.PersistentCommand;

/**
 * Persists executed commands to the data store.
 */
public interface IPersistentCommandRepo {

	/**
	 * to update the command in the data store
	 * 
	 * @param command
	 */
	public void update(final PersistentCommand command);
}
