/* Stand-in for the Jason agent platform (not served by any registry): only the members this project calls. */
package jason.infra.centralised;

import jason.architecture.AgArch;
import jason.runtime.RuntimeServices;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** One per running agent; the host names it with setAgName, which adds it to the agents of this JVM. */
public class CentralisedAgArch {

	public static final Set<String> agents = ConcurrentHashMap.newKeySet();

	private final AgArch userAgArch = new AgArch();

	public void setAgName(String name) {
		agents.add(name);
		userAgArch.runtimeServices = new RuntimeServices();
	}

	public AgArch getUserAgArch() {
		return userAgArch;
	}
}
