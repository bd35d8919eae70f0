/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

public class WorkspaceId {

	private final String name;

	public WorkspaceId(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
