// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.ui.views.resource;

public interface IResourceDisplayListener {

	void focusChanged();
}
