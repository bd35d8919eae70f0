package JaCalIVENode_js;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs a Node.js script; its output is printed line by line from a background thread, so the
 * caller goes on while the script runs (a script may be a server).
 */
public class JaCalIVENode_js_2 {

	public static void initNodeScrip(String Path) {

		try {
			Process pProcess = new ProcessBuilder("node", Path).start();
			BufferedReader in = new BufferedReader(new InputStreamReader(pProcess.getInputStream()));
			new Thread(() -> {
				try {
					String line;
					while ((line = in.readLine()) != null) {
						System.out.println(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}).start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
