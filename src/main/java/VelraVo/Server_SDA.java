/*
 * Accepts TCP connections on port 4445 and reads one registration line of the form agent:service
 * from each. It records the peer address and the service under the agent name in two shared
 * Hashtables, then hands the connection to a ServerThread. init must run before start; if binding
 * fails, the socket stays null and run returns at once.
 */
package VelraVo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/**
 *
 * This class is necessary to manage the services of the multi-agent systems. It shares the information with agents. It is a distributed multi-agent system.
 *
 */
public class Server_SDA extends Thread {
    Socket SDA_Socket=null;
    ServerSocket ServerSocketSDA=null;
    public ServerThread ServerThreadSDA;
    BufferedReader BufferSDA=null;
    /**
     * Both tables are keyed by agent name, so a repeated name replaces the earlier address and
     * service.
     */
    public Hashtable <String,String> Agent_SDA_HashTable= new Hashtable <String,String>();
    public Hashtable <String,String> Service_Agent_SDA_HashTable= new Hashtable <String,String>();
    int contaId=0;
    public String Data = " "; //triggers, commands, bdi rules

    public void init()
    {
        System.out.println("Server Listening......");
        try
        {
            ServerSocketSDA = new ServerSocket(4445);

        }
        catch(IOException e)

        {
            e.printStackTrace();
            System.out.println("Server error");

        }
    }

    public void run(){


        while (ServerSocketSDA != null)
        {
            try
            {

                SDA_Socket= ServerSocketSDA.accept();
                BufferSDA = new BufferedReader(new InputStreamReader(SDA_Socket.getInputStream()));

                if (SDA_Socket.isConnected()) {

                    String LineData = BufferSDA.readLine();
                    System.out.println("Connection Established "+SDA_Socket.getInetAddress()+" "+ LineData+" "+Agent_SDA_HashTable.size()+" "+contaId+" "+Data);

                    // getting agent id and service as agent:service
                    if (LineData != null && LineData.contains(":")) {

                        // With limit -1, an input such as agent7:weather:x gives three parts; only
                        // the first two are used and the rest is ignored.
                        String[] SplitLineData=LineData.split(":", -1);
                        String SDA_Agent_ID=SplitLineData[0]; //agent_name
                        String Services=SplitLineData[1]; //service_name

                        Agent_SDA_HashTable.put(SDA_Agent_ID,SDA_Socket.getInetAddress().toString());
                        Service_Agent_SDA_HashTable.put(SDA_Agent_ID,Services);

                    }

                } else {

                    System.out.println("Fallo la conexion...");

                }
                // A connection whose line lacks a colon is not recorded but still gets a thread.
                ServerThreadSDA =new ServerThread(SDA_Socket);
                // The thread receives the current Data reference, so a later reassignment of Data
                // does not reach threads already started.
                ServerThreadSDA.Action=Data;
                ServerThreadSDA.svSDA=this;
                ServerThreadSDA.SDA_Input=BufferSDA;
                ServerThreadSDA.start();

                contaId++;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                System.out.println("Connection Error");
            }
        }
    }

}
