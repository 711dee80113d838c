package ch.peldenia.designer.core.model.project;

import ch.peldenia.memoria.IUpdate;

/**
 * Runs an update against the project's store.
 */
public interface IUpdater {

	void update(IUpdate update);
}
