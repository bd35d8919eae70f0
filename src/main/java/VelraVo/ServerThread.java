/*
 * Serves one connection accepted by Server_SDA on its own thread: each line received from the peer
 * is answered with the Action text, and a line whose second colon-separated field contains GET
 * makes it log the shared service table of the owning Server_SDA. The server must set svSDA,
 * Action and SDA_Input before start, because run reads them without checks. The loop stops on a
 * QUIT line, and the finally block closes the reader, writer and socket on every exit path.
 */
package VelraVo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Enumeration;

public class ServerThread extends Thread {

    String SDA_Data=null;
    /**
     * Usually preset by Server_SDA with the reader that already consumed the registration line;
     * reusing it keeps any bytes that reader has already buffered.
     */
    BufferedReader SDA_Input = null;
    PrintWriter SDA_Out =null;
    Socket SDA_Socket=null;
    Server_SDA svSDA;



    public String Action = " ";

    public ServerThread(Socket s){

        SDA_Socket = s;
    }

    public void run() {

        try
        {

            if (SDA_Input == null)
                SDA_Input = new BufferedReader(new InputStreamReader(SDA_Socket.getInputStream()));
            SDA_Out = new PrintWriter(SDA_Socket.getOutputStream());


        }
        catch (java.io.IOException e)
        {
            System.out.println("IO error in server thread");
        }

        try {

            // A null here from a peer that has closed reaches the NullPointerException handler
            // through compareTo.
            SDA_Data = SDA_Input.readLine();  //agent id
            while (SDA_Data.compareTo("QUIT")!=0)
            {

                SDA_Out.println(Action); //send the org rules and other information
                SDA_Out.flush();
                SDA_Data = SDA_Input.readLine(); //receive agent id:method

                    //check services id changes
                String[] data_service=SDA_Data.split(":");
                // Lines without a colon are skipped; continue returns to the QUIT test, so a QUIT
                // line ends the loop from here.
                if (data_service.length < 2)
                    continue;
                System.out.println(data_service[1].length()+" "+data_service[1]);

                // For example agent7:GET:temp splits into three parts, so this branch prints temp
                // and then every service value stored in the table.
                if (data_service[1].contains("GET")){

                    System.out.println("Data from SDA: "+SDA_Data+" "+Action);
                    System.out.println("--------------------------> GET: "+data_service[2]+" ----------> "+svSDA.Service_Agent_SDA_HashTable.size());
                    Enumeration<String> enumAgents=svSDA.Service_Agent_SDA_HashTable.elements();
                    while (enumAgents.hasMoreElements()){
                        System.out.println("hashtable valores: "+enumAgents.nextElement());

                    }
                }



            }
        }
        catch (IOException ee)
        {
            SDA_Data = this.getName(); //reused String variable
            System.out.println("IO Error/ Client " + SDA_Data + " terminated abruptly");
        }
        catch(NullPointerException e)
        {
            SDA_Data = this.getName(); //reused String variable
            try {
                this.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            System.out.println("Client " + SDA_Data + " Closed");




            this.stop();
        }
        finally
        {
            try{
                System.out.println("Connection Closing..");
                if (SDA_Input != null)
                {

                    SDA_Input.close();
                    System.out.println(" Socket Input Stream Closed");

                }

                if(SDA_Out != null)
                {
                    SDA_Out.close();
                    System.out.println("Socket Out Closed");
                }
                if (SDA_Socket != null)
                {
                    SDA_Socket.close();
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
