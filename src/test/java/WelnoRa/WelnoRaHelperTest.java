/*
 * Drives WelnoRa_Helper through speech, moves, hands, stops and posture. It checks the printed
 * command for each call and the angles returned.
 */
package WelnoRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import support.Console;

/** The helper drives the robot stand-in, which prints each command it receives. */
public class WelnoRaHelperTest {

	@Test
	public void commandsReachTheRobotAndAnglesComeBack() throws Exception {
		WelnoRa_Helper nao = new WelnoRa_Helper();
		try (Console out = new Console()) {
			nao.initNAO(new String[0], "tcp://localhost:9559");
			nao.speechNAO("hello");
			// Three doubles and four floats reach different moveTo overloads. Each prints its
			// values with a decimal point, so 1f becomes 1.0.
			nao.moveNAO(0.5, 0.25, 1.0);
			nao.moveNAO(1f, 2f, 3f, 4f);
			nao.moveToControlPoint(2);
			nao.moveTowardNAO(1f, 0f, -1f);
			nao.openHandNAO("RHand");
			// After RHand opens, its single angle is 1. Body, after RHand closes and LHand opens,
			// gives 1 and then 0.
			assertEquals(Arrays.asList(1f), nao.getAnglesNAO("RHand", true));
			nao.closeHandNAO("RHand");
			nao.openHandNAO("LHand");
			assertEquals(Arrays.asList(1f, 0f), nao.getAnglesNAO("Body", false));
			nao.stopWalkNAO();
			nao.stopMoveNAO();
			nao.setPostureNAO("Stand", 0.5f);
			for (String command : new String[] { "say hello", "moveTo 0.5 0.25 1.0", "moveTo 1.0 2.0 3.0 4.0", "moveTo 2",
					"moveToward 1.0 0.0 -1.0", "stopWalk", "stopMove", "goToPosture Stand 0.5" }) {
				// Each command must end a printed line. The command is also used as the failure
				// message.
				assertTrue(command, out.text().contains(command + "\n"));
			}
		}
	}
}
