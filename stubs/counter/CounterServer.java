/*
 * Stand-in for the game's online and level counters (their server cannot be had here). It takes
 * the form POSTs on this machine's port 3999, prints each one and keeps them by path; stubs/hosts
 * points online.example and stats.example here.
 */
package counter;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CounterServer {

	private static HttpServer server;
	private static final Map<String, List<Map<String, String>>> posts = new HashMap<String, List<Map<String, String>>>();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 3999), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			String path = exchange.getRequestURI().getPath();
			System.out.println("counter " + path + " " + form);
			synchronized (posts) {
				posts.computeIfAbsent(path, p -> new ArrayList<Map<String, String>>()).add(form);
			}
			byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	/** The forms posted to path so far. */
	public static List<Map<String, String>> posts(String path) {
		synchronized (posts) {
			return new ArrayList<Map<String, String>>(posts.getOrDefault(path, new ArrayList<Map<String, String>>()));
		}
	}
}
