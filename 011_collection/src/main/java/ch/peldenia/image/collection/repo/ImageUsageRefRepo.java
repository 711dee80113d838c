/*
 * Repository for image usage references that reads records through the data service passed to its
 * constructor. Removal marks the reference removed, removes its linked usage through the
 * repository registry within the same transaction, and returns an undo handle built from the
 * reference's id and the registry's undo handle.
 */
package ch.peldenia.image.collection.repo;

import ch.peldenia.core.repository.AbstractRepo;
import ch.peldenia.core.repository.UndoHandle;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.reporegistry.IRepoRegistry;
import ch.peldenia.image.collection.IImageUsageRef;
import ch.peldenia.image.collection.internal.ImageUsageRef;

/**
 * Referenzdaten der Nutzung einer Bilddatei
 * 
 * @see ImageUsageRef
 */
public class ImageUsageRefRepo extends AbstractRepo<IImageUsageRef> {
  private final IDataService fDataService;

  public ImageUsageRefRepo(IDataService dataService) {
    fDataService = dataService;
  }

  public void dispose() {
  }

  @Override
  public IImageUsageRef get(int id) {
    // The data service is queried by implementation class and id, and the result is cast to the
    // interface type.
    return (IImageUsageRef) fDataService.get(ImageUsageRef.class, id);
  }

  public String getTypeId() {
    return "ch.peldenia.image.collection.imageUsageRef";
  }

  @Override
  public IUndoHandle remove(IUpdateTransaction transaction, IImageUsageRef element) {
    // change the element's state, then remove its usage through the registry
    element.changeState(transaction, REMOVED);
    // The registry's undo handle for the removed usage is passed into the returned handle below.
    IUndoHandle imageUsageUndo = InjectorProvider.getInstance(IRepoRegistry.class).remove(transaction, element.getUsage());
    return new UndoHandle<IImageUsageRef>(element.getId(), imageUsageUndo) {
      @Override
      protected IImageUsageRef get(int id) {
        // The anonymous subclass looks elements up by id through this repository's own get.
        return ImageUsageRefRepo.this.get(id);
      }
    };
  }
}
