package BranoVex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class JaCalIVE_LEGO_EV3Client {

	/** Socket variables */
	Socket client;

	/** Output varibales */
	OutputStream outToServer;
	DataOutputStream out;

	/** Input varibales */
	InputStream inFromServer;
	DataInputStream in;
	
	/**
	 * This method Start the connection with the EV3 Lego Server.
	 * @param serverName The name of the machine, for example: localhost
	 * @param Name The name of the machine, for example: Lego EV3
	 * @param port The port that your program is listening on
	 */
	public void connectLEGOEV3(String serverName,String Name, int port){

		try {
			System.out.println("Connecting to "+Name+" " + serverName
					+ " on port " + port);
			// If connecting fails, the exception is printed and the streams stay null, so
			// sendDataToEV3 and receiveDataToEV3 then throw NullPointerException.
			client = new Socket(serverName, port);
			System.out.println("Just connected to "+Name+" "
					+ client.getRemoteSocketAddress());

			outToServer = client.getOutputStream();

			inFromServer = client.getInputStream();
			in = new DataInputStream(inFromServer);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method Sends data to Lego EV3 PC
	 * @param data The data that sends
	 * @throws IOException
	 */
	public void sendDataToEV3(String data) throws IOException{

		out = new DataOutputStream(outToServer);
		// writeUTF sends a two-byte length followed by modified UTF-8, so the peer must read with
		// readUTF; strings over 65535 encoded bytes throw UTFDataFormatException.
		out.writeUTF(data);
	}

	/**
	 * This method receive data from the Lego EV3 PC
	 * @throws IOException
	 */
	public void receiveDataToEV3() throws IOException{

		// Blocks until one whole length-prefixed string arrives.
		System.out.println("Server says " + in.readUTF());
	}

	/**
	 * This method Close the EV3 Lego Server 
	 */
	public void closeCommunicationEV3() throws IOException{

		client.close();
	}
}
