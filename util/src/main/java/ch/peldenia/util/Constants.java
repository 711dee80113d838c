/*
 * String forms of the two boolean values, "true" and "false", for shared use.
 */
package ch.peldenia.util;

/**
 * Shared string constants.
 */
public final class Constants {

	public static final String TRUE = Boolean.TRUE.toString();
	public static final String FALSE = Boolean.FALSE.toString();

	private Constants() {
	}
}
