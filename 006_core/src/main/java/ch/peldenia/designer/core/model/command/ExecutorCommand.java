/*
 * Runs a persistent command through a command executor and wraps the command the executor returns
 * in a new ExecutorCommand on the same executor. Each execute therefore hands back the next
 * command to run through that executor.
 */
package ch.peldenia.designer.core.model.command;

import ch.peldenia.designer.core.model.project.IProject;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;

import org.apache.commons.lang.NullArgumentException;

public class ExecutorCommand implements ICommand {
	private final ICommandExecutor fExecutor;
	private PersistentCommand fCommand;
	

	/**
	 * Creates a command that runs the given command through the executor of the current project.
	 */
	public static ExecutorCommand create(final PersistentCommand command) {
		// The project is looked up through the registry at creation time. The executor comes from
		// the project that is current when the command is created, not when it runs.
		final IProjectService projectService = Registry.getSingleton(IProjectService.class);
		final IProject    project = projectService.getCurrentProject();
		final ExecutorCommand result = new ExecutorCommand(project.getExecutor());
		result.setCommand(command);
		return result;
	}

	/**
	 * The executor is required. The command is set afterwards, by the factory or by the
	 * two-argument constructor.
	 */
	public ExecutorCommand(final ICommandExecutor executor) {
		super();
		if (executor == null)throw new NullArgumentException("executor");
		this.fExecutor = executor;
	}

	public ExecutorCommand(final ICommandExecutor executor, final PersistentCommand command) {
		this(executor);
		setCommand(command);
	}

	public ExecutorCommand execute() {
		final ExecutorCommand command = new ExecutorCommand(fExecutor);
		final PersistentCommand undoCommand = fExecutor.execute(fCommand);
		command.setCommand(undoCommand);
		return command;
	}

	private void setCommand(final PersistentCommand command) {
	    fCommand = command;
	}

}
