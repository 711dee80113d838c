package ch.peldenia.designer.core.export.variable;

/**
 * Map key for a variable named by a plain string.
 */
public final class StringVariableKey implements IVariableKey {

	private final String fKey;

	public StringVariableKey(final String key) {
		fKey = key;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof StringVariableKey && fKey.equals(((StringVariableKey) obj).fKey);
	}

	@Override
	public int hashCode() {
		return fKey.hashCode();
	}

	@Override
	public String toString() {
		return fKey;
	}
}
