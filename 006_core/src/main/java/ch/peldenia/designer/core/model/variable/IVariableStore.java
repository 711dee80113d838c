package ch.peldenia.designer.core.model.variable;

/**
 * Stores variable values by {@link IVariableName}. Callers should depend on
 * this interface, never on a specific implementation.
 */
public interface IVariableStore {

	
	
    /**
     * Returns the value stored under the given name, cast to the caller's type.
     */
	public abstract <T> T getValue (final IVariableName name);
	/**
	 * The default store returns the value previously held under the name, or null if there was
	 * none.
	 */
	public abstract Object putOrUpdate (final IVariableName name, final Object value);
	
	
		
	
	
}
