// Stand-in for the host editor ch.peldenia.core (not in this repository): the registered paragraph plug-ins (the
// host reads them from plugin.xml; here a plug-in is made on first request).
package ch.peldenia.core.services.paragraphs;

import ch.peldenia.core.ui.actions.IPeldeniaAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IParagraphExtensionService {

	ParagraphPlugin getParagraphPlugin(String typeId);

	class ParagraphPlugin {
		private final List<IPeldeniaAction> fGlobalActions = new ArrayList<>();

		public List<IPeldeniaAction> getGlobalActions() {
			return fGlobalActions;
		}
	}

	class Default implements IParagraphExtensionService {
		private final Map<String, ParagraphPlugin> fPlugins = new HashMap<>();

		@Override
		public ParagraphPlugin getParagraphPlugin(String typeId) {
			return fPlugins.computeIfAbsent(typeId, id -> new ParagraphPlugin());
		}
	}
}
