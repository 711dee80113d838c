// Stand-in for the host editor ch.peldenia.core (not in this repository): what an editor is asked about when it enables an action.
package ch.peldenia.core.ui.actions;

public interface IActionUpdate {

	String getId();
}
