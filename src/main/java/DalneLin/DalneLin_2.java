/*
 * Construction binds the listener socket first, then starts its accept thread.
 */
package DalneLin;

public class DalneLin_2 {

    public ServerDistributed reciveAgent = new ServerDistributed();


    public DalneLin_2 (){

        reciveAgent.init();
        reciveAgent.start();
    }
}
