/*
 * Callback that receives the item which has just become selected.
 */
package ch.peldenia.util.swing.components.responsive.disclosure;

import ch.peldenia.util.swing.components.responsive.IResponsiveItem;

public interface IResponsiveDislosureListener {
  void selectionChanged(IResponsiveItem item);
}
