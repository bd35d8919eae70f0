/*
 * Checks that SaveLogFile_2 writes a quoted header and a line split on a regex into a CSV file.
 */
package SaveLogFile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SaveLogFileTest {

	@Test
	public void writesTheHeaderAndTheSplitLines() throws Exception {
		File csv = File.createTempFile("log", ".csv");
		SaveLogFile_2 log = new SaveLogFile_2();
		log.init(csv.getPath());
		log.instanceToOutput(csv.getPath(), new String[] { "Agent", "Emotion" });
		// The separator is a regex, so the pipe is escaped. Each field comes out quoted, and
		// fields are joined by commas.
		log.saveCSV1("eve|joy", "\\|");
		assertEquals("\"Agent\",\"Emotion\"\n\"eve\",\"joy\"\n", new String(Files.readAllBytes(csv.toPath())));
	}
}
