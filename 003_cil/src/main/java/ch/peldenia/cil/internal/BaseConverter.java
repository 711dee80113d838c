package ch.peldenia.cil.internal;

import java.math.BigInteger;

public final class BaseConverter {
	private static final int BASE = 36;

	/** The serial's digits (0-9, a-z) as a number; {@link BigInteger#ZERO} if it has other characters. */
	public static BigInteger numberToDec(String number) {
		try {
			return new BigInteger(number, BASE);
		} catch (NumberFormatException e) {
			return BigInteger.ZERO;
		}
	}
}
