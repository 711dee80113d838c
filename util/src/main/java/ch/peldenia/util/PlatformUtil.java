/*
 * Reads JVM system properties to give the user's home directory and a one-line description of the
 * operating system and Java runtime.
 */
package ch.peldenia.util;

public final class PlatformUtil {

	public static String getUserHome() {
		return System.getProperty("user.home");
	}

	/**
	 * Operating system and Java runtime, on one line.
	 */
	public static String getSystemInfo() {
		// A property that is not set appears as "null" in the text, because %s formats null that
		// way.
		return String.format("%s %s (%s), Java %s (%s)", System.getProperty("os.name"),
				System.getProperty("os.version"), System.getProperty("os.arch"),
				System.getProperty("java.version"), System.getProperty("java.vendor"));
	}

	private PlatformUtil() {
	}
}
