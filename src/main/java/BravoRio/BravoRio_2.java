/*
 * Runs the environment side of a multi-agent simulation. `main` parses a fixed command-line layout
 * into static fields, sizes the per-entity arrays, binds a UDP socket, starts the render
 * communication thread and creates the ground. The instance methods mostly forward to that static
 * physics object by body name, so they work only after `main` took its manager branch. Artifact
 * properties gathered through `inputObsProperty` sit in the static `PropertyArtifact` list, which
 * the communication thread reads when a client sends a Render request. `sendRenders` passes
 * strings to that thread. The other methods forward to vision, Node.js, Python, distributed-server
 * and speech helpers.
 */
package BravoRio;

import TelsaRel.UDPThread;

import JaCalIVENode_js.JaCalIVENode_js_2;

import GalreFen.GalreFen_2;

import MisaRel.ReadPythonScript;

import VelraVo.SDA_Thread;

import DalneLin.DalneLin_2;

import ZenmeLin.OSValidator;

import ZenvaBex.CV_TakePhoto;
import ZenvaBex.JavaCV_Segmentation;

import PelmeLix.DetectVoicePresence;
import PelmeLix.PelmeLix_2;
import PelmeLix.JavaSoundRecorder;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.sound.sampled.UnsupportedAudioFileException;

public class BravoRio_2 {

    /**
     * Assigned only in the manager branch of `main`; every physics method below dereferences it,
     * so calling them otherwise throws `NullPointerException`.
     */
    static GalreFen_2 jacalIVE_Physics;
    static OSValidator OsVal = new OSValidator();
    Thread receiver;
    static UDPThread ThreadUDP;
    static DatagramSocket serverSocket;
    static SDA_Thread sdaThread;
    static ReadPythonScript pythonScript;
    static JavaCV_Segmentation jacalIveVision;
    static CV_TakePhoto jacalIvetakePhoto;
    static JaCalIVENode_js_2 nodeJaCalIVE;
    static DalneLin_2 distributedServer;

    static JavaSoundRecorder jsr;
    static PelmeLix_2 JaCalIVE_STT;
    static DetectVoicePresence dvp;

    /**
     * Written by `OsValidator`: false on Mac, true on Windows and Unix, and left at its initial
     * true for any other system.
     */
    private static boolean OS_Render_On_Off = true;
    private static float Gx = 0, Gy = 0, Gz = 0;
    private static int Wmap = 0, Hmap = 0, Lmap = 0;
    private static boolean bGravity = false;
    private static boolean RenderOnOff = true;
    private static float fGroundFriction = 0;
    private static String Name = "none";
    /**
     * The three counts are summed into `TotalEntities`, which sizes every per-entity array.
     */
    private static int idWs = 1, tamaLinkArt = 0, tamaUnLinkArt = 0, tamaBodyArt = 0;
    private static String Floor = "Floor";
    private static int HostPort = 9050;
    private static String HostName = "localhost";
    private static List<Integer> Body_X, Body_Y, Body_Z;
    static String[] nameBody, typeOfArtifact;
    /**
     * Parallel arrays where one index is one entity slot, filled by `setNameBodyArtifact` and
     * handed together to `createBody`.
     */
    static float[] PositionX, PositionY, PositionZ, SizeX, SizeY, SizeZ, mass;
    static int TotalEntities;
    private Hashtable<String, String> HashBodyArtifact = new Hashtable<String, String>();
    private boolean bConnection = false;
    private static JaCalIVEWorkSpace IVEW;
    /**
     * Each element is an array that the communication thread flattens into comma-separated text
     * when it answers a Render request.
     */
    public static List<Object[]> PropertyArtifact = new ArrayList<Object[]>();

