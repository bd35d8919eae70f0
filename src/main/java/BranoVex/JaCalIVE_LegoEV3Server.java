package BranoVex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class JaCalIVE_LegoEV3Server extends Thread {

	/** Socket variables */
	private ServerSocket serverSocket;
	private Socket server;

	/** Read data from Lego EV3 */
	private DataInputStream LegoEV3_Input;
	private DataOutputStream LegoEV3_Output;

	/** Show the data comming from Lego */
	public boolean ShowInputLegoEV3 = false;

	/** Close the connection with the Lego Server */
	public volatile boolean CloseCommunication = false;

	public volatile String Data = "Ok";

	public JaCalIVE_LegoEV3Server() {
	}

	/**
	 * This method create a Server in JaCalIVE. 
	 * @param port The port that your program is listening on.
	 * @param flagPrintInput Show the data comming from Lego
	 * @throws IOException
	 */
	private JaCalIVE_LegoEV3Server(int port, boolean flagPrintInput) throws IOException {

		ShowInputLegoEV3 = flagPrintInput;

		serverSocket = new ServerSocket(port);
		// The 10 s timeout applies to accept(): with no client in that time, accept throws, the
		// trace is printed and run returns without a connection.
		serverSocket.setSoTimeout(10000);
	}

	/**
	 * This method sends or receives data from Lego EV3.
	 */
	@Override
	public void run() {
		System.out.println("Waiting for client on port " +
				serverSocket.getLocalPort() + "...");

		// The listening socket is closed once accept returns or fails, so the port is free again.
		try (ServerSocket listening = serverSocket) {
			server = serverSocket.accept();
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}

		System.out.println("Just connected to "
				+ server.getRemoteSocketAddress());
		try {

			// Each round reads one string only when ShowInputLegoEV3 is true, then always writes
			// Data; CloseCommunication is checked only after a full round.
			do 
			{
				LegoEV3_Input = new DataInputStream(server.getInputStream());

				if (ShowInputLegoEV3)
					System.out.println(LegoEV3_Input.readUTF());

				LegoEV3_Output = new DataOutputStream(server.getOutputStream());
				LegoEV3_Output.writeUTF(Data);

			}while (!CloseCommunication);
		} catch (SocketTimeoutException s) {
			System.out.println("Socket timed out!");
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			server.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method start the EV3 Lego Server
	 * @param port The port that your program is listening on.
	 * @param flag Show the data comming from Lego
	 */
	public void initCommLegoEV3(int port,boolean flag){
		
		try {
			// This instance is the started thread, so its ShowInputLegoEV3, CloseCommunication and
			// Data are the ones the running server reads.
			ShowInputLegoEV3 = flag;
			serverSocket = new ServerSocket(port);
			serverSocket.setSoTimeout(10000);
			start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
