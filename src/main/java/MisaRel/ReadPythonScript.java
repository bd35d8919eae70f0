package MisaRel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The ReadPythonScript class provides the functionality for allowing your application to execute code written in Python
 * as well as retrieving output.
 */
public class ReadPythonScript {

    int iExitValue;
    String sCommandString;


   public String executePythonScript(String parameters,String path) throws IOException {


        return runPythonScript (parameters,path);

    }

    private String runPythonScript(String parameters,String path) throws IOException {


        String output="";


        //here i'm going to run a python script


        //constructing the command I want to run

        String command = "python "+path+" "+parameters; //the python script to be executed

        Runtime rtRuntime = Runtime.getRuntime();               //Get the Runtime object, overhead needed to use Runtime class

        Process pProcess = rtRuntime.exec(command); //Run the command


        BufferedReader in = new BufferedReader(new InputStreamReader(pProcess.getInputStream()));
    //imprimir salida del proceso
    String line="";
        output=" ";

        while(line != null)
        {
            output+=  line+" ";

            line = in.readLine();
        }
        in.close();



        return output;

    }


}
