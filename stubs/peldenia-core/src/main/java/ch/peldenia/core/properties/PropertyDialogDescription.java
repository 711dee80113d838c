// Stand-in for the host editor ch.peldenia.core (not in this repository): texts and undo contexts of a properties dialog.
package ch.peldenia.core.properties;

import org.eclipse.core.commands.operations.IUndoContext;

public class PropertyDialogDescription {
	private String fDescription = "";
	private String fShellTitle = "";
	private String fDialogTitle = "";
	private IUndoContext[] fUndoContexts = {};

	public String getDescription() {
		return fDescription;
	}

	public String getDialogTitle() {
		return fDialogTitle;
	}

	public String getShellTitle() {
		return fShellTitle;
	}

	public IUndoContext[] getUndoContexts() {
		return fUndoContexts;
	}

	public PropertyDialogDescription setDescription(String description) {
		fDescription = description;
		return this;
	}

	public PropertyDialogDescription setDialogTitle(String title) {
		fDialogTitle = title;
		return this;
	}

	public PropertyDialogDescription setShellTitle(String title) {
		fShellTitle = title;
		return this;
	}

	public PropertyDialogDescription setUndoContexts(IUndoContext[] contexts) {
		fUndoContexts = contexts;
		return this;
	}
}
