// Stand-in for the Twitter API on loopback, for runs and tests: OAuth 1.0a request token,
// authorize (redirects to the app's callback with a verifier), access token, and status update.
// It checks that each step uses the tokens it issued (not the signatures) and keeps the statuses.
// Start by hand: java stubs/standin/TwitterServer.java [port]   (default 18089)
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TwitterServer {
	private final HttpServer server;
	/**
	 * Maps each request token to the oauth_callback given when it was issued; the entry is removed
	 * once that token is exchanged.
	 */
	private final Map<String, String> callbacks = new HashMap<String, String>();
	/**
	 * Maps a request token to the verifier authorize handed out; the access-token call must bring
	 * that verifier together with its request token.
	 */
	private final Map<String, String> verifiers = new HashMap<String, String>();
	/**
	 * Maps each access token to its secret; only the keys are checked, to allow status updates.
	 */
	private final Map<String, String> accessTokens = new HashMap<String, String>();
	/**
	 * A synchronized list, since statuses() hands it to other threads while handle adds to it.
	 */
	private final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * One counter numbers request tokens, verifiers and access tokens alike, so every value is
	 * unique: one full sign-in gives rt1, then v2, then at3.
	 */
	private int issued = 0;

	public TwitterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public TwitterServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public List<String> statuses() {
		return statuses;
	}

	/**
	 * Parameters are merged from the query, then the form body, then the OAuth header, a later
	 * source overwriting an earlier one of the same name; the header's quotes are dropped and it
	 * is split on commas.
	 */
	private synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), "&", p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "&", p);
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.startsWith("OAuth ")) {
			parse(auth.substring(6).replace("\"", ""), ",", p);
		}
		String path = ex.getRequestURI().getPath();
		String token = p.get("oauth_token");
		// Order of steps: request_token needs oauth_callback and issues rtN; authorize with that
		// token redirects to its callback with a verifier; access_token needs the token and its
		// verifier, consumes both and issues atN; update.json needs an issued access token and a
		// status. Anything else gets 401 with code 89.
		if (path.endsWith("/oauth/request_token") && p.containsKey("oauth_callback")) {
			String rt = "rt" + (++issued);
			callbacks.put(rt, p.get("oauth_callback"));
			reply(ex, 200, "text/plain", "oauth_token=" + rt + "&oauth_token_secret=s" + rt
					+ "&oauth_callback_confirmed=true");
		} else if (path.endsWith("/oauth/authorize") && callbacks.containsKey(token)) {
			String verifier = "v" + (++issued);
			verifiers.put(token, verifier);
			ex.getResponseHeaders().add("Location", callbacks.get(token) + "?oauth_token=" + token
					+ "&oauth_verifier=" + verifier);
			reply(ex, 302, "text/plain", "");
		} else if (path.endsWith("/oauth/access_token") && token != null
				&& token.equals(keyOf(verifiers, p.get("oauth_verifier")))) {
			// Removing both entries makes the request token single use, so a second exchange gets
			// 401.
			verifiers.remove(token);
			callbacks.remove(token);
			String at = "at" + (++issued);
			accessTokens.put(at, "s" + at);
			reply(ex, 200, "text/plain", "oauth_token=" + at + "&oauth_token_secret=s" + at
					+ "&user_id=1&screen_name=player");
		} else if (path.endsWith("/statuses/update.json") && accessTokens.containsKey(token)
				&& p.containsKey("status")) {
			statuses.add(p.get("status"));
			String created = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
			// The id is the list size after adding, so the first status gets 1; the text is
			// escaped backslash first, as in ScoresServer.quote.
			reply(ex, 200, "application/json", "{\"id\":" + statuses.size() + ",\"text\":\""
					+ p.get("status").replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"created_at\":\""
					+ created + "\"}");
		} else {
			reply(ex, 401, "application/json", "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token\"}]}");
		}
	}

	/**
	 * Linear scan returning the first key whose value equals value, or null when none does; a null
	 * value matches nothing, since equals(null) is false.
	 */
	private static String keyOf(Map<String, String> map, String value) {
		for (Map.Entry<String, String> e : map.entrySet()) {
			if (e.getValue().equals(value)) {
				return e.getKey();
			}
		}
		return null;
	}

	/**
	 * split takes a regular expression, and neither "&" nor "," is special in one.
	 */
	private static void parse(String text, String separator, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split(separator)) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq).trim(), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1).trim(), StandardCharsets.UTF_8));
			}
		}
	}

	private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
		// An empty body is sent with length -1, meaning no body, as the 302 redirect has.
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		new TwitterServer(port).start();
		System.out.println("Twitter API stand-in on http://127.0.0.1:" + port + "/");
	}
}
