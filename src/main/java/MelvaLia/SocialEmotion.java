/*
 * A CArtAgO artifact that collects each agent's three-value P, A, D emotion and summarises the
 * group as a social emotion. setEmotion stores a "P, A, D" string per agent name. getSocialEmotion
 * turns these into the shared static Point arrays, the central (mean) emotion, the per-axis
 * standard deviation around that mean and the per-axis maximum distance from it, packed into a
 * "CE:...SD:...Md:...]" string. The target-based operations read the Point arrays, so
 * getSocialEmotion must run before them or they fail on null arrays. distanBetweenSE then scores
 * such a string against target triples.
 */
package MelvaLia;

import cartago.Artifact;
import cartago.OPERATION;
import cartago.OpFeedbackParam;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

public class SocialEmotion extends Artifact {

	/**
	 * Maps an agent name to the position string given to setPositionAgent; nothing in this class
	 * reads it back.
	 */
	public Hashtable<String, String> AgentPos = new Hashtable<>();
	
	/**
	 * Maps an agent name to the "P, A, D" string built by setEmotion; it is the source for
	 * getPoints and the central emotion, and clear() empties it.
	 */
	private Hashtable<String, String> contenedor = new Hashtable<>();
	
	/**
	 * Maps an agent name to the intensity computed in getPoints. Entries are only added or
	 * overwritten, so clear() leaves them in place and getLowI can still report those agents.
	 */
	private Hashtable<String, Float> lowEmotion = new Hashtable<String, Float>();
	static float []Arrays;
	/**
	 * Running sums for calculateCentralEmotion, which resets them to zero before it returns;
	 * getPoints copies them into the OldPoint arrays.
	 */
	private static float p1 = 0, a1 = 0, d1 = 0;
	/**
	 * Last central emotion computed; getMaxDispersion uses it as the mean, so
	 * calculateCentralEmotion must run first.
	 */
	public static float a2 = 0, p2 = 0, d2 = 0;
	/**
	 * Per-agent coordinates in contenedor's enumeration order, rebuilt by getPoints and shared by
	 * every distance and dispersion operation.
	 */
	public static float[] PointP;
	public static float[] PointA;
	public static float[] PointD;
	public static double [] OldPointP;
	public static double [] OldPointA;
	public static double [] OldPointD;
	
	//TARGET EMOTION
	private int I = 1; //I = Intensity
	/**
	 * Target emotion stored by targetEmotion.
	 */
	private double TP = 0, TA = 0, TD = 0;
	
	/**
	 * Counts setEmotion calls; once it reaches Tama, new names are no longer added.
	 */
	int conta = 0;
	
	/**
	 * Kept across isTheBest calls, so a record without an activity field returns the previous
	 * activity.
	 */
	String Activity ="";
	
	int conta1 = 0;
	
	@OPERATION void isTheBest(String Data, OpFeedbackParam<Double> P1, OpFeedbackParam<Double> A1, OpFeedbackParam<Double> D1,
			OpFeedbackParam<String> Acti){
		
		// Field 0 is skipped; fields 1 to 3 are P, A and D.
		String [] Dat = Data.split(",");
		
		Double P = Double.parseDouble(Dat[1]);
		Double A = Double.parseDouble(Dat[2]);
		Double D = Double.parseDouble(Dat[3]);
		
		// Only an eight-field record updates the activity; for example "x,0.1,0.2,0.3,a,b,c,walk"
		// sets walk.
		if(Dat.length == 8) {
			Activity = Dat[7]; 
		}
		
		Acti.set(Activity);
		P1.set(P);
		A1.set(A);
		D1.set(D);
	}
	
