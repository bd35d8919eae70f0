/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

import java.util.Hashtable;

public class WorkspaceKernel {

	Hashtable<String, Artifact> artifacts = new Hashtable<String, Artifact>();

	public ArtifactId makeArtifact(AgentId creator, String name, String template, ArtifactConfig config)
			throws ArtifactAlreadyPresentException, UnknownArtifactTemplateException, ArtifactConfigurationFailedException {
		if (artifacts.containsKey(name)) {
			throw new ArtifactAlreadyPresentException(name);
		}
		Class<?> type;
		try {
			type = Class.forName(template);
		} catch (ClassNotFoundException e) {
			throw new UnknownArtifactTemplateException(template);
		}
		try {
			artifacts.put(name, type.asSubclass(Artifact.class).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new ArtifactConfigurationFailedException(template + ": " + e);
		}
		return new ArtifactId(name);
	}
}
