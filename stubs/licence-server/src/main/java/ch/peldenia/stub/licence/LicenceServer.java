/*
 * Stand-in for the licence server (LicenseInfo.ConfigMode.test, http://localhost:8080/request.php),
 * which is not available. It refuses every request: it answers as the server does for an
 * unlicensed request (st = community ordinal, no update, pc 0).
 */
package ch.peldenia.stub.licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServer {
	public static final int PORT = 8080;
	public static final String PATH = "/request.php";
	/** st: Edition.community, updsst: UpdateMode.noUpdate. */
	static final String REFUSAL = "st=0\nupdsst=0\nupds=\npc=0\n";

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext(PATH, exchange -> {
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestMethod() + " " + PATH + " " + request + " -> refused");
			byte[] answer = REFUSAL.getBytes(StandardCharsets.ISO_8859_1);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Licence server stand-in on http://localhost:" + PORT + PATH + " (refuses every serial)");
	}
}
