package VelraVo;

/**
 *
 * This class is necessary to uniquely initialize SDA in the system.
 *
 */
public class SDA_Thread {


    public String data = " "; //triggers, commands, bdi rules
    public Server_SDA reciveSDA= new Server_SDA();


    public SDA_Thread (){

        reciveSDA.init();
        reciveSDA.start();
    }

}
