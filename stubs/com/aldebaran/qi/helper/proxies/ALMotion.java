/* Stand-in for the NAO robot and its qi SDK (not served by any registry): it prints each command it receives with its arguments. */
package com.aldebaran.qi.helper.proxies;

import com.aldebaran.qi.CallError;
import com.aldebaran.qi.Session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the angle of each hand joint: 1 when open, 0 when closed. */
public class ALMotion {

	private final Map<String, Float> joints = new LinkedHashMap<String, Float>();

	public ALMotion(Session session) {
		joints.put("LHand", 0f);
		joints.put("RHand", 0f);
	}

	/**
	 * Movement calls only print here; nothing moves and no call waits for a motion to finish,
	 * unlike on the robot.
	 */
	public void moveTo(float x, float y, float theta) {
		System.out.println("ALMotion.moveTo " + x + " " + y + " " + theta);
	}

	public void moveTo(float x, float y, float theta, float time) {
		System.out.println("ALMotion.moveTo " + x + " " + y + " " + theta + " " + time);
	}

	public void moveTo(Object controlPoints) {
		System.out.println("ALMotion.moveTo " + controlPoints);
	}

	public void moveToward(float x, float y, float theta) {
		System.out.println("ALMotion.moveToward " + x + " " + y + " " + theta);
	}

	public void openHand(String handName) throws CallError {
		setJoint("ALMotion.openHand", handName, 1f);
	}

	public void closeHand(String handName) throws CallError {
		setJoint("ALMotion.closeHand", handName, 0f);
	}

	private void setJoint(String command, String name, float angle) throws CallError {
		System.out.println(command + " " + name);
		if (!joints.containsKey(name)) {
			throw new CallError("Unknown joint: " + name);
		}
		joints.put(name, angle);
	}

	public List<Float> getAngles(String names, Boolean useSensors) throws CallError {
		System.out.println("ALMotion.getAngles " + names + " " + useSensors);
		// For Body, this stub returns only the two hand angles, where NAOqi returns an angle for
		// every joint of the body.
		if (names.equals("Body")) {
			return new ArrayList<Float>(joints.values());
		}
		if (!joints.containsKey(names)) {
			throw new CallError("Unknown joint: " + names);
		}
		List<Float> angles = new ArrayList<Float>();
		angles.add(joints.get(names));
		return angles;
	}

	public void stopWalk() {
		System.out.println("ALMotion.stopWalk");
	}

	public void stopMove() {
		System.out.println("ALMotion.stopMove");
	}
}
