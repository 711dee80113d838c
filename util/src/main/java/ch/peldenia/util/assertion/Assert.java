/*
 * Sends log calls to one static handler that can be replaced, and offers checks that throw
 * unchecked exceptions: parameter checks throw IllegalArgumentException, while state checks and
 * fail throw IllegalStateException.
 */
package ch.peldenia.util.assertion;

import java.util.Arrays;

/**
 * Logging through the installed IAssertionHandler (stderr until one is set) and checks that throw.
 */
public final class Assert {

	/**
	 * Volatile, so a handler that setAssertionHandler installs on one thread is seen by log calls
	 * on any other thread.
	 */
	private static volatile IAssertionHandler sHandler = new IAssertionHandler() {

		public void log(String message) {
			System.err.println(message);
		}

		public void log(Throwable t) {
			t.printStackTrace();
		}

		public void log(Throwable t, String message) {
			System.err.println(message);
			t.printStackTrace();
		}

		// The default handler drops the severity and logs as the two-argument form does.
		public void log(Throwable t, String message, int severity) {
			log(t, message);
		}
	};

	public static void setAssertionHandler(IAssertionHandler handler) {
		sHandler = handler;
	}

	public static void log(String message) {
		sHandler.log(message);
	}

	public static void log(Throwable t) {
		sHandler.log(t);
	}

	/**
	 * @throws IllegalArgumentException if condition is false; the message is the joined parts
	 */
	public static void assertParam(boolean condition, Object[] message) {
		if (!condition) {
			// The message is Arrays.toString of the array, so {"size", 3} gives "[size, 3]" and a
			// null array gives "null".
			throw new IllegalArgumentException(Arrays.toString(message));
		}
	}

	public static void assertParamNotNull(Object param) {
		if (param == null) {
			throw new IllegalArgumentException("parameter must not be null");
		}
	}

	public static void assertState(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}

	public static void notNull(Object object) {
		if (object == null) {
			throw new IllegalStateException("must not be null");
		}
	}

	public static void fail(String message) {
		throw new IllegalStateException(message);
	}

	public static void notSupported() {
		throw new UnsupportedOperationException();
	}

	private Assert() {
	}
}
