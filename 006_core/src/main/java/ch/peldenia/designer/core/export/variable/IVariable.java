/*
 * Named export variable that dispatches itself to a visitor by type.
 */
package ch.peldenia.designer.core.export.variable;

public interface IVariable {
    public void accept(IVariableVisitor visitor);
	public String getVariableName();
}