    public static void main(String[] args) throws Exception {

        initAll();

        JaCalIVE_STT = new PelmeLix_2();
        jsr = new JavaSoundRecorder();
        dvp = new DetectVoicePresence();
        pythonScript = new ReadPythonScript();
        jacalIveVision = new JavaCV_Segmentation();
        jacalIvetakePhoto = new CV_TakePhoto();
        nodeJaCalIVE = new JaCalIVENode_js_2();

        // Runs in both branches, before the arguments are examined.
        OsValidator();

        // Anything but the exact string "true" as first argument selects the plain agent branch.
        if (args.length > 1 && args[0].equals("true")) {

            jacalIVE_Physics = new GalreFen_2();
            IVEW = new JaCalIVEWorkSpace();

            System.out.println("Your selection was Manager Agent");

            // Expected layout: 1 name, 2 workspace id, 3–5 the three entity counts, 6–8 gravity
            // components, 9–11 map size, 12 gravity flag, 13 ground friction, 14 floor name, 15
            // port, 16 host, 17 render flag. A malformed number throws `NumberFormatException` out
            // of `main`.
            Name = args[1];
            idWs = Integer.parseInt(args[2]);
            tamaLinkArt = Integer.parseInt(args[3]);
            tamaUnLinkArt = Integer.parseInt(args[4]);
            tamaBodyArt = Integer.parseInt(args[5]);
            Gx = Float.parseFloat(args[6]);
            Gy = Float.parseFloat(args[7]);
            Gz = Float.parseFloat(args[8]);
            Wmap = Integer.parseInt(args[9]);
            Hmap = Integer.parseInt(args[10]);
            Lmap = Integer.parseInt(args[11]);
            // `Boolean.parseBoolean` yields true only for "true" ignoring case; any other text
            // gives false.
            bGravity = Boolean.parseBoolean(args[12]);
            fGroundFriction = Float.parseFloat(args[13]);
            Floor = args[14];
            HostPort = Integer.parseInt(args[15]);
            HostName = args[16];
            RenderOnOff = Boolean.parseBoolean(args[17]);

            // For example counts 2, 3 and 4 give 9 slots, so valid indices for
            // `setNameBodyArtifact` are 0 to 8.
            TotalEntities = tamaLinkArt + tamaUnLinkArt + tamaBodyArt;
            nameBody = new String[TotalEntities];
            typeOfArtifact = new String[TotalEntities];
            PositionX = new float[TotalEntities];
            PositionY = new float[TotalEntities];
            PositionZ = new float[TotalEntities];

            SizeX = new float[TotalEntities];
            SizeY = new float[TotalEntities];
            SizeZ = new float[TotalEntities];

            mass = new float[TotalEntities];

            System.out.println("Starting JACALIVE...");

            // Binding throws `SocketException` if the port is already taken, and `main` ends
            // there.
            serverSocket = new DatagramSocket(HostPort);

            // The constructor starts the receiving thread at once, so a Render request can be
            // answered before the ground or any artifact exists; it then sees whatever
            // `PropertyArtifact` holds at that moment.
            ThreadUDP = new UDPThread(serverSocket, Floor, HostName, Wmap, Hmap, Lmap);

            // Passes the map size, the fixed values 0, -15, 0 and the three gravity components.
            GalreFen_2.createGround(Wmap, Hmap, Lmap, 0, -15, 0, Gx, Gy, Gz);

        } else {
            System.out.println("Your selection was Agent");

        }
    }

    /**
     * Returns false until the receiving thread has seen a Render request. After that it stores
     * `data`, which the thread sends to the sender of every later datagram, and returns true.
     * Resetting `bConnection` only changes this object's copy.
     */
    public Boolean sendRenders(String data) throws IOException {

        bConnection = ThreadUDP.recive.bsend_Ok;
        if (bConnection) {
            ThreadUDP.recive.data = data;
            bConnection = false;
            return true;
        }
        return false;

    }

    private static void initAll() {

        Body_X = new ArrayList<Integer>();
        Body_Y = new ArrayList<Integer>();
        Body_Z = new ArrayList<Integer>();

    }

