package OblaVik;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class OblaVik_2 extends Thread
{
	private ServerSocket serverSocket;
	private Socket server;
	private DataInputStream Wristband_Input;
	private DataOutputStream Wristband_Output;
	public boolean ShowInputLegoEV3=false;
	public volatile boolean CloseCommunication=false;
	public volatile String Data="Ok";

	public OblaVik_2()
	{
	}

	private OblaVik_2(int port, boolean flagPrintInput) throws IOException
	{
		ShowInputLegoEV3=flagPrintInput;
		serverSocket = new ServerSocket(port);
		// accept() waits at most 10 seconds; after that it throws and run() returns without
		// serving anyone.
		serverSocket.setSoTimeout(10000);
	}

	/**
	 * Serves a single client and then ends; the break at the end means the outer loop never
	 * repeats.
	 */
	public void run()
	{
		while(true)
		{
			System.out.println("Waiting for client on port " + serverSocket.getLocalPort() + "...");
			// The listening socket is closed once accept returns or fails, so the port is free again.
			try (ServerSocket listening = serverSocket) {
				server = serverSocket.accept();
			} catch (IOException e1) {
				e1.printStackTrace();
				// No client connected, so there is nothing to talk to
				return;
			}
			System.out.println("Just connected to " + server.getRemoteSocketAddress());
			try {
				do
				{
					Wristband_Input = new DataInputStream(server.getInputStream());
					// The input is read only when printing is enabled; otherwise each pass only
					// sends Data. When it is read, the client must send first, because readUTF
					// blocks.
					if(ShowInputLegoEV3) System.out.println(Wristband_Input.readUTF());

					Wristband_Output = new DataOutputStream(server.getOutputStream());
					Wristband_Output.writeUTF(Data);  
				}while(CloseCommunication==false);
			} catch (SocketTimeoutException s) {
				System.out.println("Socket timed out!");
			}catch (IOException e) {
				e.printStackTrace();
			}
			try {
				server.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		}
	}

	public void initCommLegoEV3(int port, boolean flag) //Call this method to initiate the communication between robot and bracelet
	{
		try
		{
			// Binding fails if the port is already in use; the error is printed and no thread
			// starts. This instance is the started thread, so its fields are the ones run reads.
			ShowInputLegoEV3=flag;
			serverSocket = new ServerSocket(port);
			serverSocket.setSoTimeout(10000);
			start();
		}catch(IOException e)
		{
			e.printStackTrace();
		}
	}
}
