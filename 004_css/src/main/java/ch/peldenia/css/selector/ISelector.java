/*
 * Selector contract: a string form, with equals and hashCode redeclared.
 */
package ch.peldenia.css.selector;

public interface ISelector
{

	public String asString();

	/**
	 * Redeclaring does not force implementers to override Object's version.
	 */
	@Override
	public boolean equals(Object object);

	@Override
	public int hashCode();
}
