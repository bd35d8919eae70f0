/*
 * Checks the server on port 4446 against one agent over a socket, then checks that the receiver
 * thread of a second server ends.
 */
package DalneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

/** The distributed agents server on port 4446. */
public class DistributedServerTest {

	@Test
	public void agentGetsTheDataUntilItQuits() throws Exception {
		DalneLin_2 server = new DalneLin_2();
		// Data is what the server writes back for each line after the agent's name.
		server.reciveAgent.Data = "deploy";
		try (Socket socket = new Socket("localhost", 4446)) {
			PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			socket.setSoTimeout(5000);
			// The first line names the agent. The table keys it as ID_Agent_0, with the name and
			// the client address as the value. Each position line gets one deploy back.
			writer.println("agent1");
			writer.println("position 1 2");
			writer.println("position 3 4");
			assertEquals("deploy", reader.readLine());
			assertEquals("deploy", reader.readLine());
			assertEquals("agent1/127.0.0.1", server.reciveAgent.Agent_ID_HashTable.get("ID_Agent_0"));
			// QUIT makes the server close the socket, which readLine sees as null.
			writer.println("QUIT");
			assertNull(reader.readLine());
		}

		DalneLin_2 second = new DalneLin_2();
		// The second server's receiver thread is expected to have ended within five seconds.
		second.reciveAgent.join(5000);
		assertFalse(second.reciveAgent.isAlive());
	}
}
