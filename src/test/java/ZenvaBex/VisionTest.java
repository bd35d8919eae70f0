/*
 * Drives BravoRio_2's photo and coordinate methods, with the camera.image property pointing at a
 * generated picture. Once before all tests, the picture is written: a 200 by 100 black image with
 * a 40 by 40 white square. Then main is run. Before each test, the photo file is deleted, so a
 * test sees only what its own call wrote.
 */
package ZenvaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import BravoRio.BravoRio_2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import support.Console;

/** Photo and coordinates through the façade, with the camera stand-in serving an image file. */
public class VisionTest {

	static final File photo = new File("Temp_Image/camera.jpg");
	static File image;

	@BeforeClass
	public static void whiteRectangleOnBlack() throws Exception {
		// On other architectures, assumeTrue skips every test in the class instead of failing
		// them.
		assumeTrue("OpenCV 2.4 is served for x86_64 only", Arrays.asList("amd64", "x86_64").contains(System.getProperty("os.arch")));
		BufferedImage picture = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = picture.getGraphics();
		graphics.setColor(Color.WHITE);
		graphics.fillRect(120, 20, 40, 40);
		image = File.createTempFile("camera", ".png");
		ImageIO.write(picture, "png", image);
		// Starting the class through main happens once, ahead of any TakePhoto or
		// initJaCalIVE_Vision call in the tests.
		BravoRio_2.main(new String[] { "false" });
	}

	@Before
	public void noPhotoYet() {
		photo.delete();
	}

	@Test
	public void takePhotoWritesTheCameraImage() throws Exception {
		System.setProperty("camera.image", image.getPath());
		BravoRio_2.TakePhoto();
		BufferedImage written = ImageIO.read(photo);
		assertEquals(200, written.getWidth());
		assertEquals(100, written.getHeight());
	}

	@Test
	public void coordinatesAreTheCentreOfTheObject() throws Exception {
		System.setProperty("camera.image", image.getPath());
		BravoRio_2.initJaCalIVE_Vision(20);
		// The square covers x 120 to 159 and y 20 to 59, so 139, 39 is its midpoint rounded down;
		// waitUntil polls every 50 ms for up to ten seconds until getCoordinates gives that pair.
		assertTrue(Console.waitUntil(() -> Arrays.equals(new int[] { 139, 39 }, BravoRio_2.getCoordinates())));
	}

	@Test
	public void withoutACameraNothingIsWritten() throws Exception {
		// With the property cleared, a VideoCapture made now has no image file, so isOpened is
		// false and no frame is read.
		System.clearProperty("camera.image");
		try (Console out = new Console()) {
			BravoRio_2.TakePhoto();
			assertTrue(out.text().contains("The Image is empty..."));
		}
		// Because the photo was deleted before the test, its absence shows TakePhoto wrote
		// nothing.
		assertFalse(photo.exists());
	}
}
