/*
 * Keeps an ordered, persisted list of image usage refs for a paragraph and edits it inside update
 * transactions. Each add, remove or move reports a content change carrying the usage to select
 * next. Images are sized in one of two modes. With individual sizing there is a fixed 600x450 hint
 * and optimal scaling. Otherwise a shared size description is used: clippings are center-scaled to
 * it, and any that differ are replaced and redeployed. Drops that are lists of image elements
 * become one undoable move; other drops go through a multi-select strategy that builds compound
 * undoable insert operations.
 */
package ch.peldenia.image.collection.paragraph;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.core.application.PeldeniaWorkbench;
import ch.peldenia.core.model.IEntity;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.dnd.IMediaElementDropStrategy;
import ch.peldenia.core.model.image.dnd.IMultiSelectMediaElementDropStrategyContext;
import ch.peldenia.core.model.image.dnd.MultiSelectMediaElementDropStrategy;
import ch.peldenia.core.model.paragraph.AbstractParagraphImpl;
import ch.peldenia.core.model.paragraph.IParagraphImpl;
import ch.peldenia.core.services.data.IUndoHandle;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.data.collection.ICompositeList;
import ch.peldenia.core.services.data.collection.IPersistentRef;
import ch.peldenia.core.services.data.collection.PersistentRef;
import ch.peldenia.core.services.reporegistry.IRepoRegistry;
import ch.peldenia.core.services.undo.IUndoService;
import ch.peldenia.core.ui.operations.AbstractDataUndoOperation;
import ch.peldenia.core.ui.operations.CompoundDataOperation;
import ch.peldenia.core.ui.views.resource.element.IMediaElement;
import ch.peldenia.core.ui.views.resource.element.ResourceElement;
import ch.peldenia.image.collection.IImageUsageRef;
import ch.peldenia.image.collection.internal.ImageUsageRef;
import ch.peldenia.image.collection.nls.Messages;
import ch.peldenia.image.collection.operation.OperationUtil;
import ch.peldenia.image.collection.repo.ImageUsageRefRepo;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.size.SizeHint;
import ch.peldenia.image.sizedesc.ISizeDescription;
import ch.peldenia.image.sizedesc.SizeDescriptionFactory;
import ch.peldenia.image.thumbviewer.model.IImageElement;
import ch.peldenia.util.assertion.Assert;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public abstract class ImageCollectionParagraph extends AbstractParagraphImpl implements IImageCollectionParagraph
{
  private ICompositeList<IImageUsageRef> fUsageRefs;
  /**
   * Both transient fields are rebuilt on construction rather than serialized; the repo is looked
   * up by its registry id.
   */
  private final transient ImageUsageRefRepo fImageUsageRefRepo;
  /**
   * This initializer runs before the constructor body, but the strategy context reads fUsageRefs
   * only when a drop happens, so construction order is not a problem.
   */
  private final transient IMediaElementDropStrategy fStrategy = createStrategy();
  /**
   * Persistent reference to the shared size description, stored under the name "SizeDescription";
   * its object id is exposed through getSizeDescriptionId.
   */
  private final IPersistentRef<ISizeDescription> fImageSizeDescription = new PersistentRef<ISizeDescription>("SizeDescription");

  // Instantiates the concrete subclass via its static "create" factory method
  private static ImageCollectionParagraph createObject(Class<? extends ImageCollectionParagraph> clazz)
  {
    try
    {
      // getDeclaredMethod finds only a no-arg "create" declared on the subclass itself, and
      // invoking it with a null receiver requires it to be static; any reflection failure is
      // rethrown unchecked.
      Method createMethod = clazz.getDeclaredMethod("create", new Class[]
      {});
      return (ImageCollectionParagraph)createMethod.invoke(null, new Object[]
      {});
    }
    catch (Exception ex)
    {
       throw new RuntimeException(ex);
    }
  }
 
  public ImageCollectionParagraph()
  {
    fImageUsageRefRepo = (ImageUsageRefRepo)InjectorProvider.getInstance(IRepoRegistry.class).getRepo("ch.peldenia.image.collection.imageUsageRef");
    // The composite list is keyed by the simple class name, "ImageUsageRef", the same key copy
    // uses for the new list.
    fUsageRefs = createPersistentList(ImageUsageRef.class.getSimpleName());
  }
  
  public boolean acceptDrop(Object source)
  {
    return fStrategy.acceptDrop(source);
  }
  
  public void addImage(IUpdateTransaction trx, ImageUsageRef ref)
  {
    fUsageRefs.add(trx, ref);
    trx.update(this);
    // The added usage is passed as the selection hint for listeners.
    notifyContentChanged(trx, ref.getUsage());
  }
  
  public void addImage(IUpdateTransaction trx, ImageUsageRef ref, int index)
  {
    fUsageRefs.add(trx, index, ref);
    trx.update(this);
    notifyContentChanged(trx, ref.getUsage());
  }
  
  public void adjustImageClipping(IUpdateTransaction transaction, IImageUsage imageUsage)
  {
    scaleAndDeployImageFor(transaction, imageUsage);
  }
  
  public Map<IImageUsage, Clipping> adjustImageClippings(IUpdateTransaction transaction)
  {
    // Each image's clipping is recorded before any rescaling, so the returned map holds the
    // clippings as they were before adjustment.
    Map<IImageUsage, Clipping> result = new HashMap<IImageUsage, Clipping>(getImagesCount());
    boolean changed = false;
    for (IImageUsage each : getImages())
    {
      result.put(each, getClippingFor(each));
      // With individual sizing the map is still filled, but no image is rescaled; this also keeps
      // centerScale, which asserts shared sizing, from being reached.
      if (isIndividualImageSizing())
      {
        continue;
      }
      if (scaleAndDeployIfNeccessary(transaction, each))
      {
        changed = true;
      }
    }
    // A single change notification with no selection is sent, and only if at least one image was
    // redeployed.
    if (changed)
    {
      notifyContentChanged(transaction, null);
    }
    return result;
  }
  
  public void changeImageClipping(IUpdateTransaction transaction, IImageUsage imageUsage, Clipping newClipping)
  { 
    changeAndDeploy(transaction, imageUsage, newClipping);
    notifyContentChanged(transaction, null);
  }
  
  public void completeAggregate(IUpdateTransaction transaction)
  {
    super.completeAggregate(transaction);
    // Runs after the superclass completion and adds a default 960x720 size description only when
    // none is set yet.
    completeImageSizeDescription(transaction);
  }
  
  public IParagraphImpl copy(IUpdateTransaction trx, IEntity parent)
  {
    ImageCollectionParagraph result = createObject(getClass());
    // The new paragraph is saved first; its size description copy and its new ref list are then
    // created with it as parent.
    trx.save(result);
    result.setImageSizeDescription(getImageSizeDescription().copy(trx, result));
    result.fUsageRefs = trx.createCompositeList(ImageUsageRef.class.getSimpleName(), result);
    for (IImageUsageRef each : getImageUsageRefs())
    {
      result.fUsageRefs.add(trx, each.copy(trx, result));
    }
    // Subclasses copy their own state here, before the final update of the copy.
    finishCopy(trx, result);
    trx.update(result);
    return result;
  }
  
  public void drop(Object source)
  {
    fStrategy.dropped(source);
  }
  
  public void drop(Object source, int index)
  {
    // Reordering a list of image elements within the editor takes precedence; anything else goes
    // to the drop strategy.
    if (handlePossibleDragAndDropInEditor(source, index))
    {
      return;
    }
    fStrategy.dropped(source, index);
  }
  
  public List<IImageUsage> getImages()
  {
    // Builds a new list on each call, whereas getImageUsageRefs and getUsageRefs return the live
    // composite list itself.
    ArrayList<IImageUsage> result = new ArrayList<IImageUsage>();
    for (IImageUsageRef ref : fUsageRefs)
    {
      result.add(ref.getUsage());
    }
    return result;
  }
  
  public int getImagesCount()
  {
    return fUsageRefs.size();
  }
  
  public ISizeDescription getImageSizeDescription()
  {
    return fImageSizeDescription.get();
  }
  
  public List<IImageUsageRef> getImageUsageRefs()
  {
    return fUsageRefs;
  }
  
  public String getLabel()
  {
    return null;
  }
  
  public int getSizeDescriptionId()
  {
    return fImageSizeDescription.getObjectId();
  }
  
  public ISizeHint getSizeHint()
  {
    if (isIndividualImageSizing())
    {
      // Individual sizing ignores the size description and returns a fixed 600x450 hint.
      return sizeHintForVersionLt3_6();
    }
    else
    {
      ISizeDescription sizeDesc = getImageSizeDescription();
      return getSizeHintFrom(sizeDesc);
    }
  }
  
  public Iterable<IImageUsageRef> getUsageRefs()
  {
    return fUsageRefs;
  }
  
  public boolean isFirst(IImageUsage image)
  {
    // Lookup goes by usage id through findRef, then by list position.
    IImageUsageRef ref = findRef(image.getId());
    int index = fUsageRefs.indexOf(ref);
    if (index == 0)
    {
      return true;
    }
    return false;
  }
  
  public boolean isLast(IImageUsage image)
  {
    IImageUsageRef ref = findRef(image.getId());
    int index = fUsageRefs.indexOf(ref);
    if (index == fUsageRefs.size() - 1)
    {
      return true;
    }
    return false;
  }
  
  public boolean isMustResizeImages()
  {
    if (isIndividualImageSizing())
    {
      return false;
    }
    for (IImageUsage each : getImages())
    {
      if (isMustResizeImage(each))
      {
        return true;
      }
    }
    return false;
  }
  
  public boolean isSupportsCustomResizing()
  {
    return isIndividualImageSizing();
  }
  
  public int moveElements(List<IImageElement> elements, int index)
  {
    // Returns the given index unchanged and moves nothing.
    return index;
  }
  
  public void moveLeft(IUpdateTransaction trx, IImageUsage image)
  {
    IImageUsageRef ref = findRef(image.getId());
    int index = fUsageRefs.indexOf(ref);
    // The ref is removed first, then reinserted one position earlier; for example, at index 2 it
    // is removed and re-added at 1.
    fUsageRefs.remove(trx, index);
    fUsageRefs.add(trx, index - 1, ref);
    notifyContentChanged(trx, image);
  }
  
  public void moveRight(IUpdateTransaction trx, IImageUsage image)
  {
    IImageUsageRef ref = findRef(image.getId());
    int index = fUsageRefs.indexOf(ref);
    fUsageRefs.remove(trx, index);
    fUsageRefs.add(trx, index + 1, ref);
    notifyContentChanged(trx, image);
  }
  
  public int moveTo(IUpdateTransaction trx, IImageUsage image, int index)
  {
    IImageUsageRef ref = findRef(image.getId());
    int oldIndex = fUsageRefs.indexOf(ref);
    fUsageRefs.remove(trx, oldIndex);
    // The bound is checked after removal, so it applies to the shortened list. Example: with 3
    // refs, moving the first to index 5 leaves 2 refs, clamps 5 to 2 and appends it; 0 is
    // returned.
    if (index > getImagesCount())
    {
      index = getImagesCount();
    }
    fUsageRefs.add(trx, index, ref);
    notifyContentChanged(trx, image);
    return oldIndex;
  }
  
  public RemoveInfo removeImage(IUpdateTransaction trx, int imageUsageId)
  {
    IImageUsageRef ref = findRef(imageUsageId);
    int index = fUsageRefs.indexOf(ref);
    fUsageRefs.remove(trx, index);
    // Removal from the repo yields an undo handle; together with the list index it forms the
    // RemoveInfo that resurect needs.
    IUndoHandle undoHandle = fImageUsageRefRepo.remove(trx, ref);
    trx.update(this);
    // Subclass hook, called after the ref is gone from list and repo.
    handleUsageDeleted(ref.getUsage());
    notifyContentChanged(trx, getNextSelection(index));
    return new RemoveInfo(index, undoHandle);
  }
  
  public void resurect(IUpdateTransaction transaction, RemoveInfo removeInfo)
  {
    // Undoing the repo removal returns the ref, which is reinserted at its recorded position.
    IImageUsageRef ref = (IImageUsageRef)removeInfo.getUndoHandle().undo(transaction);
    fUsageRefs.add(transaction, removeInfo.getPositoin(), ref);
    notifyContentChanged(transaction, ref.getUsage());
  }
  
  public Clipping scale(Point sourceSize)
  {
    if (isIndividualImageSizing())
    {
      ISizeHint sizeHint = getSizeHint();
      // The 600x450 hint becomes a clipping scaled optimally to the source size.
      return new Clipping(sizeHint.getWidth(), sizeHint.getHeight()).scaleOptimal(sourceSize);
    }
    return centerScale(sourceSize);
  }
  
  public void setImageSizeDescription(ISizeDescription sizeDesc)
  {
    fImageSizeDescription.set(sizeDesc);
  }
  
  public void setSizeDescriptionId(Integer value)
  {
    // A null id is ignored, keeping the current reference unchanged.
    if (value == null)
    {
      return;
    }
    fImageSizeDescription.setObjectId(value);
  }

  protected abstract void finishCopy(IUpdateTransaction trx, ImageCollectionParagraph copy);
  
  protected void handleUsageDeleted(IImageUsage usage)
  {
    // Template method
  }
  
  protected abstract boolean isIndividualImageSizing();
  
  private Clipping centerScale(Point sourceSize)
  {
    // The shared size description only applies without individual sizing, so callers must check
    // isIndividualImageSizing first.
    Assert.assertState(!isIndividualImageSizing(), "centerScale nicht erlaubt solange individuelles ImageSizing aktiv ist.");
    Clipping targetSize = getImageSizeDescription().asClipping();
    // The target clipping is center-scaled over the whole source image, a rectangle at the origin
    // with the source width and height; the description's max-fill flag is passed along.
    return targetSize.centerScale(new Rectangle(0, 0, sourceSize.x, sourceSize.y), getImageSizeDescription().isMaxFill());
  }
  
  private void changeAndDeploy(IUpdateTransaction transaction, IImageUsage imageUsage, Clipping newClipping)
  {
    // The existing deployed image is deleted before the clipping changes, then the image is
    // deployed again with the new clipping.
    deleteOldImage(imageUsage);
    imageUsage.getClippingInfo().change(transaction, newClipping);
    imageUsage.getHandle().deploy();
  }
  
  private void completeImageSizeDescription(IUpdateTransaction transaction)
  {
    if (getImageSizeDescription() != null)
    {
      return;
    }
    ISizeDescription sizeDesc = createDefaultSizeDescription();
    transaction.save(sizeDesc);
    setImageSizeDescription(sizeDesc);
  }
  
  private ISizeDescription createDefaultSizeDescription()
  {
    return SizeDescriptionFactory.createWithDimension(this, Dimension.d960x720);
  }
  
  private IMediaElementDropStrategy createStrategy()
  {
    IMultiSelectMediaElementDropStrategyContext context = new IMultiSelectMediaElementDropStrategyContext()
    {

      @Override
      public boolean acceptForDrop(ResourceElement element)
      {
        return element.getResource().accept(new AllowedResourcesVisitor()).getResult();
      }

      @Override
      public void droppedElements(List<IMediaElement> mediaElements)
      {
        // All dropped elements go into one compound operation, so one undo reverts the whole drop.
        CompoundDataOperation compoundOperation = new CompoundDataOperation(Messages.getString("imgg5"), false, true);
        for (IMediaElement element : mediaElements)
        {
          AbstractDataUndoOperation operation = OperationUtil.createOperationFromNewHandle(ImageCollectionParagraph.this, element);
          compoundOperation.add(operation);
        }
        PeldeniaWorkbench.executeOperation(compoundOperation, ImageCollectionParagraph.this.getUndoContext());
      }

      @Override
      public void droppedElements(List<IMediaElement> mediaElements, int insertAt)
      {
        // -1 means append after the current last ref.
        if (insertAt == -1)
        {
          insertAt = fUsageRefs.size();
        }
        CompoundDataOperation compoundOperation = new CompoundDataOperation(Messages.getString("imgg5"), false, true);
        for (IMediaElement element : mediaElements)
        {
          AbstractDataUndoOperation operation = OperationUtil.createInsertImageOperation(ImageCollectionParagraph.this, insertAt, element);
          compoundOperation.add(operation);
          // Each following element goes one slot further, keeping drop order. Example: with 4 refs
          // and insertAt -1, two elements are inserted at 4 and 5.
          insertAt++;
        }
        PeldeniaWorkbench.executeOperation(compoundOperation, ImageCollectionParagraph.this.getUndoContext());
      }

    };
    return new MultiSelectMediaElementDropStrategy(context);
  }
  
  private void deleteOldImage(IImageUsage imageUsage)
  {
    imageUsage.getHandle().delete();
  }
  
  private IImageUsageRef findRef(int usageId)
  {
    for (IImageUsageRef each : fUsageRefs)
    {
      // Refs are matched on the usage id they hold, not on their own id.
      if (each.getImageUsageRef() == usageId)
      {
        return each;
      }
    }
    // With no match, lookup ends in an assertion failure instead of returning a ref.
    Assert.fail("ImageUsageRef not found for ImageUsageId: " + usageId);
    return null;
  }
  
  private Clipping getClippingFor(IImageUsage usage)
  {
    return usage.getClippingInfo().asClipping();
  }
  
  private IImageUsage getNextSelection(int index)
  {
    if (fUsageRefs.isEmpty())
    {
      return null;
    }
    // Selects the image now at the removed position, or the last one if the removed image was
    // last. Example: removing index 2 of 3 leaves 2 refs, and min(2, 1) = 1 selects the new last
    // image.
    return fUsageRefs.get(Math.min(index, fUsageRefs.size() - 1)).getUsage();
  }

  private ISizeHint getSizeHintFrom(ISizeDescription sizeDesc)
  {
    Clipping size = sizeDesc.asClipping();
    return new SizeHint(size.getWidth(), size.getHeight());
  }
  
  private IUndoContext[] getUndoContext()
  {
    // A one-element array holding the undo context registered for this paragraph's proxy
    // aggregate.
    IUndoContext[] result = new IUndoContext[1];
    IUndoService undoService = InjectorProvider.getInstance(IUndoService.class);
    result[0] = undoService.getContextForAggregate(getParagraphProxy());
    return result;
  }
  
  private boolean handlePossibleDragAndDropInEditor(Object source, int index)
  {
    // Only a non-empty list made up entirely of image elements counts as an in-editor move; a
    // single element of another type makes the whole drop fall back to the strategy.
    if (!(source instanceof List))
    {
      return false;
    }
    List<?> sourceList = (List<?>)source;
    if (sourceList.isEmpty())
    {
      return false;
    }
    List<IImageElement> elements = new ArrayList<IImageElement>();
    for (Object each : sourceList)
    {
      if (!(each instanceof IImageElement))
      {
        return false;
      }
      elements.add((IImageElement)each);
    }
    AbstractDataUndoOperation compoundOperation = OperationUtil.createMoveImagesOperation(this, index, elements);
    PeldeniaWorkbench.executeOperation(compoundOperation, getUndoContext());
    return true;
  }
  
  private boolean isMustResizeImage(IImageUsage imageUsage)
  {
    Clipping usageClipping = getClippingFor(imageUsage);
    // Resizing is needed when the stored clipping differs from a fresh center-scale of the source
    // size; this calls centerScale, so it must only run under shared sizing.
    Clipping newClipping = centerScale(imageUsage.getSourceSize());
    return !newClipping.equals(usageClipping);
  }
  
  private void notifyContentChanged(IUpdateTransaction trx, IImageUsage nextSelection)
  {
    // Every content notification goes through here, with the usage to select next, or null.
    trx.notifyChange(this, CONTENT_CHANGED, nextSelection);
  }
  
  private boolean scaleAndDeployIfNeccessary(IUpdateTransaction transaction, IImageUsage usage)
  {
    if (isMustResizeImage(usage))
    {
      scaleAndDeployImageFor(transaction, usage);
      return true;
    }
    return false;
  }
  
  private void scaleAndDeployImageFor(IUpdateTransaction transaction, IImageUsage imageUsage)
  {
    // Under individual sizing, scale uses optimal scaling of the fixed hint; otherwise it
    // center-scales to the shared description, and the result replaces the clipping and is
    // redeployed.
    Clipping newClipping = scale(imageUsage.getSourceSize());
    changeAndDeploy(transaction, imageUsage, newClipping);
  }
  
  private ISizeHint sizeHintForVersionLt3_6()
  {
    return new SizeHint(600, 450);
  }

}
