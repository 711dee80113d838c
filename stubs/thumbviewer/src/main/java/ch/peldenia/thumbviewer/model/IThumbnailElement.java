// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): one element shown in a MediaDisplay; elements are selected by key.
package ch.peldenia.thumbviewer.model;

public interface IThumbnailElement<T> extends Comparable<T> {

	Object getKey();

	String getName();

	String getType();

	boolean isImage();
}
