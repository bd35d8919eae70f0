package DalneLin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 *
 * This class is necessary to create the distributed application and run the agents on multi-agent systems.
 * This class creates a thread to manage the agents and to manage users who wish to deploy the multi-agent system.
 * When a user wants to deploy the dashboard via web, the web user sends commands to deploy and manage agents.
 *
 */
public class DistributedThread extends Thread {

    String Agent_Data=null;
    BufferedReader Agent_Input = null;
    PrintWriter Agent_Output =null;
    Socket Agent_Socket=null;

    public String Action = " ";
    private int contaAgents=0;


    public DistributedThread(Socket s) // constructor to receive socket information from the client.

    {

        Agent_Socket = s;

    }



    public void run() {

        try
        {

            if (Agent_Input == null)
                Agent_Input = new BufferedReader(new InputStreamReader(Agent_Socket.getInputStream()));
            Agent_Output = new PrintWriter(Agent_Socket.getOutputStream());

        }
        catch (java.io.IOException e)
        {
            System.out.println("IO error in server thread");
        }

        try {



            Agent_Data = Agent_Input.readLine();  //first data line; the server has read the agent id
            System.out.println(Agent_Data+" "+Agent_Socket.getInetAddress());




            while (Agent_Data.compareTo("QUIT")!=0)
            {

                Agent_Output.println(Action); //send the org rules and other information
                Agent_Output.flush();
                Agent_Data = Agent_Input.readLine(); //receive agent id:method


                    System.out.println("Data from Agent: "+Agent_Data+" "+Action);

                contaAgents++;

            }


        }
        catch (IOException ee)
        {
            Agent_Data = this.getName(); //reused String variable
            System.out.println("IO Error/ Client " + Agent_Data + " terminated abruptly");
        }
        catch(NullPointerException e)
        {
            Agent_Data = this.getName(); //reused String variable
            try {
                this.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            System.out.println("Client " + Agent_Data + " Closed");




            this.stop();
        }
        finally
        {
            try{
                System.out.println("Connection Closing..");
                if (Agent_Input != null)
                {

                    if (contaAgents!=0){
                        contaAgents--;

                    }
                    Agent_Input.close();
                    System.out.println(" Socket Input Stream Closed");

                }

                if(Agent_Output != null)
                {
                    Agent_Output.close();
                    System.out.println("Socket Out Closed");
                }
                if (Agent_Socket != null)
                {
                    Agent_Socket.close();
                    System.out.println("Socket Closed");
                }

            }
            catch(IOException ie)
            {
                System.out.println("Socket Close Error");
            }
        }
    }


}
