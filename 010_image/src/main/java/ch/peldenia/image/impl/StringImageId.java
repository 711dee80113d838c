package ch.peldenia.image.impl;

import ch.peldenia.image.IImageId;

/**
 * An image id holding a plain string; stored as a memoria value class.
 */
public class StringImageId implements IImageId {

	private String fId;

	StringImageId() {
		// for memoria
	}

	public StringImageId(final String id) {
		fId = id;
	}

	@Override
	public String asString() {
		return fId;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof StringImageId && fId.equals(((StringImageId) other).fId);
	}

	@Override
	public int hashCode() {
		return fId.hashCode();
	}

	@Override
	public String toString() {
		return fId;
	}
}
