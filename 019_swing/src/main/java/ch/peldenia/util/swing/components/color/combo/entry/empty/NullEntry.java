package ch.peldenia.util.swing.components.color.combo.entry.empty;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

/**
 * An entry in the combox which is for a <code>null</code> value. This value
 * represents the <code>null</code> which can be stored for the object.
 * 
 */
public class NullEntry implements IEntry {

	/**
	 * The constructor is private, so this single instance stands for a stored null value.
	 */
	public static final IEntry sInstance = new NullEntry();

	private NullEntry() {
	}

	@Override
	public String getName() {
		return "Keine Angabe";
	}
}
