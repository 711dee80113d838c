/*
 * Builds and drives the model behind a color-picking combo box. A nested builder collects entries,
 * each paired with a UI factory registered for its exact class. It then wraps every entry in its
 * UI object inside a DefaultComboBoxModel. The outer model listens to that combo model: choosing
 * the open-dialog entry shows a color dialog and inserts the picked color as a new, selected
 * entry. Selection listeners are told only when setSelected is called.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.components.color.ColorDialogUtil;
import ch.peldenia.util.swing.components.color.combo.entry.IEntry;
import ch.peldenia.util.swing.components.color.combo.entry.IEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntry;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.dialog.OpenDialogEntry;
import ch.peldenia.util.swing.components.color.combo.entry.dialog.OpenDialogEntryUI;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntry;
import ch.peldenia.util.swing.components.color.combo.entry.separator.SeparatorEntry;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ColorChooserComboModel {

    public static class ColorChooserComboModelBuilder {
        private final Map<Class<? extends IEntry>, IComboEntryUIFactory> fFactories = new HashMap<>();
        private final List<IEntry> fEntries = new ArrayList<>();
        private IEntry fSelected;

        /**
         * The factories must be registered before the two addEntry calls, which would otherwise
         * throw. This makes the open-dialog entry and a separator the first two items of every
         * built model, which the insert at index 2 relies on.
         */
        private ColorChooserComboModelBuilder() {
            super();
            registerResourceFactoryFor(NullEntry.class, DefaultEntryFactoryProvider.getNullFactory());
            registerResourceFactoryFor(SeparatorEntry.class, DefaultEntryFactoryProvider.getSeparatorFactory());
            registerResourceFactoryFor(OpenDialogEntry.class, getOpenDialogFactory());
            addEntry(OpenDialogEntry.sInstance);
            addSeparator();
        }

        /**
         * The factory is looked up by the exact runtime class, so a subclass of a registered entry
         * type needs its own registration. Adding the same entry twice yields two separate UI
         * items.
         */
        public ColorChooserComboModelBuilder addEntry(final IEntry entry) {
            final IComboEntryUIFactory factory = fFactories.get(entry.getClass());
            if (factory == null) {
                throw new IllegalArgumentException("can not add entry without UI-Factory: " + entry.getClass());
            }
            fEntries.add(entry);

            return this;
        }

        public ColorChooserComboModelBuilder addNull() {
            return addEntry(NullEntry.sInstance);
        }

        public ColorChooserComboModelBuilder addSeparator() {
            return addEntry(SeparatorEntry.sInstance);
        }

        public ColorChooserComboModel create() {
            return new ColorChooserComboModel(createComboModel());
        }

        /**
         * Registering a class again replaces its factory. The factory is looked up again in
         * createComboModel, so the last registration before create() is the one used.
         */
        public ColorChooserComboModelBuilder registerResourceFactoryFor(final Class<? extends IEntry> entryType,
                final IComboEntryUIFactory factory) {
            fFactories.put(entryType, factory);
            return this;
        }

        /**
         * The entry is matched with equals when the model is built, so it need not be the same
         * instance that was added.
         */
        public ColorChooserComboModelBuilder setSelected(final IEntry selected) {
            fSelected = selected;
            return this;
        }

        /**
         * Each entry in insertion order becomes one UI element. If several entries equal the
         * selection, the last one wins. If none do, DefaultComboBoxModel keeps its first added
         * element, the open-dialog entry, selected.
         */
        private ComboBoxModel createComboModel() {
            final DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (final IEntry entry : fEntries) {
                final IComboEntryUIFactory factory = fFactories.get(entry.getClass());
                final IEntryUI entryUI = factory.create(entry);
                model.addElement(entryUI);
                if (entry.equals(fSelected)) {
                    model.setSelectedItem(entryUI);
                }
            }

            return model;
        }

        private IComboEntryUIFactory getOpenDialogFactory() {
            return new IComboEntryUIFactory() {
                @Override
                public IEntryUI create(final IEntry entry) {
                    return new OpenDialogEntryUI((OpenDialogEntry) entry);
                }
            };
        }
    }

    public static ColorChooserComboModelBuilder create() {
        return new ColorChooserComboModelBuilder();
    }

    private final ListenerList<IEntrySelectionListener> fListeners = new ListenerList<>();
    private IEntry fSelected;
    private final ComboBoxModel fModel;

    public ColorChooserComboModel(final ComboBoxModel model) {
        super();
        fModel = model;
        // DefaultComboBoxModel fires contentsChanged when its selection changes, so this handler
        // runs on every pick. Inserting an element fires intervalAdded, which is ignored here.
        fModel.addListDataListener(new ListDataListener() {
            @Override
            public void contentsChanged(final ListDataEvent e) {
                final Object selectedItem = fModel.getSelectedItem();
                if (selectedItem instanceof OpenDialogEntryUI) {
                    final Color color = ColorDialogUtil.openDialog(null);
                    // The label is the hex of the ARGB value including alpha. For example, opaque
                    // red 0xFFFF0000 gives "ffff0000".
                    final ColorEntryUI entry = new ColorEntryUI(new ColorEntry(color, Integer.toHexString(color
                            .getRGB())));
                    // insert behind the open-dialog entry and its separator
                    ((DefaultComboBoxModel) fModel).insertElementAt(entry, 2);
                    // Selecting the new entry fires contentsChanged again. The selection is then a
                    // ColorEntryUI, so the dialog does not reopen. Each pick adds a new entry at
                    // index 2, so the most recent colors come first.
                    fModel.setSelectedItem(entry);
                }
            }

            @Override
            public void intervalAdded(final ListDataEvent e) {
            }

            @Override
            public void intervalRemoved(final ListDataEvent e) {
            }
        });
    }

    public IDisposable addListener(final IEntrySelectionListener listener) {
        return fListeners.add(listener);
    }

    public ComboBoxModel getComboModel() {
        return fModel;
    }

    /**
     * Reads the selection from the combo model, not from fSelected. Every element the builder adds
     * is an IEntryUI.
     */
    public IEntryUI getSelectedEntry() {
        return (IEntryUI) fModel.getSelectedItem();
    }

    /**
     * Only records the entry and notifies listeners. The combo model's selected item is left
     * unchanged.
     */
    public void setSelected(final IEntry entry) {
        if (entry == null) {
            throw new IllegalArgumentException("null seleciton is not allowed, us null value instead");
        }
        fSelected = entry;
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        for (final IEntrySelectionListener listener : fListeners) {
            listener.changed(fSelected);
        }
    }
}
