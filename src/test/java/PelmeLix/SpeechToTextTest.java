/*
 * Runs the speech-to-text path against a loopback HTTP server. The server plays both the token
 * service and the recognition service, reached through the oxford.token.url and oxford.speech.url
 * settings that PelmeLix_2 reads.
 */
package PelmeLix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BravoRio.BravoRio_2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import support.Console;

/** Speech to text through the façade, against a token and recognition server on loopback. */
public class SpeechToTextTest {

	static HttpServer server;
	static File wav;
	final BravoRio_2 bravo = new BravoRio_2();

	static void answer(HttpExchange exchange, int code, String json) throws java.io.IOException {
		// json.length() is used as the byte count, which is right because every answer here is
		// ASCII.
		exchange.sendResponseHeaders(code, json.length());
		exchange.getResponseBody().write(json.getBytes());
		exchange.close();
	}

	@BeforeClass
	public static void startServer() throws Exception {
		wav = SoundTest.wav(8000);
		// Port 0 lets the system pick a free port, which is read back below to build the base
		// address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/token", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes());
			// A token is granted only to client_id agent with client_secret secret. Any other form
			// gets 401.
			boolean good = form.contains("grant_type=client_credentials") && form.contains("client_id=agent")
					&& form.contains("client_secret=secret");
			answer(exchange, good ? 200 : 401, good ? "{\"access_token\":\"t-1\",\"expires_in\":\"600\"}" : "{\"error\":\"invalid_client\"}");
		});
		server.createContext("/recognize", exchange -> {
			// Recognition needs the token t-1 as Bearer, the WAV content type, and the whole file
			// as the body. Otherwise the answer is 403.
			boolean good = "Bearer t-1".equals(exchange.getRequestHeaders().getFirst("Authorization"))
					&& "audio/wav; samplerate=16000".equals(exchange.getRequestHeaders().getFirst("Content-Type"))
					&& Files.size(wav.toPath()) == exchange.getRequestBody().readAllBytes().length;
			answer(exchange, good ? 200 : 403, good ? "{\"header\":{\"status\":\"success\",\"name\":\"hello robot\"}}" : "{}");
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("oxford.token.url", base + "/token");
		// These are set before any call, so the token and recognition requests go to this server
		// instead of to the default addresses.
		System.setProperty("oxford.speech.url", base + "/recognize");
		BravoRio_2.main(new String[] { "false" });
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Test
	public void recognizedTextIsPrinted() {
		try (Console out = new Console()) {
			bravo.initSTT(wav.getPath(), "agent", "secret");
			bravo.STT();
			assertTrue(out.text().contains("hello robot"));
		}
	}

	@Test
	public void anEmptyKeyIsRefusedAndTheErrorPrinted() {
		try (Console out = new Console()) {
			// Without the secret the token request gets 401. post prints "Error 401 from …" and
			// returns null, so recognition never runs.
			bravo.initSTT(wav.getPath(), "agent", "");
			bravo.STT();
			assertTrue(out.text().contains("Error 401"));
			assertFalse(out.text().contains("hello robot"));
		}
	}
}
