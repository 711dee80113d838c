// Stand-in for the host editor ch.peldenia.core (not in this repository): finds the repository of a type.
package ch.peldenia.core.services.reporegistry;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.repository.AbstractRepo;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;

public interface IRepoRegistry {

	AbstractRepo<?> getRepo(String typeId);

	IUndoHandle remove(IUpdateTransaction trx, IEntity entity);
}
