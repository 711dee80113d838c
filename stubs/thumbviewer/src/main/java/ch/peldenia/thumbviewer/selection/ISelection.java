// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): the keys of the selected elements.
package ch.peldenia.thumbviewer.selection;

public interface ISelection {

	boolean contains(Object key);
}
