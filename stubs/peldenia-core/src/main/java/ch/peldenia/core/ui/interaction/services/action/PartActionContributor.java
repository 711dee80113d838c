// Stand-in for the host editor ch.peldenia.core (not in this repository): actions of the active part, by group.
package ch.peldenia.core.ui.interaction.services.action;

import ch.peldenia.core.ui.actions.IPeldeniaAction;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IMenuManager;

public class PartActionContributor {
	public enum GroupName {
		PARAGRAPH
	}

	private final Map<GroupName, List<IPeldeniaAction>> fActions = new EnumMap<>(GroupName.class);

	public void fillMenu(GroupName group, IMenuManager manager, boolean unused) {
		getActions(group).forEach(manager::add);
	}

	public List<IPeldeniaAction> getActions(GroupName group) {
		return fActions.computeIfAbsent(group, g -> new ArrayList<>());
	}
}
