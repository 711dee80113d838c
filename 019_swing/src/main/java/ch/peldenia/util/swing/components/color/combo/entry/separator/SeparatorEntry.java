/*
 * Stateless separator entry whose name is a single dash; the private constructor leaves sInstance
 * as its only instance.
 */
package ch.peldenia.util.swing.components.color.combo.entry.separator;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

public class SeparatorEntry implements IEntry {

	public static final IEntry sInstance = new SeparatorEntry();

	private SeparatorEntry() {
	}

	@Override
	public String getName() {
		return "-";
	}
}
