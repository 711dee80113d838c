// Stand-in for the host editor ch.peldenia.core (not in this repository): marks a part that handles a gallery's selection.
package ch.peldenia.core.ui.controls.gallery;

public interface ISelectionHandler {
}
