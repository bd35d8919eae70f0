/*
 * The constructor builds a `CommunicationWithRender` on the given socket and starts it at once,
 * exposing it as `recive`.
 */
package TelsaRel;

import java.net.DatagramSocket;
import java.net.SocketException;

public class UDPThread extends Thread {

    public CommunicationWithRender recive;

   public UDPThread(DatagramSocket serverSocket, String Pla, String HostName, int Wmap, int Hmap, int Lmap)
            throws SocketException {
		
	
        recive = new CommunicationWithRender(serverSocket, HostName, Pla, Wmap, Hmap, Lmap);
	recive.start();
    }

}
