// Stand-in for the host editor ch.peldenia.core (not in this repository): repositories by type id; plug-ins register
// theirs (the host reads them from plugin.xml); the image usage repository is built in.
package ch.peldenia.core.services.reporegistry;

import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.ImageUsage;
import ch.peldenia.core.repository.AbstractRepo;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;

import java.util.HashMap;
import java.util.Map;

public class RepoRegistry implements IRepoRegistry {
	private final Map<String, AbstractRepo<?>> fRepos = new HashMap<>();

	public RepoRegistry(IDataService dataService) {
		register(new AbstractRepo<ImageUsage>() {
			@Override
			public ImageUsage get(int id) {
				return (ImageUsage) dataService.get(ImageUsage.class, id);
			}

			@Override
			public String getTypeId() {
				return ImageUsage.TYPE_ID;
			}
		});
	}

	@Override
	public AbstractRepo<?> getRepo(String typeId) {
		return fRepos.get(typeId);
	}

	public void register(AbstractRepo<?> repo) {
		fRepos.put(repo.getTypeId(), repo);
	}

	@SuppressWarnings("unchecked")
	@Override
	public IUndoHandle remove(IUpdateTransaction trx, IEntity entity) {
		return ((AbstractRepo<IEntity>) getRepo(entity.getTypeId())).remove(trx, entity);
	}
}
