/*
 * Turns a ColorChooserComboModel into an editable JComboBox with a custom editor and renderer. It
 * also includes a small demo that shows such a combo in a window on the Swing event thread.
 */
package ch.peldenia.util.swing.components.color.combo;

import ch.peldenia.util.swing.components.color.combo.editor.ColorChooserEditor;
import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntry;
import ch.peldenia.util.swing.components.color.combo.entry.data.DataEntry;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntry;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class JColorChooserComboFactory {

    public static JComboBox create(final ColorChooserComboModel model) {
        final JComboBox combo = new JComboBox();

        combo.setEditable(true);

        combo.setModel(model.getComboModel());
        combo.setEditor(new ColorChooserEditor());
        combo.setRenderer(new ComboBoxRenderer());

        // Shows up to 20 entries in the popup before it scrolls.
        combo.setMaximumRowCount(20);
        return combo;
    }

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                final JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(JColorChooserComboFactory.create(getModel()));
                frame.setSize(200, 50);
                frame.setVisible(true);
            }

            private ColorChooserComboModel getModel() {
                // The ColorEntry and DataEntry factories are registered before those entries are
                // added, because addEntry rejects types without a factory. The built list is:
                // open-dialog, separator, null, separator, inherit, transparent, separator, then
                // the three colors, with the null entry selected.
                return ColorChooserComboModel.create()
                        .registerResourceFactoryFor(ColorEntry.class, DefaultEntryFactoryProvider.getColorEntryFactory())
                        .registerResourceFactoryFor(DataEntry.class, DefaultEntryFactoryProvider.getDataEntryFactory()).addNull()
                        .addSeparator().addEntry(new DataEntry(null, "inherit")).addEntry(new DataEntry(null, "transparent"))
                        .addSeparator().addEntry(new ColorEntry(Color.green, "Grün")).addEntry(new ColorEntry(Color.red, "Rot"))
                        .addEntry(new ColorEntry(Color.magenta, "Tiel")).setSelected(NullEntry.sInstance).create();
            }
        });
    }
}
