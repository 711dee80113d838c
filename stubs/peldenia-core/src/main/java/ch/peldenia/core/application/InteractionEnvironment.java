// Stand-in for the host editor ch.peldenia.core (not in this repository): the action contributors of the active editor.
package ch.peldenia.core.application;

import ch.peldenia.core.model.paragraph.IParagraphEditor;
import ch.peldenia.core.ui.interaction.services.action.GlobalActionContributor;
import ch.peldenia.core.ui.interaction.services.action.PartActionContributor;

public class InteractionEnvironment {
	private static final GlobalActionContributor sGlobal = new GlobalActionContributor();
	private static final PartActionContributor sPart = new PartActionContributor();

	public static GlobalActionContributor getGlobalActionContributor() {
		return sGlobal;
	}

	public static PartActionContributor getPartActionContributor() {
		return sPart;
	}

	public static void setActiveEditor(IParagraphEditor editor) {
		sGlobal.setEditor(editor);
	}

	private InteractionEnvironment() {
	}
}
