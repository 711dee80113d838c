/*
 * Standalone demo of a combo whose first item "new", when chosen, inserts a freshly numbered item
 * just below it and selects that instead.
 */
package ch.peldenia.util.swing.components.color.combo;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ComboDemo {

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				final JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(createCombo());
				frame.setSize(200, 50);
				frame.setVisible(true);
			}
		});
	}

	protected static Component createCombo() {
		final JComboBox jComboBox = new JComboBox();

		final DefaultComboBoxModel model = new DefaultComboBoxModel() {

			// Shared across selections, so inserted items read "New 1", "New 2" and so on.
			int i = 0;

			@Override
			public void setSelectedItem(final Object anObject) {
				// The size check matters during the first addElement: with only "new" present, its
				// automatic selection goes to super instead of spawning an item.
				final boolean addIndicator = anObject.toString().equals("new") && (getSize() > 1);
				if (addIndicator) {
					final String newObject = "New " + ++i;
					insertElementAt(newObject, 1);
					setSelectedItem(newObject);
				} else {
					super.setSelectedItem(anObject);
				}
			}

		};

		model.addElement("new");
		for (int i = 0; i < 5; i++) {
			model.addElement(i + ". Element");
		}
		// DefaultComboBoxModel accepts a selected item that is not in the list.
		model.setSelectedItem("selektierters Element");
		jComboBox.setModel(model);
		return jComboBox;
	}
}