	@OPERATION public void distanBetweenSE(double P, double A, double D, String TargetMaxDistan, String TargetDispersion, String SE,
			double Wc, double Wd, double Wv, OpFeedbackParam<Double> Delta) { //Weight Wc, Wd, Wv, 	
		
		double C1 = 0, C_1 = 0, C2 = 0, C_2 = 0;	
		
		String [] MaxDj = TargetMaxDistan.split(","); //Maximun Distance
		String [] Disperj = TargetDispersion.split(","); //Different agreements between emotions 
		// SE has the form getSocialEmotion builds, "CE:p, a, dSD:sp, sa, sdMd:mp, ma, md]"; these
		// three splits cut it into its triples and leave the closing bracket on the last Md value.
		String [] T0 = SE.split("CE:"); //Emotion of i
		String [] T1 = T0[1].split("SD:");
		String [] T2 = T1[1].split("Md:");
		
		//Td[i][j]= [Cj, SDj, Md{j}]_i; i, j elements de N, i != j.
		
		String [] CEi = T1[0].split(",");
		String [] SDi = T2[0].split(",");
		String [] MDi = T2[1].split(",");
		
		// Float.parseFloat ignores the space after each comma. calcDistan takes its coordinates
		// interleaved, so DCE is the Euclidean distance between the central emotion and (P, A, D).
		double A0 = Float.parseFloat(CEi[0]);
		double B0 = Float.parseFloat(CEi[1]);
		double C0 = Float.parseFloat(CEi[2]);
		
		//Distance between social emotion....
		double DCE = calcDistan(A0, P, B0, A, C0, D); // CE -> Central Emotion
		
		double A1 = Float.parseFloat(MDi[0]);
		double A_1 = Float.parseFloat(MaxDj[0]);
		double B1 = Float.parseFloat(MDi[1]);
		double B_1 = Float.parseFloat(MaxDj[1]);
		
		// Both branches strip the trailing bracket from the last Md value before parsing it.
		if(MDi[2].contains("E")) {
			C1 = Float.parseFloat(MDi[2].substring(0, MDi[2].length()-1));
			C_1 = Float.parseFloat(MaxDj[2]);
		}
		else {
			 C1 = Float.parseFloat(MDi[2].substring(0, MDi[2].length()-1));
			 C_1 = Float.parseFloat(MaxDj[2]);
		}
		
		// Distance between the group's per-axis maximum distances and those given in
		// TargetMaxDistan.
		double DMaxDistan = calcDistan(A1, A_1, B1, B_1, C1, C_1);
		
		
		double A2 = Float.parseFloat(SDi[0]);
		double A_2 = Float.parseFloat(Disperj[0]);
		double B2 = Float.parseFloat(SDi[1]);
		double B_2 = Float.parseFloat(Disperj[1]);
		
		if(SDi[2].contains("E")) {
			C2 =Float.parseFloat(SDi[2]);
			C_2 =Float.parseFloat(Disperj[2]);
		}
		else {
			 C2 = Float.parseFloat(SDi[2]);
			 C_2 = Float.parseFloat(Disperj[2]);
		}
		
		// Same for the dispersion triples; the last SD value carries no bracket, so it is parsed
		// whole.
		double DMaxDisper = calcDistan(A2, A_2, B2, B_2, C2, C_2);
		
		// Weighted sum halved; with all weights 1 and distances 0.2, 0.4 and 0.2, the result is
		// 0.8 / 2 = 0.4.
		Delta.set((Wc*DCE + Wd*DMaxDistan + Wv*DMaxDisper)/2);
	}
	
	/**
	 * Computes the Euclidean distance from (P, A, D) to each agent point and returns the largest
	 * and the smallest; an empty point set makes minmax throw.
	 */
	@OPERATION void getMinMaxDistan(double P, double A, double D, OpFeedbackParam<Float> MaxDist, OpFeedbackParam<Float> MinDist){
		float [] TotalDistan = new float [PointP.length];
		
		 for(int i=0; i< PointP.length;i++){
		    float k1 = (float)Math.pow(P-PointP[i], 2);
			float k2 = (float)Math.pow(A-PointA[i],2);
			float k3 = (float)Math.pow(D-PointD[i],2);
			TotalDistan[i]= (float)Math.sqrt(k1 + k2 + k3);	  
		 }
		 float [] TotalMaxD = minmax(TotalDistan);
		 MaxDist.set(TotalMaxD[1]);
		 MinDist.set(TotalMaxD[0]);
	}
	
	/**
	 * Returns the largest per-axis absolute difference between the target and any agent as "mp,
	 * ma, md", a comma-separated triple that distanBetweenSE can take as TargetMaxDistan.
	 */
	@OPERATION void getDistanTargetEmotionAndAgents(double P, double A, double D, OpFeedbackParam<String> Dist){ //get distance between Target emotion and all agents (SE).
		 float [] DP = new float [PointP.length];
		 float [] DA = new float [PointP.length];
		 float [] DD = new float [PointP.length];
		float [] TotalDistan = new float [PointP.length];
		
		 for(int i=0; i< PointP.length;i++){
		    float k1 = (float)Math.pow(P-PointP[i], 2);
			float k2 = (float)Math.pow(A-PointA[i],2);
			float k3 = (float)Math.pow(D-PointD[i],2);
			DP[i] = (float)Math.sqrt(k1);
			DA[i] = (float)Math.sqrt(k2);
			DD[i] = (float)Math.sqrt(k3);
			TotalDistan[i]= (float)Math.sqrt(k1 + k2 + k3);	  
		 }
		 
		 float [] MaxP = minmax(DP);
		 float [] MaxA = minmax(DA);
		 float [] MaxD = minmax(DD);
		
		 minmax(TotalDistan);
		 Dist.set(Float.toString(MaxP[1]) + ", " + Float.toString(MaxA[1]) + ", " +  Float.toString(MaxD[1]));
	}
	