    /**
     * Expects nine comma-separated fields: type, name, x, y, z, mass, then three sizes. Mass comes
     * before the sizes. For "Box,b1,0,1,2,5,1,1,1" at index 0 you get `PositionY[0]=1`,
     * `mass[0]=5` and `SizeX[0]=1`. Fewer fields, or an index of `TotalEntities` or more, throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public void setNameBodyArtifact(String data, int index) {

        String[] name = data.split(",");
        typeOfArtifact[index] = name[0];
        nameBody[index] = name[1];
        PositionX[index] = Float.parseFloat(name[2]);
        PositionY[index] = Float.parseFloat(name[3]);
        PositionZ[index] = Float.parseFloat(name[4]);
        mass[index] = Float.parseFloat(name[5]);
        SizeX[index] = Float.parseFloat(name[6]);
        SizeY[index] = Float.parseFloat(name[7]);
        SizeZ[index] = Float.parseFloat(name[8]);

    }

    public void inputObsProperty(Object[] param) {

        PropertyArtifact.add(param);

    }

    /**
     * This is the allocated slot count, `TotalEntities`, not how many slots were filled.
     */
    public int getNumOfArtifacts() {
        return nameBody.length;
    }

    public void createBody() {
        // Slots never filled by `setNameBodyArtifact` are passed as null names and zero values.
        jacalIVE_Physics.createIveArtifacts(nameBody, TotalEntities, BravoRio_2.mass, PositionX, PositionY, PositionZ,
                    SizeX, SizeY, SizeZ);
        
    }

    public void timeDelay() throws InterruptedException {

        // Adds no delay of its own; it only calls the physics object's move-and-display step.
        jacalIVE_Physics.clientMoveAndDisplay();
    }

    public float[] getAngleBodyArtifacts(String nameAg) {

        return jacalIVE_Physics.getBodyangle(nameAg);
    }

    public float[] getPosOfBodyArtifacts(String nameAg) {

        return jacalIVE_Physics.getPosOfBodyArtifact(nameAg);

    }

    /**
     * The first three components and the last three are passed to the physics object in the same
     * order.
     */
    public void setForceToBodys(String nameAg, float F1x, float F1y, float F1z, float F2x, float F2y, float F2z) {

         jacalIVE_Physics.setForceToBody(nameAg, F1x, F1y, F1z, F2x, F2y, F2z);
    }

    public int getColicionFlags(String nameAg) {

        return jacalIVE_Physics.getColicionFlag(nameAg);
    }

    public float[] getAngularVelocity(String nameAg) {

        return jacalIVE_Physics.getAngularVelocity(nameAg);
    }

    public void setAngulaFactor(String nameAg, float angFac) {

        jacalIVE_Physics.setAngulaFactors(nameAg, angFac);
    }

    public void setAngularVelocity(String nameAg, float AngVX, float AngVY, float AngVZ) {

        jacalIVE_Physics.setAngularVelocitys(nameAg, AngVX, AngVY, AngVZ);
    }

    public void setDamping(String nameAg, float lin_damping, float ang_damping) {

        jacalIVE_Physics.setDampings(nameAg, lin_damping, ang_damping);
    }

    public void setFriction(String nameAg, float friction) {

        jacalIVE_Physics.setFrictions(nameAg, friction);
    }

    public void setInterpolationAngularVelocity(String nameAg, float angvelX, float angvelY, float angvelZ) {

        jacalIVE_Physics.setInterpolationAngularVelocitys(nameAg, angvelX, angvelY, angvelZ);

    }

    public void setInterpolationLinearVelocity(String nameAg, float LinInterVeloX, float LinInterVeloY, float LinInterVeloZ) {
        jacalIVE_Physics.setInterpolationLinearVelocitys(nameAg, LinInterVeloX, LinInterVeloY, LinInterVeloZ);

    }

    public void setLinearVelocity(String nameAg, float LinVeloX, float LinVeloY, float LinVeloZ) {
        jacalIVE_Physics.setLinearVelocitys(nameAg, LinVeloX, LinVeloY, LinVeloZ);

    }

    public void applyCentralImpulse(String nameAg, float ImpulseX, float ImpulseY, float ImpulseZ) {
        
        jacalIVE_Physics.applyCentralImpulses(nameAg, ImpulseX, ImpulseY, ImpulseZ);

    }

