import cartago.Artifact;
import cartago.OPERATION;
import cartago.OpFeedbackParam;

import java.lang.reflect.Method;

/**
 * Does the host's part for the two emotion artifacts: makes SocialEmotion and SEtA from their
 * templates and calls their operations by name, as agents would, printing each result.
 */
public class ArtifactsExample {

	/** Runs the operation of that name on the artifact, as the host does for an agent. */
	static void op(Artifact artifact, String name, Object... args) throws Exception {
		for (Method method : artifact.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.isAnnotationPresent(OPERATION.class)
					&& method.getParameterCount() == args.length) {
				method.setAccessible(true);
				method.invoke(artifact, args);
				return;
			}
		}
		throw new NoSuchMethodException(name);
	}

	static Artifact make(String template) throws Exception {
		return (Artifact) Class.forName(template).getDeclaredConstructor().newInstance();
	}

	public static void main(String[] args) throws Exception {
		Artifact socialEmotion = make("MelvaLia.SocialEmotion");
		Artifact seta = make("MelvaLia.SEtA");

		for (String pad : new String[] { "[ana,0.6,0.2,0.3,female]", "[bob,-0.2,0.4,0.1,male]", "[eve,0.1,-0.3,0.5]" }) {
			OpFeedbackParam<String> genre = new OpFeedbackParam<String>();
			op(socialEmotion, "setEmotion", pad, 3, genre);
			System.out.println("setEmotion " + pad + " genre: " + genre.get());
		}
		OpFeedbackParam<String> social = new OpFeedbackParam<String>();
		op(socialEmotion, "getSocialEmotion", 3, "group", social);
		System.out.println("getSocialEmotion: " + social.get());

		OpFeedbackParam<Double> delta = new OpFeedbackParam<Double>();
		op(socialEmotion, "distanBetweenSE", 0.5, 0.5, 0.5, "0.2,0.2,0.2", "0.1,0.1,0.1", social.get(), 1.0, 1.0, 1.0, delta);
		System.out.println("distanBetweenSE: " + delta.get());

		op(seta, "getMood", "ana,0.6,0.2,[0.3]]");
		OpFeedbackParam<String> force = new OpFeedbackParam<String>();
		op(seta, "getAgentAtractionForce", 1.0, 0.5, 1.0, 0.8, new double[] { 0.6, 0.2, 0.3 },
				new double[] { -0.2, 0.4, 0.1 }, new double[] { 0, 0, 0 }, new double[] { 3, 4, 0 }, force);
		System.out.println("getAgentAtractionForce: " + force.get());
	}
}
