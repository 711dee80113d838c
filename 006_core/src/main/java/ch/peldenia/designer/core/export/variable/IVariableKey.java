/*
 * Variable map key whose implementations must give consistent equals and hashCode.
 */
package ch.peldenia.designer.core.export.variable;

public interface IVariableKey {
    public boolean equals(Object obj);
    public int hashCode();
}
