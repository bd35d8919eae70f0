package WelnoRa;

import com.aldebaran.qi.Application;
import com.aldebaran.qi.CallError;
import com.aldebaran.qi.helper.proxies.ALMotion;
import com.aldebaran.qi.helper.proxies.ALRedBallDetection;
import com.aldebaran.qi.helper.proxies.ALRobotPosture;
import com.aldebaran.qi.helper.proxies.ALSonar;
import com.aldebaran.qi.helper.proxies.ALTextToSpeech;

import java.util.List;

/**
 * Wraps one qi Application and the proxies built on its session. initNAO must run first; until
 * then every proxy field is null and each other method throws NullPointerException.
 */
public class WelnoRa_Helper {

	Application application;
	ALMotion move;
	ALTextToSpeech speech;
	ALRobotPosture posture;
	ALRedBallDetection redBall;
	ALSonar sonar;
	
	/**
	 * This metod start NAO
	 * @param args
	 * @param urlRobot The IP Adress from NAO, look at ssh terminal from the NAO when the connection is
	 */
	public void initNAO(String[] args,String urlRobot) throws Exception {

		// args go to the qi Application along with urlRobot; start() has to come before the
		// proxies, since each one is created from application.session().
		application = new Application(args,urlRobot) ;
		application.start();
		posture = new ALRobotPosture(application.session());
		speech = new ALTextToSpeech(application.session());
		move = new ALMotion(application.session());
		redBall = new ALRedBallDetection(application.session());
		sonar = new ALSonar(application.session());
	}

	/**
	 * This method speak like NAO
	 * @param words
	 * @throws Exception
	 */
	public void speechNAO(String words) throws Exception{
		speech.say(words);
	}
	
	/**
	 * This method move NAO
	 * @param x in Meters
	 * @param y in Meters
	 * @param theta 
	 * @throws Exception
	 */
	public void moveNAO(double x,double y,double theta) throws Exception{
		
		// Each double is narrowed to float before the call, so values are rounded to float
		// precision, e.g. 0.1 becomes the nearest float. Three float arguments also resolve to
		// this overload by widening; only the four-argument form reaches the timed moveTo.
		move.moveTo((float) x, (float) y, (float) theta);
	}
	
	/**
	 * Make the robot walking to an absolute position (x,y,theta) in the 
	 * specified time
	 * @param x X coordinate of the position that the robot should end up in [meter].
	 * @param y Y coordinate of the position that the robot should end up in [meter].
	 * @param theta Absolute final orientation of the robot in [rad] (0 means parallel to the X axis).
	 * @param time Time taken to complete the move, in COMMAND_TIME_UNIT.
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void moveNAO(float x,float y,float theta,float time) throws CallError, InterruptedException{
		move.moveTo(x,y,theta,time);
	}
	
	/**
	 * Move the robot in direction x y theta
	 * @param x 1 = forward, -1 = backward
	 * @param y 1 = left, -1 = right
	 * @param theta Rotation 1 = Left, -1 = right
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void moveTowardNAO(float x,float y, float theta) throws CallError, InterruptedException{
		// Sets a velocity rather than a target, so the robot keeps moving after this returns until
		// stopWalkNAO, stopMoveNAO or another move command.
		move.moveToward(x, y, theta);
	}
	
	/**
	 * Make the robot move between consecutive control points and stops at the final one. 
	 * @param controlPoint
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void moveToControlPoint(int controlPoint) throws CallError, InterruptedException{
		move.moveTo(controlPoint);
	}
	
	/**
	 * Open NAO hand
	 * @param handName
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void openHandNAO(String handName) throws CallError, InterruptedException{
		move.openHand(handName);
	}
	
	/**
	 * Close NAO hand
	 * @param handName
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void closeHandNAO(String handName) throws CallError, InterruptedException{
		move.closeHand(handName);
	}
	
	/**
	 * Obtain the angles (in degrees) of the NAO joint.
	 * @param names The name or names of the joint chains, “Body” or a list of joint names.
	 * @param useSensors use sensors, if false the command return the last joint angle read by the encoders.
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public List<Float> getAnglesNAO(String names, Boolean useSensors) throws CallError, InterruptedException{
		return move.getAngles(names, useSensors);
	}
	
	/**
	 * Stop the motion of the robot feet
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void stopWalkNAO() throws CallError, InterruptedException{
		move.stopWalk();
	}
	
	/**
	 * Stop the motion of the whole body
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void stopMoveNAO() throws CallError, InterruptedException{
		move.stopMove();
	}
	
	/**
	 * Make the robot go to a predefined posture in a fraction of its maximum speed
	 * @param postureName Name of the posture (such as “Stand” or “Crouch”). All the robots don’t have the same list of postures, 
	 * please check the product technical datasheet.
	 * @param maxSpeedFraction Maximum speed of the joints, as a fraction of their maximum speed. Value comprised between 0 and 1.
	 * @throws CallError
	 * @throws InterruptedException
	 */
	public void setPostureNAO(String postureName, float maxSpeedFraction) throws CallError, InterruptedException{
		posture.goToPosture(postureName, maxSpeedFraction);
	}
	
	public void getSonaData(){
		
	}
	
}
