package ch.peldenia.util.net.request;

/**
 * HTTP status code and body of an answer.
 */
public class RequestResult {

	private final int fStatusCode;
	private final String fResponse;

	public RequestResult(int statusCode, String response) {
		fStatusCode = statusCode;
		fResponse = response;
	}

	/** True for HTTP 200. */
	public boolean isOk() {
		return fStatusCode == 200;
	}

	public String getResponse() {
		return fResponse;
	}
}
