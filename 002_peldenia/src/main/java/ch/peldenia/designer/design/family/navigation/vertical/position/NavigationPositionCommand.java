/*
 * Applies a chosen vertical navigation position and returns the command that puts the previous one
 * back. execute reads the current position before calling changeModel, because reading it
 * afterwards would yield the new position and the returned command could not restore the old
 * state.
 */
package ch.peldenia.designer.design.family.navigation.vertical.position;

import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;

public class NavigationPositionCommand extends PersistentCommand {

	private NavigationPosition fValue;

	public NavigationPositionCommand(IModelRoot modelContext, NavigationPosition value) {

		super(modelContext, CommandTypes.sNavigationVerticalArrangment, Dependencies.none);

		this.fValue = value;
	}

	protected NavigationPositionCommand() {

		super(null, null, null);
	}

	@Override
	public PersistentCommand execute() {

		final NavigationPosition oldValue = NavigationPosition.getCurrent(getModelContext());

		fValue.changeModel(getModelContext());

		return new NavigationPositionCommand(getModelContext(), oldValue);
	}

}
