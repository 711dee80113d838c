package ch.peldenia.util.net.request;

/**
 * Receives the answer of a request.
 */
public interface IRequestHandler {

	void request(RequestResult result);
}
