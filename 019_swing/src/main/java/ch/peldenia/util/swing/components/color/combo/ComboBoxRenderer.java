/*
 * Hands cell painting to each entry's UI object, which builds the component from the list and the
 * selection flag.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.swing.components.color.combo.entry.IEntryUI;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ComboBoxRenderer implements ListCellRenderer {

    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index,
            final boolean isSelected, final boolean cellHasFocus) {
        // The index and focus flag are ignored; any value that is not an IEntryUI throws
        // ClassCastException.
        final IEntryUI entry = (IEntryUI) value;
        return entry.getCellRenderComponent(isSelected, list);
    }
}
