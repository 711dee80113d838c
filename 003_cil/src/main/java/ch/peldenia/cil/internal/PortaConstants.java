package ch.peldenia.cil.internal;

import java.math.BigInteger;

public final class PortaConstants {
	/** Above the largest 16 digit serial (36^16 - 1), so that no serial is divisible by it. */
	private static final BigInteger ABOVE_SERIALS = BigInteger.valueOf(36).pow(16);

	public static final BigInteger BIG_DEVISOR_STANDARD = ABOVE_SERIALS.add(BigInteger.valueOf(7));

	public static final BigInteger BIG_DEVISOR_HOSTING = ABOVE_SERIALS.add(BigInteger.valueOf(11));
}
