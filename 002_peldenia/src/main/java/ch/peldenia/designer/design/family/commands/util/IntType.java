/*
 * Wraps a single int as a command type so that composites can carry a number, with equality and
 * hashing based only on that int.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.designer.core.model.command.ICommandType;

public final class IntType implements ICommandType {

	private int fValue; 
	
	public static IntType create(int xiValue) {
		return new IntType(xiValue);
	}
	
	public IntType(int xiValue) {
		this.fValue = xiValue;
	}
	
	protected IntType() {
		
	}
	
	@Override
	public boolean contains(final ICommandType xiType) {
		// An IntType contains only an equal IntType, so 1 contains 1 but not 2.
		return this.equals(xiType);
	}

	@Override
	public ICommandType copy() {
		return IntType.create(fValue);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		IntType other = (IntType) obj;
		if (this.fValue != other.fValue) {
			return false;
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 1117;
		int result = 1;
		// A value of 2 hashes to 1117 * 1 + 2 = 1119.
		result = prime * result + fValue;
		return result;
	}
}
