/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

public class ArtifactConfig {

	final Object[] values;

	public ArtifactConfig(Object[] values) {
		this.values = values;
	}
}
