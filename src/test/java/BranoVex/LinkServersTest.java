/*
 * Checks that both the EV3 server and the wristband server take a command from the EV3 client and
 * answer with their Data string. Each test takes its own free port.
 */
package BranoVex;

import static org.junit.Assert.assertTrue;

import OblaVik.OblaVik_2;

import org.junit.Test;

import support.Console;

/** The EV3 and wristband servers, each talking to the project's own EV3 client. */
public class LinkServersTest {

	/**
	 * The reply done is expected on the console as "Server says done", and the server must print
	 * the command it got. waitFor gives the server thread time to print it.
	 */
	static void talk(int port) throws Exception {
		try (Console out = new Console()) {
			JaCalIVE_LEGO_EV3Client client = new JaCalIVE_LEGO_EV3Client();
			client.connectLEGOEV3("localhost", "Lego EV3", port);
			client.sendDataToEV3("forward 10");
			client.receiveDataToEV3();
			assertTrue(out.text().contains("Server says done"));
			assertTrue(out.waitFor("forward 10"));
			client.closeCommunicationEV3();
		}
	}

	@Test
	public void legoEV3ServerAnswersItsClient() throws Exception {
		int port = Console.freePort();
		JaCalIVE_LegoEV3Server server = new JaCalIVE_LegoEV3Server();
		server.initCommLegoEV3(port, true);
		server.Data = "done";
		talk(port);
	}

	@Test
	public void wristbandServerAnswersItsClient() throws Exception {
		int port = Console.freePort();
		OblaVik_2 server = new OblaVik_2();
		server.initCommLegoEV3(port, true);
		server.Data = "done";
		talk(port);
	}
}
