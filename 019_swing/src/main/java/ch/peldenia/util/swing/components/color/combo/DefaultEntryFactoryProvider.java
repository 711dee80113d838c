/*
 * Supplies UI factories for the four standard entry kinds. Each getter returns a new anonymous
 * factory that casts the entry it receives to the matching type and wraps it in that type's UI
 * class. The builder presets the null and separator factories itself, while the color and data
 * factories must be registered by callers.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;
import ch.peldenia.util.swing.components.color.combo.entry.IEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntry;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.data.DataEntry;
import ch.peldenia.util.swing.components.color.combo.entry.data.DataEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntry;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.separator.SeparatorEntry;
import ch.peldenia.util.swing.components.color.combo.entry.separator.SeparatorEntryUI;

public final class DefaultEntryFactoryProvider {

    /**
     * The cast throws ClassCastException if this factory is registered under a class other than
     * ColorEntry.
     */
    public static IComboEntryUIFactory getColorEntryFactory() {
        return new IComboEntryUIFactory() {
            @Override
            public IEntryUI create(final IEntry entry) {
                return new ColorEntryUI((ColorEntry) entry);
            }
        };
    }

    /**
     * Wraps DataEntry objects, such as the "inherit" and "transparent" entries in the demo.
     */
    public static IComboEntryUIFactory getDataEntryFactory() {
        return new IComboEntryUIFactory() {
            @Override
            public IEntryUI create(final IEntry entry) {
                return new DataEntryUI((DataEntry) entry);
            }
        };
    }

    public static IComboEntryUIFactory getNullFactory() {
        return new IComboEntryUIFactory() {
            @Override
            public IEntryUI create(final IEntry entry) {
                return new NullEntryUI((NullEntry) entry);
            }
        };
    }

    public static IComboEntryUIFactory getSeparatorFactory() {
        return new IComboEntryUIFactory() {
            @Override
            public IEntryUI create(final IEntry entry) {
                return new SeparatorEntryUI((SeparatorEntry) entry);
            }
        };
    }

    /**
     * Private so the class serves only as a holder of static getters.
     */
    private DefaultEntryFactoryProvider() {
        super();
    }
}
