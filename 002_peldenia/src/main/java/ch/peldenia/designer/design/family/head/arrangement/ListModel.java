/*
 * Holds the header elements in display order for a JList, turning model ids into HeadElements on
 * construction and back into names in getAllObjects.
 */
package ch.peldenia.designer.design.family.head.arrangement;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

public class ListModel extends AbstractListModel implements IMoveable<HeadElements> {
  private final ArrayList<HeadElements> fListItems = new ArrayList<>();

  /**
   * Enum.valueOf throws IllegalArgumentException for any id that is not a constant name.
   */
  public ListModel(String[] currentOrdering) {
    for (String id : currentOrdering) {
      fListItems.add(HeadElements.valueOf(id));
    }
  }

  public String[] getAllObjects() {
    String[] result = new String[fListItems.size()];
    for (int i = 0; i < fListItems.size(); i++) {
      result[i] = fListItems.get(i).name();
    }
    return result;
  }

  @Override
  public Object getElementAt(int index) {
    return fListItems.get(index);
  }

  @Override
  public int getSize() {
    return fListItems.size();
  }

  @Override
  public int move(HeadElements element, int newIndex) {
    int oldIndex = fListItems.indexOf(element);
    this.fListItems.add(newIndex, element);
    // Example: in [a,b,c,d], moving a to index 3 gives [a,b,c,a,d], removal at 0 gives [b,c,a,d],
    // and 2 is returned. Moving d to 1 shifts its old index from 3 to 4 before removal.
    if (oldIndex > newIndex) {
      oldIndex++;
    }
    this.fListItems.remove(oldIndex);
    fireContentsChanged(element, 0, 0);
    return fListItems.indexOf(element);
  }
}
