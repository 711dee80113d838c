/*
 * Command type identified by a string id. contains is plain equality, so it matches only another
 * StringCommandType with the same id, and two null ids match each other. Copies carry the same id,
 * and the hash uses only the id, which keeps it consistent with equals.
 */
package ch.peldenia.designer.core.model.command;

public final class StringCommandType implements ICommandType {
	private String fTypeId;

	public StringCommandType(final String typeId) {
		this.fTypeId = typeId;
	}

	protected StringCommandType() {
	}

	public boolean contains(final ICommandType type) {
		return this.equals(type);
	}

	public ICommandType copy() {
		return new StringCommandType(fTypeId);
	}

	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final StringCommandType other = (StringCommandType) obj;
		if (fTypeId == null) {
			if (other.fTypeId != null) return false;
		} else if (!fTypeId.equals(other.fTypeId)) return false;
		return true;
	}
	public String getTypeId() {
		return fTypeId;
	}
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (fTypeId == null ? 0 : fTypeId.hashCode());
		return result;
	}
	
	public String toString(){
		// For example, the id "save" prints as "StringCommandType=save".
		return "StringCommandType=" + fTypeId;
	}

}
