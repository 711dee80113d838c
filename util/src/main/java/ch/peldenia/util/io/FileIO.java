/*
 * Opens readers, writers and streams on files or on given streams, copies and deletes files, and
 * wraps each IOException it catches in the unchecked PeldeniaIOException. Methods that return a
 * stream or a writer leave closing it to the caller. binaryCopy and openFileOutputStream close the
 * stream they open or receive, using try-with-resources.
 */
package ch.peldenia.util.io;

import ch.peldenia.util.assertion.PeldeniaIOException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers; IOExceptions are thrown as PeldeniaIOException.
 */
public final class FileIO {

	public static BufferedReader getUTF8Reader(InputStream in) {
		return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
	}

	public static BufferedWriter getUTF8Writer(OutputStream out) {
		return new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
	}

	public static Writer getFileWriter(String path, String encoding) {
		try {
			// An unknown encoding name throws UnsupportedEncodingException, which is an
			// IOException, so it is wrapped as well.
			return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), encoding));
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	public static InputStream getFileInputStream(String path) {
		try {
			return new FileInputStream(path);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	public static OutputStream getFileOutputStream(String path) {
		try {
			return new FileOutputStream(path);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	/**
	 * Replaces the file's content by text, as UTF-8.
	 */
	public static void writeCharacterToFile(String text, File file) {
		try {
			// Creates the file if it is missing and truncates it otherwise, which is what
			// Files.writeString does when given no open options.
			Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	/**
	 * Copies the stream into the file (replacing it) and closes the stream.
	 */
	public static void binaryCopy(InputStream in, File destination) {
		try (InputStream input = in) {
			// REPLACE_EXISTING is needed because Files.copy otherwise fails when the destination
			// exists; a destination that is a non-empty directory still fails.
			Files.copy(input, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	public static void binaryCopy(File source, File destination) {
		binaryCopy(getFileInputStream(source.getPath()), destination);
	}

	/**
	 * Deletes a file, or a directory with all its content.
	 */
	public static void recursiveDelete(File file) {
		// listFiles gives null for a plain file or an unreadable directory, so the recursion stops
		// there and only the delete runs.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				recursiveDelete(child);
			}
		}
		// Children are deleted first because a directory can be deleted only when it is empty.
		file.delete();
	}

	/**
	 * Opens the file for writing, lets context write it and closes it.
	 */
	public static void openFileOutputStream(String path, IFileOutputContext context) {
		try (OutputStream out = new FileOutputStream(path)) {
			context.write(out);
		} catch (IOException e) {
			throw new PeldeniaIOException(e);
		}
	}

	private FileIO() {
	}
}
