/*
 * Stand-in for the retired cloud speech service that PelmeLix_2 calls: an HTTP server that issues
 * a token for any non-empty id and key at /token, and at /recognize recognizes a posted WAV that
 * carries a token it issued, by handing it to Debian's pocketsphinx_continuous.
 * Start: SpeechService <port>
 */
package speech;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SpeechService {

	private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/token", SpeechService::token);
		server.createContext("/recognize", SpeechService::recognize);
		server.start();
		System.out.println("Speech service stand-in listening on port " + args[0]);
	}

	private static void token(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			form.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
		}
		JsonObject answer = new JsonObject();
		if (form.getOrDefault("client_id", "").isEmpty() || form.getOrDefault("client_secret", "").isEmpty()) {
			answer.addProperty("error", "invalid_client");
			send(exchange, 401, answer);
			return;
		}
		String token = UUID.randomUUID().toString();
		// Issued tokens stay in the set for the life of the process; the expires_in of 600 is only
		// reported, never enforced.
		tokens.add(token);
		answer.addProperty("access_token", token);
		answer.addProperty("token_type", "jwt");
		answer.addProperty("expires_in", "600");
		answer.addProperty("scope", form.get("scope"));
		send(exchange, 200, answer);
	}

	private static void recognize(HttpExchange exchange) throws IOException {
		String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
		JsonObject answer = new JsonObject();
		// The Bearer prefix is stripped only when present, and a missing header becomes the text
		// null, which is never an issued UUID, so both end in 403.
		if (!tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
			answer.addProperty("error", "invalid token");
			send(exchange, 403, answer);
			return;
		}
		Path wav = Files.createTempFile("speech", ".wav");
		try {
			Files.write(wav, exchange.getRequestBody().readAllBytes());
			Process recognizer = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.toString(), "-logfn",
					"/dev/null").start();
			String text = new String(recognizer.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			recognizer.waitFor();
			JsonObject header = new JsonObject();
			header.addProperty("status", "success");
			header.addProperty("name", text.trim().replaceAll("\\s+", " "));
			answer.add("header", header);
			send(exchange, 200, answer);
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
			answer.addProperty("error", e.toString());
			send(exchange, 500, answer);
		} finally {
			Files.delete(wav);
		}
	}

	private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
