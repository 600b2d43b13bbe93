/*
 * Tests open it in try-with-resources, so close puts back the earlier proxy port and stops the
 * server even when an assertion fails.
 */
package com.welmefen.buildlaw;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** While open, points the JVM's http proxy at a local server that answers every request with the given body. */
final class FixedReply implements AutoCloseable {
	private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	private final String proxyPort = System.getProperty("http.proxyPort");

	FixedReply(String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		server.createContext("/", x -> {
			// Length -1 tells HttpServer there is no body, so an empty reply ends at once.
			x.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			x.getResponseBody().write(bytes);
			x.close();
		});
		server.start();
		// Port 0 let the system pick a free port; requests go to that chosen port.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	public void close() {
		System.setProperty("http.proxyPort", proxyPort);
		server.stop(0);
	}
}
