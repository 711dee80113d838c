package ch.peldenia.designer.design.family.head.arrangement;

/**
 * Used by DragNDropTransferHandler to reorder a list model on drop.
 */
public interface IMoveable<T> {
  /**
   * Moves the given object to the given index within the model   
   * @param newIndex 
   * @return the final index of the moved element
   */
  int move(T element, int newIndex);
}
