/*
 * Stand-in for the app's web server at astro.example, which can't be had here. It answers the two
 * calls that the app makes itself:
 *  - /android.php: the config XML, read from the file it is given at every request, with "{port}"
 *    replaced by this server's port (so that myad_url can name this server);
 *  - /myad?target=URL: the in-house ad page, whose cookie holds the URL-encoded target.
 * Point astro.example at it with the JVM's http.proxyHost and http.proxyPort.
 * Run: java astroexample.AstroServer CONFIG_FILE [PORT]
 */
package astroexample;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AstroServer {
	private final HttpServer server;
	private volatile String lastConfigQuery;

	public AstroServer(final Path config, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/android.php", exchange -> {
			lastConfigQuery = exchange.getRequestURI().getRawQuery();
			System.out.println("astro.example config asked: " + lastConfigQuery);
			String xml = new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
					.replace("{port}", String.valueOf(getPort()));
			send(exchange, "text/xml; charset=UTF-8", xml);
		});
		server.createContext("/myad", exchange -> {
			String target = query(exchange, "target");
			if (target != null) {
				exchange.getResponseHeaders().add("Set-Cookie",
						"target=" + URLEncoder.encode(target, "UTF-8") + "; Path=/");
			}
			send(exchange, "text/html; charset=UTF-8", "<html><body>In-house ad</body></html>");
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getLastConfigQuery() {
		return lastConfigQuery;
	}

	private static String query(HttpExchange exchange, String name) throws IOException {
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw == null) {
			return null;
		}
		for (String pair : raw.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
			}
		}
		return null;
	}

	private static void send(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		AstroServer server = new AstroServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("astro.example stand-in on 127.0.0.1:" + server.getPort());
	}
}
