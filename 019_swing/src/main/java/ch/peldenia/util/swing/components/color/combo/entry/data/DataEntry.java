/*
 * Entry that holds an arbitrary data object with a display name; the data is only stored and
 * returned.
 */
package ch.peldenia.util.swing.components.color.combo.entry.data;

import ch.peldenia.util.swing.components.color.combo.entry.IEntry;

public class DataEntry implements IEntry {

	private final Object fData;

	private final String fName;

	public DataEntry(final Object data, final String name) {
		fName = name;
		fData = data;
	}

	public Object getData() {
		return fData;
	}

	@Override
	public String getName() {
		return fName;
	}
}
