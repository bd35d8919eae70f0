/*
 * Reads the file Utilities.ive line by line and splits the comma-separated values after five
 * marker words into five shared static arrays. Creating a Utilities resets those arrays and reads
 * the file again. The list methods then copy one array each into a new list. A delay helper pauses
 * the calling thread.
 */
package ZenmeLin;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  Esta clase leera un archivo con el fin de general varibles, que permitiran general 
 *  informacion para los puertos del simulador En la Ciudad del Agente   
 *  
 *  */
public class Utilities {
	
	/**
	 * Listas que guardan la informacion de los puertos
	 */
	public static List<String> PuertosArtefactos, InputPuertosArtefactos,OutputPuertosArtefactos, 
	LinkPuertosArtefactos, UnLinkPuertosArtefactos;
	
	/**
	 * Static, so every instance sees the same arrays, and each new Utilities replaces them.
	 */
	public static String[] PortArtifact;
	public static String[] InputPortArtifact;
	public static String[] OutputPortArtifact;
	public static String[] LinkArtifact;
	public static String[] UnLinkArtifact;
	

	
	private String sTemp1 = null;
	private	String sTemp2 = null;
	private String sTemp3 = null;
	private String sTemp4 = null;
	private String sTemp5 = null;
	
	/**
	 * A marker is found with contains anywhere in a line, so one line can fill several arrays:
	 * "InputPort=a" matches both "Input" and "Port".
	 */
	private String sName1 = "Port";
	private String sName2 = "Input";
	private String sName3 = "Output";
	private String sName4 = "LinA";
	private String sName5 = "UnL_ink";
	
	private int tamaIni1 = 0;
	private int tamaIni2 = 0;
	private int tamaIni3 = 0;
	private int tamaIni4 = 0;
	private int tamaIni5 = 0;
	
	private int tamaEnd1 = 0;
	private int tamaEnd2 = 0;
	private int tamaEnd3 = 0;
	private int tamaEnd4 = 0;
	private int tamaEnd5 = 0;

	
	public Utilities(){
		
		// All 100 slots stay null until a matching line replaces the array, so a missing file or
		// marker leaves each list method returning 100 nulls.
		PortArtifact =  new String [100];
		InputPortArtifact =  new String [100];
		OutputPortArtifact =  new String [100];
		LinkArtifact =  new String [100];
		UnLinkArtifact =  new String [100];
		
		ReadFileUtilities();
		
	}
	private void ReadFileUtilities()  {

		  BufferedReader br = null;
	 
			try {
	 
				String sCurrentLine;
	 
				// A relative path, so it is resolved against the process working directory.
				br = new BufferedReader(new FileReader("Utilities.ive"));
	 
				while ((sCurrentLine = br.readLine()) != null) {
					
					if (sCurrentLine.contains(sName1)){
						System.out.println("PortArtifact OK");
						 tamaIni1 = sName1.length();
						 tamaEnd1 = sCurrentLine.length();
						 // Skips the marker's length plus one character, which assumes the marker
						 // starts the line and is followed by one separator: "Port=a,b" gives
						 // "a,b", then ["a","b"]. The line must have at least one character after
						 // the marker.
						 sTemp1 = sCurrentLine.substring(tamaIni1+1, tamaEnd1);
						 // A later matching line replaces the whole array, so only the last match
						 // for each marker is kept.
						 PortArtifact = sTemp1.split(",");
						 tamaIni1 = 0;
						 tamaEnd1 = 0;
					}
					
					if (sCurrentLine.contains(sName2)){
						System.out.println("InputPortArtifact OK");
						 tamaIni2 = sName2.length();
						 tamaEnd2 = sCurrentLine.length();
						 sTemp2 = sCurrentLine.substring(tamaIni2+1, tamaEnd2);
						 InputPortArtifact = sTemp2.split(",");
						 tamaIni2 = 0;
						 tamaEnd2 = 0;
					}
					
					if (sCurrentLine.contains(sName3)){
						System.out.println("OutputPortArtifact OK");
						 tamaIni3 = sName3.length();
						 tamaEnd3 = sCurrentLine.length();
						 sTemp3 = sCurrentLine.substring(tamaIni3+1, tamaEnd3);
						 OutputPortArtifact = sTemp3.split(",");
						 tamaIni3 = 0;
						 tamaEnd3 = 0;
					}
					
					if (sCurrentLine.contains(sName4)){
						System.out.println("LinkArtifact OK");
						 tamaIni4 = sName4.length();
						 tamaEnd4 = sCurrentLine.length();
						 sTemp4 = sCurrentLine.substring(tamaIni4+1, tamaEnd4);
						 LinkArtifact = sTemp4.split(",");
						 tamaIni4 = 0;
						 tamaEnd4 = 0;
					}
					
					if (sCurrentLine.contains(sName5)){
						System.out.println("UnLinkArtifact OK");
						 tamaIni5 = sName5.length();
						 tamaEnd5 = sCurrentLine.length();
						 sTemp5 = sCurrentLine.substring(tamaIni5+1, tamaEnd5);
						 UnLinkArtifact = sTemp5.split(",");
						 tamaIni5 = 0;
						 tamaEnd5 = 0;
					}
				}
	 
			} catch (IOException e) {
				// A missing file or read error is only printed, and arrays already filled before
				// the error keep their values.
				e.printStackTrace();
			} finally {
				try {
					if (br != null)br.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

		}

	
	/***
	 * Este metodo permite general  un listado de puertos disponibles en la ciudad del agente 
	 * @return
	 */
	public List<String> listPortArtifact() {

		int i = 0;
		// Each call builds a fresh list, stores it in the shared static field and returns it,
		// keeping the array's length, order and any nulls.
		PuertosArtefactos = new ArrayList<String>();
			
		for(i = 0; i < PortArtifact.length; i++){
			PuertosArtefactos.add(PortArtifact[i]); 
		}
		
		return PuertosArtefactos;
	}

	public List<String> InputlistPortArtifact() {

		int i = 0;
		InputPuertosArtefactos = new ArrayList<String>();
			
		for(i = 0; i < InputPortArtifact.length; i++){
			InputPuertosArtefactos.add(InputPortArtifact[i]); 
		}
		
		return InputPuertosArtefactos;
	}
	
	public List<String> OutputlistPortArtifact() {

		int i = 0;
		OutputPuertosArtefactos = new ArrayList<String>();
			
		for(i = 0; i < OutputPortArtifact.length; i++){
			OutputPuertosArtefactos.add(OutputPortArtifact[i]); 
		}
		
		return OutputPuertosArtefactos;
	}
	
	public List<String> LinklistPortArtifact() {

		int i = 0;
		LinkPuertosArtefactos = new ArrayList<String>();
			
		for(i = 0; i < LinkArtifact.length; i++){
			LinkPuertosArtefactos.add(LinkArtifact[i]); 
		}
		
		return LinkPuertosArtefactos;
	}
	
	public List<String> UnLinklistPortArtifact() {

		int i = 0;
		UnLinkPuertosArtefactos = new ArrayList<String>();
			
		for(i = 0; i < UnLinkArtifact.length; i++){
			UnLinkPuertosArtefactos.add(UnLinkArtifact[i]); 
		}
		
		return UnLinkPuertosArtefactos;
	}
	
	/**
	 * Delay, genere un retardo en un sistema basado en la notacion de milisegundos,
	 */
	public void delay(long t) {
		// An interrupt ends the wait early; the exception is printed and the thread's interrupted
		// flag is set again, so the caller still sees it.
		try {
			Thread.sleep(t);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}
}
