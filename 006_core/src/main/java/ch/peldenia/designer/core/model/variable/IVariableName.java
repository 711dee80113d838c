package ch.peldenia.designer.core.model.variable;

/**
 * Provides an identifier for values in an {@link IVariableStore}.
 * Implementations are responsible for consistent {@link #equals(Object)}
 * and {@link #hashCode()}.
 */
public interface IVariableName {
	
	
	/**
	 * Equality is a <b>heavy contract</b> with {@link IVariableStore#getValue(IVariableName)}.
	 */
	@Override
	public abstract boolean equals(Object obj);
	
	/**
	 * The default store keys a HashMap by name, so hashCode must agree with equals.
	 */
	@Override
	public abstract int hashCode();
	
	

}