    public void applyCentralForce(String nameAg, float Fx, float Fy, float Fz) {

        jacalIVE_Physics.applyCentralForces(nameAg, Fx, Fy, Fz);
    }

    public void applyDamping(String nameAg, float damping) {

        jacalIVE_Physics.applyDampings(nameAg, damping);

    }

    public void applyImpulse(String nameAg, float ImpulX1, float ImpulY1, float ImpulZ1, float ImpulX2, float ImpulY2, float ImpulZ2) {

        jacalIVE_Physics.applyImpulses(nameAg, ImpulX1, ImpulY1, ImpulZ1, ImpulX2, ImpulY2, ImpulZ2);

    }

    public void applyTorque(String nameAg, float torqX, float tortqY, float torqZ) {

        jacalIVE_Physics.applyTorques(nameAg, torqX, tortqY, torqZ);

    }

    public void applyTorqueImpulses(String nameAg, float torqImpX, float torqImpY, float torqImpZ) {

        jacalIVE_Physics.applyTorqueImpulses(nameAg, torqImpX, torqImpY, torqImpZ);
    }

    public void readFileTXT(String filename) throws IOException {

        // `IVEW` is created only in the manager branch of `main`.
        IVEW.readFilesTxt(filename);

    }

    // run Process
    public String runPythonScript(String Args, String Path) throws IOException {

        return pythonScript.executePythonScript(Args, Path);

    }

    // Utilites.
    private static void OsValidator() {

        // A Unix host gives the same result as Windows; an unrecognised system only prints a
        // message.
        if (OsVal.isWindows()) {
            OS_Render_On_Off = true;

        } else if (OsVal.isMac()) {
            OS_Render_On_Off = false;

        } else if (OsVal.isUnix()) {
            OS_Render_On_Off = true;
        } else {
            System.out.println("Your OS is not support!!");
        }
    }

    // Node js
    public static void initToRunNodeScript(String Path) {

        JaCalIVENode_js_2.initNodeScrip(Path);

    }

    // Vision
    public static void initJaCalIVE_Vision(int Frames) {

        // The first argument is always true; only the frame count varies.
        JavaCV_Segmentation.initVision(true, Frames);

    }

    public static void TakePhoto() throws IOException, InterruptedException, Exception {

        jacalIvetakePhoto.takePhoto();
    }

    public static int[] getCoordinates() {

        return JavaCV_Segmentation.getCoordinates();
    }

    // Java Simple Distributed Arquitecture
    public void initServerSDA() throws Exception {

        // Must run before `sendData_SDA` or `isEmpty`, which dereference `sdaThread`.
        sdaThread = new SDA_Thread();
    }

    public void sendData_SDA(String data) {

        sdaThread.reciveSDA.Data = data;
    }
    
    public boolean isEmpty(){
        
        return sdaThread.reciveSDA.Agent_SDA_HashTable.isEmpty();
    }
    // Java Speech To Text JacaLIVE

    public void initSoundRecorder(String WavPath, int TimerRecorder) {

        jsr.init_SR(WavPath, TimerRecorder);

    }

    public boolean startThreadRecord() {

        return jsr.threadRecord();

    }

    public void getVoice_Presence(String WavPath, boolean FlagFinishRecord) throws IOException, UnsupportedAudioFileException {

        // The detection result is printed and not returned; when the flag is false nothing
        // happens.
        if (FlagFinishRecord) {
            boolean VoiceOrNot = dvp.getVoicePresence(WavPath);
            System.out.println("----------------------------> " + VoiceOrNot);
        }

    }

    public void initSTT(String WavPaht, String Oxfor_ID, String OxfordAuthenticationKey) {

        // Must precede `STT()`, which recognises using the path and credentials stored here.
        JaCalIVE_STT.initPelmeLix(WavPaht, Oxfor_ID, OxfordAuthenticationKey);

    }

    public void STT() {

        JaCalIVE_STT.JaCalIVE_STT_Recognice();

    }
}
