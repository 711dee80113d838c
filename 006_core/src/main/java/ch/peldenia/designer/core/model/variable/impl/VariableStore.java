/*
 * Keeps variable values in a HashMap keyed by IVariableName, so lookups depend on the keys' equals
 * and hashCode.
 */
package ch.peldenia.designer.core.model.variable.impl;

import ch.peldenia.designer.core.model.variable.IVariableName;
import ch.peldenia.designer.core.model.variable.IVariableStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Default {@link IVariableStore} backed by a map.
 */
public class VariableStore implements IVariableStore{
	
	private final Map<IVariableName, Object> fVariables;
	
	public VariableStore(){
		fVariables = new HashMap<IVariableName, Object>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue(IVariableName name) {
		// An unknown name yields null; the unchecked cast moves any type mismatch to the caller's
		// assignment.
		return (T) fVariables.get(name);
	}
	
	@Override
	public Object putOrUpdate(IVariableName name, Object value) {
		// Returns the value previously stored under that name, or null.
		return fVariables.put(name, value);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}
