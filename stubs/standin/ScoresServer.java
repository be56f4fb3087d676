// Stand-in for the friends-mode scores server on loopback over HTTPS, for runs and tests. It
// serves the certificate of the JVM's javax.net.ssl.keyStore (the build makes one for the app's
// host names, target/scores.p12, that the tests also trust as their javax.net.ssl.trustStore).
// addscore.php
// records the posted player's score under its difficulty and answers the players it knows as
// [{"username"}]; getscore.php answers that difficulty's top ten, best first, as
// [{"username","score"}]. The app reaches it by its own host name, which the JVM's hosts file
// (-Djdk.net.hosts.file, see src/test/resources/hosts) maps to 127.0.0.1.
// Start by hand (as root for port 443), after `mvn test-compile`:
//   java -Djavax.net.ssl.keyStore=target/scores.p12 -Djavax.net.ssl.keyStorePassword=standin \
//     stubs/standin/ScoresServer.java [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

public class ScoresServer {
	private final HttpsServer server;
	/**
	 * Rows of {username, Long score} per difficulty string as posted, kept sorted best first after
	 * every add.
	 */
	private final Map<String, List<Object[]>> scores = new HashMap<String, List<Object[]>>();
	/**
	 * Every name that has added a score, in first-seen order and without duplicates, across all
	 * difficulties; each addscore answers with all of them.
	 */
	private final Set<String> players = new LinkedHashSet<String>();

	public ScoresServer(int port) throws Exception {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// SSLContext.getDefault builds its key manager from the javax.net.ssl.keyStore properties,
		// so the certificate served is whatever that keystore holds.
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		// Any path under /sqlscores/ reaches handle, which picks the script by the path's ending.
		server.createContext("/sqlscores/", this::handle);
	}

	public ScoresServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * synchronized so the score tables and the player set are changed by one exchange at a time.
	 */
	private synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		// Reads only the body as a URL-encoded form, not the query string; pairs with no '=' or an
		// empty name are skipped, and a repeated name keeps its last value.
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String user = form.getOrDefault("username", "");
		// The table is created even for a getscore on a difficulty never posted, which then
		// answers [].
		List<Object[]> table = scores.computeIfAbsent(form.getOrDefault("difficulty", ""),
				d -> new ArrayList<Object[]>());
		StringBuilder json = new StringBuilder("[");
		// An add with no username falls through to the 404 branch, since its path does not end in
		// getscore.php.
		if (ex.getRequestURI().getPath().endsWith("/addscore.php") && !user.isEmpty()) {
			players.add(user);
			// A missing score counts as 0; a score that is not a whole number makes parseLong
			// throw NumberFormatException out of the handler.
			table.add(new Object[] { user, Long.parseLong(form.getOrDefault("score", "0")) });
			// List.sort is stable, so equal scores keep the order they were posted in.
			table.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
			for (String player : players) {
				// json.length() > 1 means something follows the opening bracket, so a comma goes
				// before every entry but the first.
				json.append(json.length() > 1 ? "," : "").append("{\"username\":").append(quote(player)).append("}");
			}
		} else if (ex.getRequestURI().getPath().endsWith("/getscore.php")) {
			// Ten best at most: a table of 3 rows answers 3 entries.
			for (Object[] row : table.subList(0, Math.min(10, table.size()))) {
				json.append(json.length() > 1 ? "," : "").append("{\"username\":").append(quote((String) row[0]))
						.append(",\"score\":").append(row[1]).append("}");
			}
		} else {
			// A length of -1 sends the status with no body.
			ex.sendResponseHeaders(404, -1);
			return;
		}
		byte[] bytes = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "application/json");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String quote(String text) {
		// Backslashes are escaped before quotes, so the backslashes added for quotes are not
		// doubled.
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		new ScoresServer(port).start();
		System.out.println("Scores server stand-in on https://127.0.0.1:" + port + "/sqlscores/");
	}
}
