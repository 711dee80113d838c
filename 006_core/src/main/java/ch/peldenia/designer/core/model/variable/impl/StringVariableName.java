/*
 * A variable name that wraps one string; it is compared, hashed and printed by that string alone.
 */
package ch.peldenia.designer.core.model.variable.impl;

import ch.peldenia.designer.core.model.variable.IVariableName;

/**
 * A variable name holding a plain string; persisted inside commands.
 */
public final class StringVariableName implements IVariableName {

	private String fName;

	StringVariableName() {
		// for memoria
	}

	public StringVariableName(final String name) {
		fName = name;
	}

	@Override
	public boolean equals(final Object obj) {
		// fName must be set: a null name makes equals and hashCode throw NullPointerException.
		return obj instanceof StringVariableName && fName.equals(((StringVariableName) obj).fName);
	}

	@Override
	public int hashCode() {
		return fName.hashCode();
	}

	@Override
	public String toString() {
		return fName;
	}
}
