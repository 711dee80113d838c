// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository).
package ch.peldenia.thumbviewer.selection;

import java.util.Arrays;
import java.util.List;

public class Selection implements ISelection {
	private final List<Object> fKeys;

	public Selection(Object... keys) {
		fKeys = Arrays.asList(keys);
	}

	@Override
	public boolean contains(Object key) {
		return fKeys.contains(key);
	}
}
