/*
 * Before each test it builds a two-agent group: ana at 1,1,0.5 with no genre, and bob at 3,3,3.5,
 * male. It then checks the social emotion and the measures built on it.
 */
package MelvaLia;

import static org.junit.Assert.assertEquals;

import cartago.OpFeedbackParam;

import org.junit.Before;
import org.junit.Test;

import support.Console;

public class SocialEmotionTest {

	final SocialEmotion se = new SocialEmotion();
	final OpFeedbackParam<String> genre = new OpFeedbackParam<String>();
	final OpFeedbackParam<String> social = new OpFeedbackParam<String>();

	@Before
	public void twoAgents() {
		// genre ends as bob's male, from the last call. JUnit makes a fresh instance for each
		// test, so each test starts from these two agents only.
		se.setEmotion("[ana,1,1,0.5]", 2, genre);
		se.setEmotion("[bob,3,3,3.5,male]", 2, genre);
		se.getSocialEmotion(2, "group", social);
	}

	@Test
	public void setEmotionKeepsTheWholeValuesWithAndWithoutGenre() {
		assertEquals("male", genre.get());
		se.setEmotion("[eve,0.1,-0.3,0.5]", 2, genre);
		assertEquals("none", genre.get());
		try (Console out = new Console()) {
			se.getEmotion("ana");
			se.getEmotion("bob");
			// Values are printed as they were given: whole numbers stay without a decimal point,
			// and 0.5 stays 0.5.
			assertEquals("1, 1, 0.5\n3, 3, 3.5\n", out.text());
		}
	}

	@Test
	public void socialEmotionHoldsCentralEmotionDispersionAndDistances() {
		// CE is the mean, (1+3)/2 = 2 on each axis. SD and Md are half the spread: 1, 1 and
		// (3.5-0.5)/2 = 1.5.
		assertEquals("CE:2.0, 2.0, 2.0SD:1.0, 1.0, 1.5Md:1.0, 1.0, 1.5]", social.get());

		OpFeedbackParam<String> dispersion = new OpFeedbackParam<String>();
		se.getTargetDispersion(2, 2, 2, dispersion);
		assertEquals("1.0, 1.0, 1.5", dispersion.get());

		OpFeedbackParam<String> distances = new OpFeedbackParam<String>();
		// From the origin the expected answer is bob's 3, 3, 3.5, since he is the farther agent on
		// every axis.
		se.getDistanTargetEmotionAndAgents(0, 0, 0, distances);
		assertEquals("3.0, 3.0, 3.5", distances.get());

		OpFeedbackParam<Float> max = new OpFeedbackParam<Float>(), min = new OpFeedbackParam<Float>();
		// From ana's own point the nearest distance is 0, and the farthest is bob at
		// sqrt(2²+2²+3²).
		se.getMinMaxDistan(1, 1, 0.5, max, min);
		assertEquals(0, min.get(), 1e-6);
		assertEquals(Math.sqrt(4 + 4 + 9), max.get(), 1e-5);
	}

	@Test
	public void distanBetweenSEWeighsEachPart() {
		OpFeedbackParam<Double> delta = new OpFeedbackParam<Double>();
		// With the target at CE 2,2,2, only the dispersion term is left: the length of 1,1,1.5.
		// With the target at the origin, the CE term sqrt(4+4+4) = sqrt(12) is added to it.
		se.distanBetweenSE(2, 2, 2, "0,0,0", "0,0,0", social.get(), 0, 0, 2, delta);
		assertEquals(Math.sqrt(1 + 1 + 2.25), delta.get(), 1e-6);
		se.distanBetweenSE(0, 0, 0, "0,0,0", "0,0,0", social.get(), 2, 2, 0, delta);
		assertEquals(Math.sqrt(12) + Math.sqrt(1 + 1 + 2.25), delta.get(), 1e-6);
	}

	@Test
	public void lowestIntensityIntensityBestAndEmpty() {
		OpFeedbackParam<String> low = new OpFeedbackParam<String>();
		// ana has the smaller values of the two agents, and getLowI names her.
		se.getLowI(low);
		assertEquals("ana", low.get());

		OpFeedbackParam<Double> intensity = new OpFeedbackParam<Double>();
		se.emotionalIntensity(1, 1, 1, intensity);
		assertEquals(1.0, intensity.get(), 1e-6);

		OpFeedbackParam<Double> p = new OpFeedbackParam<Double>(), a = new OpFeedbackParam<Double>(),
				d = new OpFeedbackParam<Double>();
		OpFeedbackParam<String> activity = new OpFeedbackParam<String>();
		// A string with eight fields sets the activity from its last field. A string with four
		// fields updates the PAD outputs, so d becomes 0.6, but leaves the activity as it was.
		se.isTheBest("ana,0.1,0.2,0.3,x,y,z,walk", p, a, d, activity);
		assertEquals("walk", activity.get());
		se.isTheBest("ana,0.4,0.5,0.6", p, a, d, activity);
		assertEquals("walk", activity.get());
		assertEquals(0.6, d.get(), 0);

		OpFeedbackParam<Integer> flag = new OpFeedbackParam<Integer>();
		// A feedback parameter rather than a string gives 0, and the string joy gives 1.
		se.empty(new OpFeedbackParam<String>(), flag);
		assertEquals(0, (int) flag.get());
		se.empty("joy", flag);
		assertEquals(1, (int) flag.get());
	}
}
