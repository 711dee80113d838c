// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository).
package ch.peldenia.thumbviewer.model;

public interface IThumbnailWidgetFactory<T> {

	IThumbnailWidget createWidgetFor(T element);
}
