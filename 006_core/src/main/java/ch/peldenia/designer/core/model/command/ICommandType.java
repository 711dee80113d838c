/*
 * Type tag for commands that can be copied, compared and tested for containment.
 */
package ch.peldenia.designer.core.model.command;

public interface ICommandType {
	public boolean contains(final ICommandType type);
	public ICommandType copy();
	public boolean equals(Object obj);
	public int hashCode();
}
