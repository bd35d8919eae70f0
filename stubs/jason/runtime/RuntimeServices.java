/* Stand-in for the Jason agent platform (not served by any registry): only the members this project calls. */
package jason.runtime;

import jason.infra.centralised.CentralisedAgArch;

import java.util.Set;
import java.util.TreeSet;

public class RuntimeServices {

	/** The names of the agents running in this JVM. */
	public Set<String> getAgentsNames() {
		return new TreeSet<String>(CentralisedAgArch.agents);
	}
}
