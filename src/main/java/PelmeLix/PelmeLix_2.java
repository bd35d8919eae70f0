package PelmeLix;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Speech to text of a 16 kHz WAV: an access token is asked from the token service, then the WAV
 * is posted with that token to the recognition service, and the recognized text is printed. The
 * services' addresses are read from the settings oxford.token.url and oxford.speech.url.
 */
public class PelmeLix_2 {

	private String WavPath, Oxford_ID, OxfordAuthenticationKey;

	public void initPelmeLix(String WavPath, String Oxford_ID, String OxfordAuthenticationKey) {
		this.WavPath = WavPath;
		this.Oxford_ID = Oxford_ID;
		this.OxfordAuthenticationKey = OxfordAuthenticationKey;
	}

	public void JaCalIVE_STT_Recognice() {

		String tokenUrl = System.getProperty("oxford.token.url", "https://oxford-speech.cloudapp.net/token/issueToken");
		String speechUrl = System.getProperty("oxford.speech.url",
				"https://speech.platform.bing.com/recognize?scenarios=smd&locale=en-US&format=json&version=3.0");
		try {
			String form = "grant_type=client_credentials&client_id=" + URLEncoder.encode(Oxford_ID, "UTF-8")
					+ "&client_secret=" + URLEncoder.encode(OxfordAuthenticationKey, "UTF-8")
					+ "&scope=" + URLEncoder.encode("https://speech.platform.bing.com", "UTF-8");
			String answer = post(tokenUrl, "application/x-www-form-urlencoded", null, form.getBytes(StandardCharsets.UTF_8));
			if (answer == null) {
				return;
			}
			OxfordAccessToken token = new Gson().fromJson(answer, OxfordAccessToken.class);
			answer = post(speechUrl, "audio/wav; samplerate=16000", "Bearer " + token.access_token,
					Files.readAllBytes(Paths.get(WavPath)));
			if (answer != null) {
				System.out.println(JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("header")
						.get("name").getAsString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Posts the body and returns the answer, or prints the error that came back and returns null. */
	private String post(String url, String contentType, String authorization, byte[] body) throws IOException {

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		if (authorization != null) {
			connection.setRequestProperty("Authorization", authorization);
		}
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body);
		}
		int code = connection.getResponseCode();
		InputStream in = code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
		String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		if (code != HttpURLConnection.HTTP_OK) {
			System.out.println("Error " + code + " from " + url + ": " + answer);
			return null;
		}
		return answer;
	}
}
