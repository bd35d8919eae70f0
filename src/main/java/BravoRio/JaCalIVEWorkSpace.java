/*
 * Sets up a shared workspace context. iniWsp stores a CArtAgO node, artifact configuration and
 * workspace kernel in static fields, initializes the given Jason agent architecture, and registers
 * an AgentId for each agent name that its runtime services report, keyed by that name. Each
 * instance also holds a three-dimensional grid of entity strings and a text reader that prints
 * selected lines. hIdAgent is created by the constructor, so an instance must exist before iniWsp
 * runs.
 */
package BravoRio;

import cartago.AgentId;
import cartago.ArtifactConfig;
import cartago.CartagoNode;
import cartago.CartagoWorkspace;
import cartago.WorkspaceKernel;
import cartago.bridge;

import jason.architecture.AgArch;
import jason.infra.centralised.CentralisedAgArch;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JaCalIVEWorkSpace {
	public static CartagoNode Node;
	public static ArtifactConfig ConfigArti;
	public static WorkspaceKernel WorkSpaKernel;
	public static bridge BridgeId;
	public static String sGid = null;
	/**
	 * Agent name to AgentId. Each constructor call creates a new table, so a later instance
	 * replaces the table that iniWsp fills.
	 */
	private static Hashtable<String, AgentId> hIdAgent;

	public JaCalIVEWorkSpace() {
		BridgeId = new bridge();
		hIdAgent = new Hashtable<String, AgentId>();
	};

	public static void iniWsp(CartagoNode NodeCartago, 
							  ArtifactConfig ArtifConfig, 
							  CartagoWorkspace WorSpCarta,
							  WorkspaceKernel Kernel, 
							  AgArch Arch)
			throws Exception {

		System.getProperty("java.classpath");
		Node = NodeCartago;
		ConfigArti = ArtifConfig;
		System.out.println("Node***: " + WorSpCarta.getId());
		WorkSpaKernel = Kernel;
		Arch.init();
		AgArch AgentArch = Arch;
		Logger logger = Logger.getLogger(BravoRio_2.class.getName());
		try {
			Arch = (AgArch) Class.forName(AgArch.class.getName())
					.newInstance();
		} catch (Exception e) {
			logger.log(
					Level.SEVERE,
					" Exception creating userAgArch in AgentScapeAgArch : ", e);
		}

		CentralisedAgArch cag = new CentralisedAgArch();
		Arch = cag.getUserAgArch();

		Set<String> list = AgentArch.getRuntimeServices().getAgentsNames();
		Iterator<String> itr = list.iterator();
		int iId = 0;
		// Each pass draws a fresh group number from 0 to 99 into sGid, so after the loop sGid
		// holds the last one drawn. iId counts from 0 in iteration order.
		while (itr.hasNext()) {
			int rand = (int) (Math.random() * 100);
			sGid = Integer.toString(rand);
			String element = itr.next();
			AgentId ID = BridgeId.Agent_Id(element, sGid, iId, element,
					WorSpCarta.getId());
			// Names come from a Set, so each key is put once per call.
			hIdAgent.put(element, ID);
			iId++;
		}
	}

	public String[][][] map;

	private int i;

	private int j;

	public void initMap(int x, int y, int z) {
		// Must run before addEntities, which indexes this array and throws
		// ArrayIndexOutOfBoundsException for any position outside x, y or z.
		map = new String[x][y][z];
	}

	public void addEntities(String entitie, int posX, int posY, int posZ) {
		map[posX][posY][posZ] = entitie;
	}

	public void readFilesTxt(String filename) throws IOException {
		readFile(filename);
	}

	private void readFile(String filename) throws IOException {
		System.out.println("Reading File from Java code");
		//Create object of FileReader; it is closed however the reading ends
		try (FileReader inputFile = new FileReader(filename)) {
			//Instantiate the BufferedReader Class
			BufferedReader bufferReader = new BufferedReader(inputFile);
			//Variable to hold the one line data
			String line;
			// Read file line by line and print on the console
			while ((line = bufferReader.readLine()) != null) {
				// Only lines containing an asterisk are printed; all others are skipped.
				if(line.contains("*"))
				System.out.println(line);
			}
			//Close the buffer reader
			bufferReader.close();
		} catch (Exception e) {
			// The catch also covers opening the reader, so any failure, including a missing file,
			// is printed here and not rethrown.
			System.out.println("Error while reading file line by line:"
					+ e.getMessage());
		}
	}

}
