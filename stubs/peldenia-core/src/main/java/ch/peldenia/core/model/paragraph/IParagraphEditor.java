// Stand-in for the host editor ch.peldenia.core (not in this repository): an editor of one paragraph.
package ch.peldenia.core.model.paragraph;

import ch.peldenia.core.ui.actions.IPeldeniaAction;

import java.util.List;

public interface IParagraphEditor {

	List<IPeldeniaAction> getGlobalActions();
}
