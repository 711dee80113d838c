// Stand-in for the host editor ch.peldenia.core (not in this repository): a context menu filled afresh each time it opens.
package ch.peldenia.core.ui.interaction.services.action;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.MenuManager;

public class ContextMenuFactory {

	public static MenuManager createManager(IMenuListener listener) {
		MenuManager result = new MenuManager();
		result.setRemoveAllWhenShown(true);
		result.addMenuListener(listener);
		return result;
	}

	private ContextMenuFactory() {
	}
}
