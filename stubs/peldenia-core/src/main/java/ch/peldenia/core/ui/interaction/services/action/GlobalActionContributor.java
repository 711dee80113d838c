// Stand-in for the host editor ch.peldenia.core (not in this repository): the active editor's global actions, by id and in menus.
package ch.peldenia.core.ui.interaction.services.action;

import ch.peldenia.core.model.paragraph.IParagraphEditor;
import ch.peldenia.core.ui.actions.IPeldeniaAction;

import org.eclipse.jface.action.IMenuManager;

public class GlobalActionContributor {
	private IParagraphEditor fEditor;

	public void executeAction(String id) {
		for (IPeldeniaAction each : fEditor.getGlobalActions()) {
			if (id.equals(each.getId()) && each.isEnabled()) {
				each.run();
			}
		}
	}

	public void fillMenu(IMenuManager manager, boolean unused) {
		fEditor.getGlobalActions().forEach(manager::add);
	}

	public void setEditor(IParagraphEditor editor) {
		fEditor = editor;
	}
}
