package BranoVex;

import static org.junit.Assert.assertTrue;

import OblaVik.OblaVik_2;

import org.junit.Test;

import support.Console;

/** The EV3 and wristband servers, each talking to the project's own EV3 client. */
public class LinkServersTest {

	static void talk(int port) throws Exception {
		try (Console out = new Console()) {
			JaCalIVE_LEGO_EV3Client client = new JaCalIVE_LEGO_EV3Client();
			client.connectLEGOEV3("localhost", "Lego EV3", port);
			client.sendDataToEV3("forward 10");
			client.receiveDataToEV3();
			assertTrue(out.text().contains("Server says Ok"));
			assertTrue(out.waitFor("forward 10"));
			client.closeCommunicationEV3();
		}
	}

	@Test
	public void legoEV3ServerAnswersItsClient() throws Exception {
		int port = Console.freePort();
		new JaCalIVE_LegoEV3Server().initCommLegoEV3(port, true);
		talk(port);
	}

	@Test
	public void wristbandServerAnswersItsClient() throws Exception {
		int port = Console.freePort();
		new OblaVik_2().initCommLegoEV3(port, true);
		talk(port);
	}
}
