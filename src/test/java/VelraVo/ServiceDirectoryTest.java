/*
 * Starts the service directory on port 4445 through BravoRio_2 and drives it as one agent: it
 * registers, receives the command, lists the services and quits.
 */
package VelraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import BravoRio.BravoRio_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

import support.Console;

/** The service directory on port 4445, started through the façade. */
public class ServiceDirectoryTest {

	@Test
	public void agentRegistersItsServiceGetsTheCommandsAndListsServices() throws Exception {
		BravoRio_2 bravo = new BravoRio_2();
		bravo.initServerSDA();
		// Every client line is answered with this command. isEmpty is true while no service is
		// registered.
		bravo.sendData_SDA("explore");
		assertTrue(bravo.isEmpty());
		try (Console out = new Console(); Socket socket = new Socket("localhost", 4445)) {
			PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			socket.setSoTimeout(5000);
			// robot:move registers the service move for robot. The next line gets the command
			// back, and isEmpty turns false.
			writer.println("robot:move");
			writer.println("robot");
			assertEquals("explore", reader.readLine());
			assertFalse(bravo.isEmpty());
			// GET:services prints the count and the stored values. An unknown line such as hello
			// is still answered with the command.
			writer.println("robot:GET:services");
			assertEquals("explore", reader.readLine());
			assertTrue(out.text().contains("GET: services ----------> 1"));
			assertTrue(out.text().contains("hashtable valores: move"));
			writer.println("hello");
			assertEquals("explore", reader.readLine());
			writer.println("QUIT");
			assertNull(reader.readLine());
		}

		// A second directory is expected to have ended its thread within five seconds.
		Server_SDA second = new Server_SDA();
		second.init();
		second.start();
		second.join(5000);
		assertFalse(second.isAlive());
	}
}
