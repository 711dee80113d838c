/*
 * Contract for a paragraph holding an ordered list of image usages: callers add, move and remove
 * images inside an update transaction, and the clipping methods rescale images to the paragraph's
 * size settings. Removing an image returns a RemoveInfo, whose position and undo handle resurect
 * takes to put the image back where it was.
 */
package ch.peldenia.image.collection.paragraph;

import ch.peldenia.api.image.size.ISizeHint;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.paragraph.IParagraphImpl;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.image.collection.IImageUsageRef;
import ch.peldenia.image.collection.internal.ImageUsageRef;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.sizedesc.ISizeDescription;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Point;

public interface IImageCollectionParagraph extends IParagraphImpl
{
  /**
   * Change-notification key that implementations fire when the image list or clippings change.
   */
  public static final String CONTENT_CHANGED = "ContentChanged";
  
  public abstract void addImage(IUpdateTransaction trx, ImageUsageRef usageRef);
  
  public abstract void addImage(IUpdateTransaction trx, ImageUsageRef ref, int index);
  
  public abstract void adjustImageClipping(IUpdateTransaction transaction, IImageUsage imageUsage);
  
  public abstract Map<IImageUsage, Clipping> adjustImageClippings(IUpdateTransaction transaction);
  
  public abstract void changeImageClipping(IUpdateTransaction transaction, IImageUsage imageUsage, Clipping newClipping);
  
  public abstract void drop(Object source, int index);
  
  public abstract List<IImageUsage> getImages();
  
  public abstract int getImagesCount();
  
  public abstract ISizeDescription getImageSizeDescription();
  
  public abstract ISizeHint getSizeHint();
  
  public abstract Iterable<IImageUsageRef> getUsageRefs();
  
  public abstract boolean isFirst(IImageUsage image);
  
  public abstract boolean isLast(IImageUsage image);
  
  public abstract boolean isMustResizeImages();
  
  public abstract boolean isSupportsAction();
  
  public abstract boolean isSupportsCustomResizing();
  
  public abstract void moveLeft(IUpdateTransaction trx, IImageUsage image);
  
  public abstract void moveRight(IUpdateTransaction trx, IImageUsage image);
  
  /**
   * Returns the image's previous index, so the move can be reversed.
   */
  public abstract int moveTo(IUpdateTransaction trx, IImageUsage image, int index);
  
  public abstract RemoveInfo removeImage(IUpdateTransaction trx, int imageId);
  
  public abstract void resurect(IUpdateTransaction transaction, RemoveInfo removeInfo);
  
  /**
   * Computes the clipping for an image of the given source size under the paragraph's current
   * sizing mode.
   */
  Clipping scale(Point sourceSize);
}
