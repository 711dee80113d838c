/*
 * Trims a StringBuilder in place, using Character.isWhitespace for both ends.
 */
package ch.peldenia.util.text;

public final class StringUtil {

	/**
	 * Removes leading and trailing whitespace from builder, in place.
	 */
	public static void trim(StringBuilder builder) {
		int end = builder.length();
		while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
			end--;
		}
		// The tail is cut first so the head scan stops at end; a builder holding only whitespace
		// ends up empty.
		builder.setLength(end);
		int start = 0;
		while (start < end && Character.isWhitespace(builder.charAt(start))) {
			start++;
		}
		builder.delete(0, start);
	}

	private StringUtil() {
	}
}
