/*
 * Records where a removed image reference sat in the list, together with the undo handle that can
 * restore it for resurect.
 */
package ch.peldenia.image.collection.paragraph;

import ch.peldenia.core.services.data.IUndoHandle;

public class RemoveInfo
{
  private int fPositoin;
  private IUndoHandle fUndoHandle;
  
  public RemoveInfo(int positoin, IUndoHandle undoHandle)
  {
    fPositoin = positoin;
    fUndoHandle = undoHandle;
  }
  
  public int getPositoin()
  {
    return fPositoin;
  }
  
  public IUndoHandle getUndoHandle()
  {
    return fUndoHandle;
  }
  
}
