/*
 * Runs a Python script and a Node.js script written to temp files, with the agent-mode manager
 * started once for the class.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Console;

/** Python and Node.js scripts run through the façade. */
public class ScriptsTest {

	@BeforeClass
	public static void startAgent() throws Exception {
		BravoRio_2.main(new String[] { "false" });
	}

	static String script(String suffix, String text) throws Exception {
		File file = File.createTempFile("script", suffix);
		Files.write(file.toPath(), text.getBytes());
		return file.getPath();
	}

	@Test
	public void runPythonScriptReturnsItsOutput() throws Exception {
		// The arguments 2 and 3 give "sum 5". Both printed lines come back in one string, spaced
		// as the expected value shows.
		String path = script(".py", "import sys\nprint('sum', int(sys.argv[1]) + int(sys.argv[2]))\nprint('done')\n");
		assertEquals("  sum 5 done ", new BravoRio_2().runPythonScript("2 3", path));
	}

	@Test
	public void nodeScriptOutputIsPrintedWhileTheCallerGoesOn() throws Exception {
		String path = script(".js", "console.log('node ' + (2 + 3));\nsetTimeout(() => console.log('later'), 300);\n");
		try (Console out = new Console()) {
			// The call returns while the script still runs. "later" appears about 300 ms later, so
			// waitFor has to poll rather than read once.
			BravoRio_2.initToRunNodeScript(path);
			assertTrue(out.waitFor("node 5"));
			assertTrue(out.waitFor("later"));
		}
	}
}
