/*
 * Covers two combos: the demo combo, whose "new" choice turns into a numbered entry, and a colour
 * chooser combo built from a model holding a null entry and one red entry.
 */
package ch.peldenia.util.swing.components.color.combo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.peldenia.util.swing.components.color.combo.entry.color.ColorEntry;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntry;
import ch.peldenia.util.swing.components.color.combo.entry.empty.NullEntryUI;

import java.awt.Color;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ComboDemosTest {

	@Test
	void choosingNewInsertsANumberedEntryAndSelectsIt() {
		final JComboBox<?> combo = (JComboBox<?>) ComboDemo.createCombo();
		combo.setSelectedItem("new");
		// Choosing "new" leaves "New 1" selected and at index 1.
		assertEquals("New 1", combo.getSelectedItem());
		assertEquals("New 1", combo.getItemAt(1));
	}

	@Test
	void colorChooserComboHoldsDialogEntrySeparatorAndTheEntriesWithNullSelected() {
		final JComboBox<?> combo = JColorChooserComboFactory.create(ColorChooserComboModel.create()
			.registerResourceFactoryFor(ColorEntry.class, DefaultEntryFactoryProvider.getColorEntryFactory())
			.addNull().addEntry(new ColorEntry(Color.red, "Rot")).setSelected(NullEntry.sInstance).create());
		// Four items, which the test name reads as the dialog entry, a separator and the two model
		// entries. The selection is the null entry's UI wrapper rather than the entry itself.
		assertEquals(4, combo.getItemCount());
		assertTrue(combo.getSelectedItem() instanceof NullEntryUI);
	}
}
