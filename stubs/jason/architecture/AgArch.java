/* Stand-in for the Jason agent platform (not served by any registry): only the members this project calls. */
package jason.architecture;

import jason.runtime.RuntimeServices;

public class AgArch {

	public AgArch() {
	}

	public void init() throws Exception {
	}

	public RuntimeServices getRuntimeServices() {
		return new RuntimeServices();
	}
}
