/*
 * Implements SAC's LexicalUnit with no content: text getters return null, numeric getters and the
 * unit type return zero, and the next, previous, parameter and sub-value links are null, so any
 * traversal stops here.
 */
package ch.peldenia.css.parser;

import org.w3c.css.sac.LexicalUnit;

public class EmptyLexicalUnit implements LexicalUnit {

	public String getDimensionUnitText() {
		return null;
	}

	public float getFloatValue() {
		return 0;
	}

	public String getFunctionName() {
		return null;
	}

	public int getIntegerValue() {
		return 0;
	}

	public short getLexicalUnitType() {
		return 0;
	}

	public LexicalUnit getNextLexicalUnit() {
		return null;
	}

	public LexicalUnit getParameters() {
		return null;
	}

	public LexicalUnit getPreviousLexicalUnit() {
		return null;
	}

	public String getStringValue() {
		return null;
	}

	public LexicalUnit getSubValues() {
		return null;
	}

}
