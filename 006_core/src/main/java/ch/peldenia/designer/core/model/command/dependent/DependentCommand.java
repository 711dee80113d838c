/*
 * Command that passes its model root to a dependent-execution callback when it is executed.
 */
package ch.peldenia.designer.core.model.command.dependent;

import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.builder.command.IDependentCommandExecution;

public final class DependentCommand implements ICommand {

	private final IModelRoot fRoot;

	private final IDependentCommandExecution fExecution;

	public DependentCommand(IModelRoot root, IDependentCommandExecution execution) {
		this.fRoot = root;
		this.fExecution = execution;
	}

	@Override
	public final ICommand execute() {
		fExecution.execute(fRoot);
		// Returning null means this step offers no undo command.
		return null;
	}

}
