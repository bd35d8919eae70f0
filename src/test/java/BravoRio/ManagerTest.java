/*
 * Starts one manager in render mode for the whole class. Tests check its UDP render handshake, the
 * agent-mode branch of main, a physics step of a falling body, and the star-line filter of
 * readFileTXT.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Console;

/** The manager started by main: render link, physics and world files. */
public class ManagerTest {

	/**
	 * Every test shares this port: the manager started in startManager listens on it for the life
	 * of the class.
	 */
	static int port;
	final BravoRio_2 bravo = new BravoRio_2();

	@BeforeClass
	public static void startManager() throws Exception {
		port = Console.freePort();
		// Only the port and the host are varied here. Floor and 100 10 100 from these arguments
		// come back in the handshake's OK line.
		BravoRio_2.main(("true Test 1 0 0 1 0 -9.8 0 100 10 100 true 0.5 Floor " + port + " localhost true").split(" "));
	}

	static String receive(DatagramSocket client) throws Exception {
		// 65507 bytes is the largest UDP payload over IPv4, so no datagram is cut short.
		DatagramPacket packet = new DatagramPacket(new byte[65507], 65507);
		client.receive(packet);
		return new String(packet.getData(), 0, packet.getLength());
	}

	static void send(DatagramSocket client, String message) throws Exception {
		// message.length() is used as the byte count, which holds for the ASCII messages sent
		// here.
		client.send(new DatagramPacket(message.getBytes(), message.length(), InetAddress.getLoopbackAddress(), port));
	}

	@Test
	public void renderHandshakeAnswersTheArtifactsThenTheDataSent() throws Exception {
		// box1 at 1,2 is registered before the handshake, so it appears at the end of the OK line.
		bravo.inputObsProperty(new Object[] { "box1", 1, 2 });
		try (DatagramSocket client = new DatagramSocket()) {
			client.setSoTimeout(5000);
			send(client, "Render");
			assertEquals("null", receive(client));
			assertEquals("1", receive(client));
			assertEquals("OK,1,Floor,100,10,100,1,box1,1,2", receive(client));

			// Renders are sent only after the receiver flags the handshake as sent.
			assertTrue(Console.waitUntil(() -> BravoRio_2.ThreadUDP.recive.bsend_Ok));
			bravo.sendRenders("box1,3,4");
			send(client, "update");
			assertEquals("box1,3,4", receive(client));
		}
	}

	@Test
	public void agentModePrintsItsLine() throws Exception {
		try (Console out = new Console()) {
			BravoRio_2.main(new String[] { "false" });
			assertTrue(out.text().contains("Your selection was Agent"));
		}
	}

	@Test
	public void bodyFallsAndAnImpulseLiftsIt() throws Exception {
		bravo.setNameBodyArtifact("box,box1,0,10,0,1,1,1,1", 0);
		bravo.createBody();
		// Index 1 of the position is compared before and after three timeDelay steps, and the body
		// is expected to have dropped.
		float start = bravo.getPosOfBodyArtifacts("box1")[1];
		for (int i = 0; i < 3; i++) {
			bravo.timeDelay();
		}
		float fallen = bravo.getPosOfBodyArtifacts("box1")[1];
		assertTrue(fallen < start);

		// An upward central impulse must raise the body within one step, and a torque impulse
		// about the same axis must give a positive angular velocity.
		bravo.applyCentralImpulse("box1", 0, 50, 0);
		bravo.applyTorqueImpulses("box1", 0, 1, 0);
		assertTrue(bravo.getAngularVelocity("box1")[1] > 0);
		bravo.timeDelay();
		assertTrue(bravo.getPosOfBodyArtifacts("box1")[1] > fallen);
	}

	@Test
	public void readFileTXTPrintsOnlyStarLinesAndReportsAMissingFile() throws Exception {
		// Only lines holding stars are expected in the output. A missing file is reported by a
		// printed message, not an exception.
		File world = File.createTempFile("world", ".txt");
		Files.write(world.toPath(), "plain line\n*wall 1 2*\n".getBytes());
		try (Console out = new Console()) {
			bravo.readFileTXT(world.getPath());
			assertTrue(out.text().contains("*wall 1 2*"));
			assertFalse(out.text().contains("plain line"));
			bravo.readFileTXT(world.getPath() + ".missing");
			assertTrue(out.text().contains("Error while reading file line by line:"));
		}
	}
}
