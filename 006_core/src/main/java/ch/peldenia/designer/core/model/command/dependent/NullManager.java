/*
 * Dependency manager that does nothing, for any dependency, when asked to run dependent commands.
 */
package ch.peldenia.designer.core.model.command.dependent;

public final class NullManager implements ICommandDepedencyManager {

	@Override
	public void executeDependentCommand(ICommandDependency commandDependency) {

	}

}
