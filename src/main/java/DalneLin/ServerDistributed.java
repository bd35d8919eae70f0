package DalneLin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

/**
 *
 * This class is necessary to create the distributed application and run the agents on multi-agent systems.
 * This class creates a thread to manage the agents and to manage users who wish to deploy the multi-agent system.
 * When a user wants to deploy the dashboard via web, the web users sends commands to deploy and manage agents
 *
 */
public class ServerDistributed extends Thread {
    Socket AgentSocket=null;
    ServerSocket AgentServerSocket=null;
    public DistributedThread AgentServerThread;
    BufferedReader AgentInput=null;
    public HashMap<String,String> Agent_ID_HashTable= new HashMap<String,String>();
    int contaId=0;
    public String[] ID_Init= new String[100];
    public String Data = " "; //triggers, commands

    public void init()
    {
        System.out.println("The port to create distributed application is 4446,  Listening......");
        try
        {
            AgentServerSocket = new ServerSocket(4446); //Server socket

        }
        catch(IOException e)
        {
            e.printStackTrace();
            System.out.println("Server error");

        }
    }

    public void run() {


        while (AgentServerSocket != null)
        {
            try
            {

                AgentSocket= AgentServerSocket.accept();
                AgentInput = new BufferedReader(new InputStreamReader(AgentSocket.getInputStream()));
                String AgentID = "ID_Agent_" + contaId;
                System.out.println(AgentID);

                String AgentLine = AgentInput.readLine();
                System.out.println("Connection Established "+AgentSocket.getInetAddress()+" "+ AgentLine+" "+Agent_ID_HashTable.size()+" "+contaId);
                Agent_ID_HashTable.put(AgentID,AgentLine+AgentSocket.getInetAddress().toString());

                AgentServerThread =new DistributedThread(AgentSocket);

                AgentServerThread.Action=Data;
                AgentServerThread.Agent_Input=AgentInput;
                AgentServerThread.start();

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
