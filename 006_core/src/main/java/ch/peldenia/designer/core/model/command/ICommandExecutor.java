package ch.peldenia.designer.core.model.command;

/**
 * Interface describing commands executions.
 */
public interface ICommandExecutor {
    /**
     * Runs the command and returns a PersistentCommand, which the caller holds as the follow-up
     * command.
     */
    public PersistentCommand execute(final PersistentCommand command);
}
