package ch.peldenia.util.io;

public final class FileNameUtil {

	/**
	 * The trimmed name with every character that is not allowed in a file name (on Windows or
	 * Unix) replaced by "_".
	 */
	public static String normalizeFileName(String name) {
		return name.trim().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
	}

	private FileNameUtil() {
	}
}
