/*
 * Checks the lists that Utilities builds from Utilities.ive in the working folder. One test reads
 * the shipped file's five lists. The other briefly swaps in a file that holds only a Port key.
 */
package ZenmeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

/** Utilities reads Utilities.ive from the working folder. */
public class UtilitiesTest {

	@Test
	public void listsComeFromTheShippedFile() {
		Utilities utilities = new Utilities();
		assertEquals(Arrays.asList("north", "south", "east", "west"), utilities.listPortArtifact());
		assertEquals(Arrays.asList("camera", "microphone"), utilities.InputlistPortArtifact());
		assertEquals(Arrays.asList("motor", "speaker"), utilities.OutputlistPortArtifact());
		assertEquals(Arrays.asList("door", "lamp"), utilities.LinklistPortArtifact());
		assertEquals(Arrays.asList("table", "chair"), utilities.UnLinklistPortArtifact());
	}

	@Test
	public void anAbsentKeyLeavesNulls() throws Exception {
		// The shipped bytes are saved before the overwrite and written back in the finally block,
		// so a failed assertion still leaves the original file for later tests.
		Path file = Paths.get("Utilities.ive");
		byte[] shipped = Files.readAllBytes(file);
		try {
			Files.write(file, "Port=a,b\n".getBytes());
			Utilities utilities = new Utilities();
			assertEquals(Arrays.asList("a", "b"), utilities.listPortArtifact());
			// With no key for it in the file, the input list still has 100 entries and its first
			// is null, rather than being empty or null itself.
			assertEquals(100, utilities.InputlistPortArtifact().size());
			assertNull(utilities.InputlistPortArtifact().get(0));
		} finally {
			Files.write(file, shipped);
		}
	}
}
