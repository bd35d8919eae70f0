/*
 * A thread that serves UDP clients on a socket shared with its creator. Each pass blocks for one
 * datagram and sends the current `data` string back to its sender. If the text begins with
 * "Render", it then sends the artifact count and a comma-joined description of the map and all
 * artifact properties. `messageRecive`'s result is published in `bsend_Ok`, which
 * `BravoRio_2.sendRenders` polls before writing `data`.
 */
package TelsaRel;

import BravoRio.BravoRio_2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public class CommunicationWithRender extends Thread {

    BravoRio_2 JacaIVE = new BravoRio_2();
    public boolean bConnected = false;
    private boolean bSendOk = false;
    /**
     * Overwritten after every datagram; it stays true once any Render request has arrived, because
     * `bSendOk` is never set back to false.
     */
    public boolean bsend_Ok = false;
    private String DataSend = null;
    private int iTama = 0;
    private String sTempData = "";
    private DatagramSocket socket;
    private DatagramPacket dp;
    private byte[] sendData = new byte[1024];
    private List<String> aMyConnection = new ArrayList<String>();
    public String data = "null";
    /**
     * `volatile`, so a `halt` from another thread is seen. The flag is checked only at the top of
     * the loop, so the thread exits after the blocking receive returns.
     */
    private volatile boolean stopped = false;
    private String sPlane = "", Host_Name;
    int W_Map = 0, H_Map = 0, L_Map = 0;

    private String Default = "127.0.0.1";

    public CommunicationWithRender(DatagramSocket ds, String HostName, String Pla, int Wmap, int Hmap, int Lmap)
            throws SocketException {

        if (HostName == " ") {
            this.Host_Name = Default;
        } else {
            this.Host_Name = HostName;
        }

        this.sPlane = Pla;

        this.socket = ds;
        this.W_Map = Wmap;
        this.H_Map = Hmap;
        this.L_Map = Lmap;

    }

    public void halt() {
        stopped = true;
    }

    public void run() {

        // 65507 is the largest UDP payload over IPv4; the buffer is reused and each read is
        // bounded by the packet length.
        byte[] buffer = new byte[65507];

        while (true) {
            if (stopped) {
                bConnected = false;
                return;
            }

            dp = new DatagramPacket(buffer, buffer.length);

            try {
                String s = reciveMessageClient(dp);
                InetAddress IPAddress = dp.getAddress();
                int port = dp.getPort();

                // The reply goes out before Render handling, so a Render client receives `data`,
                // then the count, then the description.
                sendMessagesCliente(this.data, IPAddress, port);
                bsend_Ok = messageRecive(s, IPAddress, port);
                Thread.yield();

            } catch (IOException ex) {
                System.err.println(ex);
            }
        }
    }

    private String reciveMessageClient(DatagramPacket pd) throws IOException {

        socket.receive(pd);
        return new String(pd.getData(), 0, pd.getLength());
    }

    private boolean messageRecive(String sMsg, InetAddress Ip, int port) throws IOException {
        if (sMsg.startsWith("Render")) {

            sendMessagesCliente(Integer.toString(BravoRio_2.PropertyArtifact.size()), Ip, port);

            // Example: plane "Floor", map 100×5×100, one artifact {"Box", 1.0} gives
            // "OK,1,Floor,100,5,100,1,Box,1.0". The trailing comma is dropped at the send. With an
            // empty list it ends "...,100,0".
            DataSend = "OK,1," + this.sPlane + "," + W_Map + "," + H_Map + "," + L_Map + "," + BravoRio_2.PropertyArtifact.size() + ",";

            for (int i = 0; i < BravoRio_2.PropertyArtifact.size(); i++) {

                Object[] PropertyArtifacts = BravoRio_2.PropertyArtifact.get(i);

                for (int j = 0; j < PropertyArtifacts.length; j++) {

                    DataSend += PropertyArtifacts[j].toString() + ",";
                }

            }

            sendMessagesCliente(this.DataSend.substring(0, this.DataSend.length() - 1), Ip, port);

            System.out.println("Creating connexion with the client " + sMsg);

            bSendOk = true;
            
        }
        return bSendOk;
    }

    private void sendMessagesCliente(String data, InetAddress Ip, int port) throws IOException {

        iTama = data.length();
        String sbadS = Character.toString('"');

        if (iTama != 0) {
            sTempData = data.replaceAll(sbadS, "");
        }
        // The bytes are taken from `data` as given, in the platform default charset, with no size
        // check.
        sendData = data.getBytes();
        DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, Ip, port);

        socket.send(sendPacket);

    }

}
