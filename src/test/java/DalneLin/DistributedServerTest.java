package DalneLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

import support.Console;

/** The distributed agents server on port 4446. */
public class DistributedServerTest {

	@Test
	public void agentGetsTheDataUntilItQuits() throws Exception {
		DalneLin_2 server = new DalneLin_2();
		server.reciveAgent.Data = "deploy";
		try (Socket socket = new Socket("localhost", 4446)) {
			PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);
			BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			writer.println("agent1");
			writer.println("explorer");
			assertTrue(Console.waitUntil(() -> server.reciveAgent.Agent_ID_HashTable.containsKey("ID_Agent_0")));

			writer.println("agent1");
			assertEquals("deploy", reader.readLine());
			writer.println("position 1 2");
			assertEquals("deploy", reader.readLine());
			writer.println("QUIT");
			assertNull(reader.readLine());
		}
	}
}
