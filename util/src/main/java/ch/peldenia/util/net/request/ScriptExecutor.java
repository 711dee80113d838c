/*
 * Sends form variables as a URL-encoded UTF-8 POST body and hands the status code and body to a
 * handler. The addPostVar chain collects the pairs in fForm. execute opens a new connection on
 * each call, so one executor can send the same form several times. Both the connect wait and the
 * read wait are capped at TIMEOUT_MS.
 */
package ch.peldenia.util.net.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP POST of form variables (UTF-8) to a script; built by create(url).addPostVar(..).build().
 */
public final class ScriptExecutor implements IScriptExecutor {

	private static final int TIMEOUT_MS = 15000;

	public static ScriptExecutor create(String url) {
		return new ScriptExecutor(url);
	}

	private final String fURL;
	private final StringBuilder fForm = new StringBuilder();

	private ScriptExecutor(String url) {
		fURL = url;
	}

	public ScriptExecutor addPostVar(String name, String value) {
		// "&" separates the pairs after the first, so two variables give "a=1&b=2".
		if (fForm.length() > 0) {
			fForm.append('&');
		}
		// URLEncoder turns spaces into "+" and escapes "&" and "=", so a value cannot break the
		// pair structure.
		fForm.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
		return this;
	}

	public IScriptExecutor build() {
		return this;
	}

	public void execute(IRequestHandler handler) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(fURL).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(fForm.toString().getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			// Codes of 400 and above are read from the error stream, which may be null; in that
			// case the response stays empty.
			InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String response = "";
			if (body != null) {
				try (InputStream in = body) {
					response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			handler.request(new RequestResult(code, response));
		} finally {
			// disconnect runs even when writing, reading or the handler throws.
			connection.disconnect();
		}
	}
}
