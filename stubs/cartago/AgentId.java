/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

public class AgentId {

	public final String name, globalId, role;
	public final int localId;
	public final WorkspaceId wspId;

	public AgentId(String name, String globalId, int localId, String role, WorkspaceId wspId) {
		this.name = name;
		this.globalId = globalId;
		this.localId = localId;
		this.role = role;
		this.wspId = wspId;
	}
}
