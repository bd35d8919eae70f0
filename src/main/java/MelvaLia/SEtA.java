/*
 * Agents call these CArtAgO operations to parse and print PAD emotion strings, to derive a
 * baseline PAD state from five personality values, to compute attraction forces between two
 * entities, and to name a mood. The operations keep no fields, so each call stands alone and they
 * can come in any order. Operations that take a text string print their result to standard output.
 * The two force operations return a comma-separated string through their feedback parameter, and
 * both use the private distance helper.
 */
package MelvaLia;

import cartago.Artifact;
import cartago.OPERATION;
import cartago.OpFeedbackParam;

public class SEtA extends Artifact //Artifact generating emotions to guide Agent's actions based in the social and dynamic emotion theory
{
	@OPERATION
	public void init(String Ag, String Name) //announces the initialization of the agent
	{
		System.out.println("**********************************************");
		System.out.println("** Receive the initialization of " + Ag + "*****");
		System.out.println("**********************************************");
	}

	/**
	 * Expects at least seven comma-separated fields. A missing field throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
	 */
	@OPERATION
	void drawPAD(String Data) //Parses the PAD emotional state and personality values of an agent
	{
		String[] splitPAD = Data.split(",");
		String Name=splitPAD[0];
		float P=Float.parseFloat(splitPAD[1]);
		float A=Float.parseFloat(splitPAD[2]);
		// The fourth field loses its first character and its last two before it is parsed, so
		// "x0.5yz" becomes 0.5. A field shorter than three characters throws.
		float D=Float.parseFloat(splitPAD[3].substring(1,splitPAD[3].length()-2));

		float NEUROTICISM = Float.parseFloat(splitPAD[4]);
		float EXTROVERSION = Float.parseFloat(splitPAD[5]);
		float OPENNESS = Float.parseFloat(splitPAD[6]);
		System.out.println("**********************************************");
		System.out.println("** PAD of " + Name + ": " + P + ", " + A + ", " + D);
		System.out.println("** Neuroticism " + NEUROTICISM + ", Extroversion " + EXTROVERSION + ", Openness " + OPENNESS);
		System.out.println("**********************************************");

	}
	//--------------------------------------------------------------------------------
	@OPERATION
	public void getInitEmotion(String[] OCEAN) //defines the initial optimal emotionl state of the paramater personality
	{
		//----------------------------------------------------------------------
		//Get the Baseline Emotion State of the Agent (the optimal Emotion)
		//gets the OCEAN values from string String[] OCEAN
		double P=(0.59*Double.parseDouble(OCEAN[3]))+(0.91*Double.parseDouble(OCEAN[4]))+(0.21*Double.parseDouble(OCEAN[2]));
		// With every OCEAN entry equal to 1.0, P = 0.59+0.91+0.21 = 1.71, A = -0.59+0.30+0.15 =
		// -0.14 and D = 0.60-0.62+0.25+0.17 = 0.40. The values are only printed, not returned.
		double A=(-0.59*Double.parseDouble(OCEAN[4]))+(0.30*Double.parseDouble(OCEAN[3]))+(0.15*Double.parseDouble(OCEAN[0]));
		double D=(0.60*Double.parseDouble(OCEAN[2]))-(0.62*Double.parseDouble(OCEAN[3]))+(0.25*Double.parseDouble(OCEAN[0]))+(0.17*Double.parseDouble(OCEAN[1]));
		System.out.println("**********************************************");
		System.out.println("** Initial emotion (PAD): " + P + ", " + A + ", " + D);
		System.out.println("**********************************************");
		//----------------------------------------------------------------------
	}
	//------------------------------------------------------------------------------------------
	@OPERATION
	public void getEmotionalAtraction()
	{
	}
	//------------------------------------------------------------------------------------------
	private double getDistan(double[] POSi, double[] POSj)   //Euclidian Distance Equation
	{
		// Uses only indices 0 to 2, so both arrays need at least three entries. For example,
		// (0,0,0) and (1,2,2) give sqrt(1+4+4) = 3.
		double A=Math.pow((POSi[0]-POSj[0]),2);
		double B=Math.pow((POSi[1]-POSj[1]),2);
		double C=Math.pow((POSi[2]-POSj[2]),2);
		return Math.sqrt(A+B+C);
	}
	//------------------------------------------------------------------------------------------
	@OPERATION
	void getAgentAtractionForce(double K1, double Ei, double K2, double Afij, double[] PADi, double[] PADj, double[] POSi, double[] POSj, OpFeedbackParam<String> Force) //Agent emotional atraction action
	{
		double a0=PADi[0]-PADj[0];
		double a1=PADi[1]-PADj[1];
		double a2=PADi[2]-PADj[2];
		double[] PADk={a0, a1, a2};
		// Each axis k gives c*d_k/(d_k^3*D), which is c/(d_k^2*D). The sign of the difference
		// cancels, so every component carries the sign of the constant product c. A zero
		// difference or zero distance divides by zero and yields NaN or Infinity, not an
		// exception.
		double[] A={Math.pow(a0, 3.0),Math.pow(a1, 3.0),Math.pow(a2, 3)};
		double D=getDistan(POSi, POSj);
		double b0=A[0]*D;
		double b1=A[1]*D;
		double b2=A[2]*D;
		double[] B={b0, b1, b2};
		String Fij="";
		for(int i=0; i<B.length; i++)
		{
			// Example: K1*Ei*K2*Afij = 8, d0 = 2 and D = 2 give 8/(8*2)*2 = 1.
			double Temp=((K1*Ei*(K2*Afij))/B[i])*PADk[i];
			Fij=Fij+String.valueOf(Temp)+", ";
		}
		// Drops the final ", " so the result looks like "1.0, 0.5, 0.25".
		Force.set(Fij.substring(0, Fij.length()-2));
	}
	//----------------------------------------------------------------------------------
	@OPERATION
	void getObjectAtractionForce(double gmi, double Ei, double gaij, double[] PADi, double[] PADj, double[] POSi, double[] POSj, OpFeedbackParam<String> Force) //Object emotional atraction action
	{
		double a0=PADi[0]-PADj[0];
		double a1=PADi[1]-PADj[1];
		double a2=PADi[2]-PADj[2];
		double[] PADk={a0, a1, a2};
		double[] A={Math.pow(a0, 3.0),Math.pow(a1, 3.0),Math.pow(a2, 3)};
		double D=getDistan(POSi, POSj);
		double b0=A[0]*D;
		double b1=A[1]*D;
		double b2=A[2]*D;
		double[] B={b0, b1, b2};
		String Fij="";
		for(int i=0; i<B.length; i++)
		{
			// Same per-axis formula as the agent force, with gmi*Ei*gaij as the constant.
			double Temp=((gmi*Ei*gaij)/B[i])*PADk[i];
			Fij=Fij+String.valueOf(Temp)+", ";
		}
		Force.set(Fij.substring(0, Fij.length()-2));
	}

