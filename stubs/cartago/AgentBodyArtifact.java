/* Stand-in for CArtAgO, the host of the artifacts and workspaces (not served by any registry): only the members this project calls. */
package cartago;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class AgentBodyArtifact extends Artifact {

	Hashtable<String, List<ArtifactId>> links = new Hashtable<String, List<ArtifactId>>();
	double observingRadius;
	AbstractWorkspacePoint point;
	double x, y;

	public void linkTo(ArtifactId id, String portName) {
		links.computeIfAbsent(portName, p -> new ArrayList<ArtifactId>()).add(id);
	}

	public boolean isLinked(String portName) {
		return links.containsKey(portName) && !links.get(portName).isEmpty();
	}

	public void removeArtifact(ArtifactId id) {
		for (List<ArtifactId> linked : links.values()) {
			linked.remove(id);
		}
	}

	public void setObservingRadius(double radius) {
		observingRadius = radius;
	}

	public void setupPosition(AbstractWorkspacePoint point, double x, double y) {
		this.point = point;
		this.x = x;
		this.y = y;
	}
}
