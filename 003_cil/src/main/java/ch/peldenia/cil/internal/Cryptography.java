/*
 * Turns licence text into AES bytes and back, always through UTF-8 and one fixed key. getCypher
 * and clearText each build a new cipher with cipher(), so clearText reverses getCypher.
 */
package ch.peldenia.cil.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the licence file's text (AES, UTF-8). */
public final class Cryptography {
	/**
	 * One fixed key serves both directions, so only bytes from getCypher can be read back by
	 * clearText.
	 */
	private static final SecretKeySpec KEY = new SecretKeySpec(
			"cil.kerka.file.1".getBytes(StandardCharsets.UTF_8), "AES");

	/**
	 * Any padding or key error is passed straight to the caller.
	 */
	public static String clearText(byte[] cypher) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(cypher), StandardCharsets.UTF_8);
	}

	public static byte[] getCypher(String text) throws IOException {
		try {
			return cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			// Unlike clearText, security errors here come out as an IOException.
			throw new IOException(e);
		}
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		// A fresh Cipher on every call, since a Cipher holds state between init and doFinal.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, KEY);
		return cipher;
	}
}
