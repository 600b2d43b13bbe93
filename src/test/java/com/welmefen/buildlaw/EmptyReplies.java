package com.welmefen.buildlaw;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** While open, points the JVM's http proxy at a local server whose every reply is an empty body, which no loader parses. */
final class EmptyReplies implements AutoCloseable {
	private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	private final String proxyPort = System.getProperty("http.proxyPort");

	EmptyReplies() throws IOException {
		server.createContext("/", x -> { x.sendResponseHeaders(200, -1); x.close(); });
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	public void close() {
		System.setProperty("http.proxyPort", proxyPort);
		server.stop(0);
	}
}
