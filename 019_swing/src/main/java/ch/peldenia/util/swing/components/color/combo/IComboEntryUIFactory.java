/*
 * Creates the UI wrapper for one entry; the builder picks it by the entry's exact class.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;
import ch.peldenia.util.swing.components.color.combo.entry.IEntryUI;

public interface IComboEntryUIFactory {
    public IEntryUI create(IEntry entry);
}
