// Stand-in for the host editor ch.peldenia.core (not in this repository).
package ch.peldenia.core.ui.actions;

import org.eclipse.jface.action.IAction;

public interface IPeldeniaAction extends IAction, IActionUpdate {
}
