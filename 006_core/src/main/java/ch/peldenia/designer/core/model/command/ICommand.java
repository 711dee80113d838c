/*
 * Command whose execute hands back a further command to run later.
 */
package ch.peldenia.designer.core.model.command;

public interface ICommand {
	public ICommand execute();
}