	//dispersion of all agents' emotions around the target emotion
	
	@OPERATION void getTargetDispersion(double P, double A, double D, OpFeedbackParam<String> Dis){
		
		// Spread is measured around the supplied target, not around the agents' mean; for example,
		// points 1 and 3 with target 0 give sqrt((1 + 9) / 2) = sqrt(5).
		float VarianzaP = getVarianza(PointP, (float)P);
		float VarianzaA = getVarianza(PointA, (float)A);
		float VarianzaD = getVarianza(PointD, (float)D);
		
		double DS_P = getDesviacion(VarianzaP);
		double DS_A = getDesviacion(VarianzaA);
		double DS_D = getDesviacion(VarianzaD);
				
		String DS = Double.toString(DS_P) + ", " + Double.toString(DS_A) + ", " + Double.toString(DS_D);
		Dis.set(DS);
		
	}
	
	/**
	 * The name and intensity are joined with a space and split again, so names must not contain
	 * spaces. minmax's min picks the lowest intensity. An empty
	 * lowEmotion throws.
	 */
	@OPERATION void getLowI(OpFeedbackParam<String> I){
		ArrayList<String> Emotional_I = new ArrayList<String>();
		Enumeration<String> llaves = lowEmotion.keys();
		float Inten =0;
		String name ="";
		while(llaves.hasMoreElements()) {
			name = llaves.nextElement();
			Inten = lowEmotion.get(name);
			Emotional_I.add(name + " " + Inten);
			
		}
		
		String [] temp1 = new String[Emotional_I.size()];
		String [] temp2 = new String[Emotional_I.size()];
		
		float [] tempF = new float [Emotional_I.size()];	
		
		for (int j = 0; j < Emotional_I.size(); j++) {
			temp1 = Emotional_I.get(j).split(" ");
			tempF[j] = Float.parseFloat(temp1[1]);
			temp2[j] = temp1[0];
		}
		
		String A = "";
		float [] minI = minmax(tempF);
		// Ties resolve to the first matching name in Hashtable enumeration order, which is
		// unspecified.
		for (int h = 0; h < tempF.length; h++) {
			if(tempF[h] == minI[0]) {
				A = temp2[h];
				break;
			}
		}
		I.set(A);
	}
	
	/**
	 * Root mean square of the three values; P = A = D = 0.5 gives sqrt(0.75 / 3) = 0.5, while the
	 * private EmotionalIntensity gives about 0.289 for the same input.
	 */
	@OPERATION void emotionalIntensity(double P, double A, double D, OpFeedbackParam<Double> I){
		//Intensidad emocioal.
		
		
		double a0 = Math.pow(P, 2);
		double a1 = Math.pow(A, 2);
		double a2 = Math.pow(D, 2);
		double b0 = a0 + a1 +a2;
		double i0 = (float)Math.sqrt(b0/3.0);	
			
		I.set(i0);
	}
	
	@OPERATION void setPositionAgent(String name, String Pos) {
		AgentPos.put(name, Pos);
	}
	
	//collect emotions for one agent
	@OPERATION void setEmotion(String PAD, int Tama, OpFeedbackParam<String> Genre){

		String [] PAD_Split = PAD.split(",");
		// The first field starts with "[", which is dropped here, and "]" is removed from the last
		// field, so records look like "[name,p,a,d]" or "[name,p,a,d,genre]".
		String Name = PAD_Split[0].substring(1);
		
		// Rejoined with ", " because calculateCentralEmotion splits on exactly that; in a
		// five-field record the "]" sits on the genre field instead.
		String PADValue = PAD_Split[1] +", "+ PAD_Split[2]+", "+ PAD_Split[3].replace("]", "");
		
		// A record with more than five fields leaves Genre unset.
		if(PAD_Split.length < 5) {
			Genre.set("none");
		}
		else if(PAD_Split.length == 5) {
			Genre.set(PAD_Split[4].substring(0, PAD_Split[4].length()-1));
		}
			
		// The first Tama calls may add names. After that, replace only updates names already
		// stored, and conta stays at Tama + 1.
		if(conta < Tama) {
			contenedor.put(Name, PADValue);
			
		}
		else {
			contenedor.replace(Name, PADValue);
			
			conta = Tama;
		}
		
		conta++;		
	}
	
	@OPERATION void getEmotion( String Name){
		System.out.println(contenedor.get(Name));
	}
	
