/*
 * Builds IVariableName keys from strings by wrapping them in StringVariableName; the private
 * constructor blocks instances.
 */
package ch.peldenia.designer.core.model.variable;

import ch.peldenia.designer.core.model.variable.impl.StringVariableName;

public final class VariableNameFactory {
	
	
	
	public static IVariableName create (final String name){
		return new StringVariableName(name);
	}
	
	private VariableNameFactory(){
	}

}
