// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository).
package ch.peldenia.thumbviewer.selection;

public enum SelectionMode {
	single, multi;
}
