package ch.peldenia.util.net.request;

import java.io.IOException;

public interface IScriptExecutor {

	/**
	 * Sends the request and hands the answer to handler.
	 */
	void execute(IRequestHandler handler) throws IOException;
}
