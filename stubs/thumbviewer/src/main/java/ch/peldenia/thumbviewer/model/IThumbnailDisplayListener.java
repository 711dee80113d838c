// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository).
package ch.peldenia.thumbviewer.model;

public interface IThumbnailDisplayListener<T> {

	void elementDoubleClicked(T element);

	void elementSelected(T element);

	void noElementSelected();
}
