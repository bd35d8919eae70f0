/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

public class AgentBody {

	final AgentId agentId;

	public AgentBody(AgentId agentId, WorkspaceKernel kernel, ICartagoCallback callback) {
		this.agentId = agentId;
	}
}
