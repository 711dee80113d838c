package ch.peldenia.util.swing.components.color.combo.entry;

/**
 * An entry in the combo box.
 * 
 */
public interface IEntry {

	/**
	 * Returns the name of the entry. The name will be displayed in the combox.
	 * 
	 * @return The name of the entry.
	 */
	String getName();
}
