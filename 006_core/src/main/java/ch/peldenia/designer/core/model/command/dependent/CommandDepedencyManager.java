/*
 * Keeps one command per dependency and runs it when that dependency is triggered, so commands
 * registered through set must exist before executeDependentCommand is called.
 */
package ch.peldenia.designer.core.model.command.dependent;

import ch.peldenia.designer.core.model.command.ICommand;

import java.util.HashMap;
import java.util.Map;

public class CommandDepedencyManager implements ICommandDepedencyManager {

	private final Map<ICommandDependency, ICommand> fCommands;

	public CommandDepedencyManager() {

		this.fCommands = new HashMap<>();

	}

	@Override
	public void executeDependentCommand(ICommandDependency commandDependency) {
		final ICommand command = fCommands.get(commandDependency);
		// An unregistered dependency does nothing.
		if (command != null) {
			command.execute();
		}
	}

	public void set(ICommandDependency dependency, ICommand command) {
		// Setting an already registered dependency replaces its earlier command.
		fCommands.put(dependency, command);

	}

}