	/**
	 * Gives 0 when the string form of data contains the OpFeedbackParam class name, and 1
	 * otherwise.
	 */
	@OPERATION void empty(Object data, OpFeedbackParam<Integer> flag){
		if(data.toString().contains("cartago.OpFeedbackParam")) {
			flag.set(0);
		}
		else {
			flag.set(1);
		}
	}
	
	/**
	 * Order matters: getPoints fills the Point arrays, calculateCentralEmotion sets p2, a2 and d2
	 * for getMaxDispersion, and getMaxDisntace measures from CE. An empty contenedor gives NaN
	 * means and then an exception in minmax.
	 */
	@OPERATION void getSocialEmotion(int length, String Name, OpFeedbackParam<String> SE){
		this.getPoints(this.contenedor);
		String CE = calculateCentralEmotion(this.contenedor);
		String SD = getMaxDispersion(this.contenedor);
		String Md = getMaxDisntace(CE);
		// Md is followed by "]", which distanBetweenSE strips.
		SE.set("CE:" + CE + "SD:" + SD + "Md:" + Md + "]");
		
		 try {
			updatePlotEmotion(CE, Name);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@OPERATION void targetEmotion ( double P, double A, double D ) {
		TA = A;
		TP = P;
		TD = D;
	}
	
	//calcular Intesidad emocional
	
	private float EmotionalIntensity(float P, float A, float D) {
		// Euclidean norm divided by 3; P = A = D = 0.5 gives 0.866 / 3, about 0.289.
		float a0 = (float)Math.pow(P, 2);
		float a1 = (float)Math.pow(A, 2);
		float a2 = (float)Math.pow(D, 2);
		
		float b0 = a0 + a1 +a2;
		float i0 = (float)Math.sqrt(b0);
		return i0/3;	
	}
	
	private void updatePlotEmotion (String PAD, String Name) throws IOException {
		String [] pad = PAD.split(",");

		Float.parseFloat(pad[0]);
		Float.parseFloat(pad[1]);
		Float.parseFloat(pad[2]);
	}
	
	@OPERATION void clear() {
		contenedor.clear();
	}
	
	/**
	 * Returns the largest per-axis absolute difference between the central emotion and any agent,
	 * as "mp, ma, md".
	 */
	private String getMaxDisntace(String CE) {
		 float [] DP = new float [PointP.length];
		 float [] DA = new float [PointP.length];
		 float [] DD = new float [PointP.length];
		 String [] TempCE = CE.split(",");
		 float CE_P = Float.parseFloat(TempCE[0]);
		 float CE_A = Float.parseFloat(TempCE[1]);
		 float CE_D = Float.parseFloat(TempCE[2]);
	
		 
		 for(int i=0; i< PointP.length;i++){
			    float k1 = (float)Math.pow(CE_P-PointP[i], 2);
				float k2 = (float)Math.pow(CE_A-PointA[i],2);
				float k3 = (float)Math.pow(CE_D-PointD[i],2);
				DP[i] = (float)Math.sqrt(k1);
				DA[i] = (float)Math.sqrt(k2);
				DD[i] = (float)Math.sqrt(k3);	  
		 }
		 float [] MaxP = minmax(DP);
		 float [] MaxA = minmax(DA);
		 float [] MaxD = minmax(DD);
		
		return String.valueOf(MaxP[1]) + ", " + String.valueOf(MaxA[1]) + ", " +  String.valueOf(MaxD[1]);
	}
	
	/**
	 * min is the true minimum, but max is the value with the largest magnitude, sign kept: [-3, 2]
	 * gives min -3 and max -3. For non-negative distances this is the ordinary maximum. An empty
	 * array throws.
	 */
	public static float[] minmax(float[] data) {
		
		float min = data[0];
		float max = data[0];
		
		float min_max[]= new float[2];
		
		for(int i = 0; i < data.length; i++) {
			if (Math.abs(data[i]) > Math.abs(max)) max = data[i];
			if(data[i] < min) min = data[i];
		}
		
		min_max[0]=min;
		min_max[1] = max;
		return min_max;
	}

	/**
	 * Population standard deviation of each axis around the central emotion held in p2, a2 and d2.
	 */
	private String getMaxDispersion(Hashtable<String, String> NameAgent) {
		this.getPoints(NameAgent);
		float VarianzaP = getVarianza(PointP, p2);
		float VarianzaA = getVarianza(PointA, a2);
		float VarianzaD = getVarianza(PointD, d2);
		
		float DS_P = getDesviacion(VarianzaP);
		float DS_A = getDesviacion(VarianzaA);
		float DS_D = getDesviacion(VarianzaD);

		return String.valueOf(DS_P) + ", " + String.valueOf(DS_A) + ", " + String.valueOf(DS_D);
	}

	/**
	 * Sizes the arrays to the map and fills slot i from the i-th enumerated agent, recording each
	 * agent's intensity in lowEmotion.
	 */
	private void getPoints(Hashtable<String, String> NameAgent) {
		PointP = new float[NameAgent.size()];
		PointA = new float[NameAgent.size()];
		PointD = new float[NameAgent.size()];
		
		OldPointP = new double[NameAgent.size()];
		OldPointA = new double[NameAgent.size()];
		OldPointD = new double[NameAgent.size()];
		
		int i =0;
		Enumeration<String> llaves = NameAgent.keys();
		String positi;
		while(llaves.hasMoreElements()) {			
			String name = llaves.nextElement();
			positi = NameAgent.get(name);		
		    String[] MM = positi.split(",");
		    // A value with fewer than three fields leaves its slot at zero and gets no intensity.
		    if(MM.length > 2) {
		    	float p1 = Float.parseFloat(MM[0]);
				float a1 = Float.parseFloat(MM[1]);
				float d1 = Float.parseFloat(MM[2]);
				float I = EmotionalIntensity(p1, a1, d1);
				lowEmotion.put(name, I);
				
				PointP[i] = p1;
				PointA[i] = a1;
				PointD[i] = d1;		    	
		    }
			// These are the static sums, qualified because the locals above shadow them.
			OldPointP[i] = SocialEmotion.p1;
			OldPointA[i] = SocialEmotion.a1;
			OldPointD[i] = SocialEmotion.d1;
			
			i++;}
	}

	static public double map(double x, double in_min, double in_max, double out_min, double out_max){
	  // Linear rescale from [in_min, in_max] to [out_min, out_max]; map(5, 0, 10, 0, 100) = 50.
	  // Equal input bounds divide by zero.
	  return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
	}

	private static String calculateCentralEmotion(Hashtable<String, String> NameAgent) {
		Enumeration<String> llaves = NameAgent.keys();  
		String name; 
		String positi;
		while(llaves.hasMoreElements()) {
			name = llaves.nextElement();
			positi = NameAgent.get(name);		
		    // Splits on ", " as setEmotion writes it; agents skipped here still count in the
		    // divisor below.
		    String[] MM = positi.split(", ");
		    if(MM.length > 2) {
		    	p1+=Float.parseFloat(MM[0]);
				a1+=Float.parseFloat(MM[1]);
				d1+=Float.parseFloat(MM[2]);
		    }							
		}		
		// Mean per axis; an empty map gives float 0/0, which is NaN.
		p2 = p1/NameAgent.size();
		a2 = a1/NameAgent.size();
		d2 = d1/NameAgent.size();		
		
		String CE = String.valueOf(p2)+ ", " + String.valueOf(a2) + ", "  + String.valueOf(d2);
		// Reset so that the next call starts from zero sums.
		p1 = 0;
		a1 = 0;
		d1 = 0;
		return CE;
	}
	
	
	public static float getVarianza(float[] pointP2, float media) {
		
		float varianza = 0;
		
		// Divides by n, not n - 1: points 1 and 3 around 2 give (1 + 1) / 2 = 1, and an empty
		// array gives NaN.
		for (int i = 0; i < pointP2.length; i++) {
			double rango = Math.pow(pointP2[i] - media, 2);
			varianza += rango;
		}
		varianza /= pointP2.length;
		
		return varianza;
	}
	
	
	public static float getDesviacion(float varianza) {
		
		return (float)Math.sqrt(varianza);
	}
	  
	/**
	 * Parameters alternate between the two points as (x0, x1, y0, y1, z0, z1), with float
	 * precision throughout.
	 */
	public static double calcDistan(double x0, double p1, double y0, double a1, double z0, double d1 ) {
		
		float r1 =(float) (x0 - p1);
		float r2 =(float) (y0 - a1);
		float r3 =(float) (z0 - d1);
		
		float k1 = (float)Math.pow(r1, 2);
		float k2 = (float)Math.pow(r2,2);
		float k3 = (float)Math.pow(r3,2);
		float t1 = k1+ k2 + k3;
		return (float)Math.sqrt(t1);
	}
	
	@OPERATION void getTime(OpFeedbackParam<Integer> time) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// Index 1 of "HH:mm:ss" is the minute.
		String [] Tiempo = sdf.format(cal.getTime()).split(":");
		int Minute = Integer.parseInt(Tiempo[1]);
		
		if(Minute > Minute + 20) {
			time.set(1);
		}
		
	}
}
