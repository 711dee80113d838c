package ch.peldenia.designer.core.model.command.dependent;

/**
 * Implementations run the commands registered for a dependency; NullManager runs none.
 */
public interface ICommandDepedencyManager {

	/**
	 * executes the dependent commands of the object which is the owner of the dependency
	 * 
	 * @param commandDependency
	 */
	public void executeDependentCommand(ICommandDependency commandDependency);

}
