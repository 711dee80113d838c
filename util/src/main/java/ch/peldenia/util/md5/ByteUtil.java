package ch.peldenia.util.md5;

public final class ByteUtil {

	/**
	 * The digest as lower-case hex string, two digits per byte.
	 */
	public static String md5ToString(byte[] digest) {
		StringBuilder result = new StringBuilder(digest.length * 2);
		for (byte each : digest) {
			result.append(String.format("%02x", each & 0xff));
		}
		return result.toString();
	}

	private ByteUtil() {
	}
}
