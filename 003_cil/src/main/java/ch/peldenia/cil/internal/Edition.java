package ch.peldenia.cil.internal;

/** The licence server's editions; the ordinal is the server's {@code st} value. */
public enum Edition {
	community, ffa, light
}
