package support;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Captures what is printed on System.out while it is open, and echoes it when closed. */
public class Console implements AutoCloseable {

	private final PrintStream original = System.out;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public Console() {
		System.setOut(new PrintStream(buffer, true));
	}

	public String text() {
		return buffer.toString();
	}

	/** Waits up to ten seconds for the text to be printed. */
	public boolean waitFor(String expected) throws InterruptedException {
		return waitUntil(() -> text().contains(expected));
	}

	public void close() {
		System.setOut(original);
		original.print(text());
	}

	/** Waits up to ten seconds for the condition. */
	public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
