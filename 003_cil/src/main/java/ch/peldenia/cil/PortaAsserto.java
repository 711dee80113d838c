/*
 * Checks a serial's form and value. It must be four groups of four word characters joined by
 * hyphens. It is then lowercased, stripped of hyphens, turned into a number by BaseConverter and
 * tested for divisibility by the hosting or the standard divisor.
 */
package ch.peldenia.cil;

import ch.peldenia.cil.internal.BaseConverter;
import ch.peldenia.cil.internal.PortaConstants;

import java.math.BigInteger;
import java.util.regex.Pattern;

public class PortaAsserto {
	private final static Pattern fSerialPattern;

	static {
		// Matches, for example, AB12-CD34-EF56-GH78. The pattern is word characters only, so
		// spaces or a fifth group fail.
		fSerialPattern = Pattern.compile("((\\w){4,4}-){3,3}(\\w){4,4}");
	}

	public static boolean isDivisible(String serial, BigInteger divisor) {
		BigInteger number = BaseConverter.numberToDec(serial);
		// Zero divides by anything, so it is rejected explicitly.
		if (number.equals(BigInteger.ZERO)) {
			return false;
		}
		return number.mod(divisor).equals(BigInteger.ZERO);
	}

	public static boolean isValidHostingSerial(String serial) {
		return isValidSerial(serial, PortaConstants.BIG_DEVISOR_HOSTING);
	}

	public static boolean isValidSerial(String serial) {
		// The hosting divisor is tried first; a serial divisible by either one is valid.
		if (isValidHostingSerial(serial) || isValidStandardSerial(serial)) {
			return true;
		}
		return false;
	}

	public static boolean isValidSerial(String serial, BigInteger divisor) {
		if (!fSerialPattern.matcher(serial).matches()) {
			return false;
		}
		return isDivisible(serial.toLowerCase().replace("-", ""), divisor);
	}

	public static boolean isValidStandardSerial(String serial) {
		return isValidSerial(serial, PortaConstants.BIG_DEVISOR_STANDARD);
	}
}
