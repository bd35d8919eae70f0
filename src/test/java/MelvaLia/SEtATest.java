/*
 * Checks the mood names of SEtA, checks that force calls don't add up across calls, and checks the
 * printed initial emotion and PAD.
 */
package MelvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cartago.OpFeedbackParam;

import org.junit.Test;

import support.Console;

public class SEtATest {

	final SEtA seta = new SEtA();

	@Test
	public void moodIsNamedFromTheSignsOfPAD() {
		try (Console out = new Console()) {
			// Each string gives a name, then pleasure, arousal and dominance. The mood follows
			// their signs: +++ is Exuberant, +-- is Docile, --- is Bored and -++ is Hostile.
			seta.getMood("eve,0.5,0.4,[0.3]]");
			seta.getMood("bob,0.5,-0.4,[-0.3]]");
			seta.getMood("ana,-0.5,-0.4,[-0.3]]");
			seta.getMood("max,-0.5,0.4,[0.3]]");
			assertTrue(out.text().contains("The Mood of eve is Exuberant."));
			assertTrue(out.text().contains("The Mood of bob is Docile."));
			assertTrue(out.text().contains("The Mood of ana is Bored."));
			assertTrue(out.text().contains("The Mood of max is Hostile."));
		}
	}

	@Test
	public void eachForceCallGivesOnlyItsOwnThreeValues() {
		double[] pad = { 2, 2, 2 }, zero = { 0, 0, 0 }, pos = { 1, 0, 0 };
		OpFeedbackParam<String> force = new OpFeedbackParam<String>();
		// The second identical call must give the same 0.25 on each axis that one call gives, so
		// nothing carries over from the first. The object force with 2 as its first argument then
		// gives 0.5 on each axis.
		seta.getAgentAtractionForce(1, 1, 1, 1, pad, zero, zero, pos, force);
		seta.getAgentAtractionForce(1, 1, 1, 1, pad, zero, zero, pos, force);
		assertEquals("0.25, 0.25, 0.25", force.get());
		seta.getObjectAtractionForce(2, 1, 1, pad, zero, zero, pos, force);
		assertEquals("0.5, 0.5, 0.5", force.get());
	}

	@Test
	public void initialEmotionAndPADArePrinted() {
		try (Console out = new Console()) {
			seta.getInitEmotion(new String[] { "0", "0", "1", "0", "0" });
			// After the name and PAD, the three trailing numbers of this string are printed as
			// neuroticism, extroversion and openness.
			seta.drawPAD("eve,0.5,0.4,[0.3]],0.1,0.2,0.7");
			assertTrue(out.text().contains("Initial emotion (PAD): 0.21, 0.0, 0.6"));
			assertTrue(out.text().contains("PAD of eve: 0.5, 0.4, 0.3"));
			assertTrue(out.text().contains("Neuroticism 0.1, Extroversion 0.2, Openness 0.7"));
		}
	}
}
