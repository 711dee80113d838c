/*
 * Used as a map key, so implementations must give consistent equals and hashCode.
 */
package ch.peldenia.designer.core.model.command.dependent;

public interface ICommandDependency {

	public boolean equals(Object obj);

	public int hashCode();

}