	//----------------------------------------------------------------------------------
	@OPERATION
	public void getMood(String X)
	{
		String[] splitPAD = X.split(",");
		String Name=splitPAD[0];
		float P=Float.parseFloat(splitPAD[1]);
		float A=Float.parseFloat(splitPAD[2]);
		// Parsed as in drawPAD but needs only four fields. All eight strict sign combinations are
		// covered, so a component of exactly 0 or NaN matches no branch and nothing is printed.
		float D=Float.parseFloat(splitPAD[3].substring(1,splitPAD[3].length()-2));
//The below if statements name the mood from the signs of the agent's PAD values
		if((P>0)&&(A>0)&&(D>0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Exuberant.");
			System.out.println("********************************************");	
		}else if((P>0)&&(A>0)&&(D<0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Dependent.");
			System.out.println("********************************************");	
		}else if((P>0)&&(A<0)&&(D>0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Relaxed.");
			System.out.println("********************************************");	
		}else if((P>0)&&(A<0)&&(D<0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Docile.");
			System.out.println("********************************************");	
		}else if((P<0)&&(A<0)&&(D>0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Disdainful.");
			System.out.println("********************************************");	
		}else if((P<0)&&(A>0)&&(D<0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Anxious.");
			System.out.println("********************************************");	
		}else if((P<0)&&(A<0)&&(D<0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Bored.");
			System.out.println("********************************************");	
		}else if((P<0)&&(A>0)&&(D>0))
		{
			System.out.println("********************************************");
			System.out.println("The Mood of " + Name + " is Hostile.");
			System.out.println("********************************************");	
		}
	}
}
