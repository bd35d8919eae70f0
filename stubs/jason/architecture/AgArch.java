/* Stand-in for the Jason agent platform (not served by any registry): only the members this project calls. */
package jason.architecture;

import jason.runtime.RuntimeServices;

public class AgArch {

	/** Set by the infrastructure when its agent is named; an architecture of no running agent has none. */
	public RuntimeServices runtimeServices;

	public AgArch() {
	}

	public void init() throws Exception {
	}

	public RuntimeServices getRuntimeServices() {
		return runtimeServices;
	}
}
