/* Stand-in for the NAO robot and its qi SDK (not served by any registry): it prints each command it receives with its arguments. */
package com.aldebaran.qi.helper.proxies;

import com.aldebaran.qi.Session;

public class ALRobotPosture {

	public ALRobotPosture(Session session) {
	}

	public void goToPosture(String postureName, float maxSpeedFraction) {
		System.out.println("ALRobotPosture.goToPosture " + postureName + " " + maxSpeedFraction);
	}
}
