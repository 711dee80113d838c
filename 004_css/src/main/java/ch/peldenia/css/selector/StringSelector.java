package ch.peldenia.css.selector;

import java.util.Objects;

/**
 * A selector held as its text. A memoria value class, like the other stored CSS values.
 */
public final class StringSelector implements ISelector {

	private String fSelector;

	public StringSelector(String selector) {
		fSelector = selector;
	}

	protected StringSelector() {
	}

	public String asString() {
		return fSelector;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof StringSelector && Objects.equals(fSelector, ((StringSelector) object).fSelector);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(fSelector);
	}

	@Override
	public String toString() {
		return fSelector;
	}
}
