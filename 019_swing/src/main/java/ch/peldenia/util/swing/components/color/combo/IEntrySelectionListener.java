/*
 * Receives the entry stored by setSelected, which never passes null.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

public interface IEntrySelectionListener {
    public void changed(IEntry entry);
}
