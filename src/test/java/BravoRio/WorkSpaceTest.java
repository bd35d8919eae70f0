/*
 * Checks that iniWsp gives each named agent an id, and that addEntities stores a name in the given
 * cell of the map.
 */
package BravoRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import cartago.AgentId;
import cartago.ArtifactConfig;
import cartago.CartagoNode;
import cartago.CartagoWorkspace;
import cartago.WorkspaceKernel;

import jason.infra.centralised.CentralisedAgArch;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Set;

import org.junit.Test;

public class WorkSpaceTest {

	@Test
	@SuppressWarnings("unchecked")
	public void iniWspGivesAnIdToEachRunningAgent() throws Exception {
		// Both architectures are named before iniWsp runs. bob is never passed in, yet he is
		// expected in the table, so iniWsp reaches each named agent and not only the one given.
		CentralisedAgArch alice = new CentralisedAgArch();
		alice.setAgName("alice");
		new CentralisedAgArch().setAgName("bob");
		new JaCalIVEWorkSpace();
		JaCalIVEWorkSpace.iniWsp(new CartagoNode(), new ArtifactConfig(new Object[0]), new CartagoWorkspace("city"),
				new WorkspaceKernel(), alice.getUserAgArch());

		// hIdAgent is private and static, so it is read by reflection from the class, with null in
		// place of an instance.
		Field field = JaCalIVEWorkSpace.class.getDeclaredField("hIdAgent");
		field.setAccessible(true);
		Hashtable<String, AgentId> ids = (Hashtable<String, AgentId>) field.get(null);
		assertEquals(Set.of("alice", "bob"), ids.keySet());
		assertEquals("bob", ids.get("bob").name);
		assertEquals("city", ids.get("bob").wspId.toString());
		// Each agent is expected to get its own local id, along with its name and the workspace
		// city.
		assertNotEquals(ids.get("alice").localId, ids.get("bob").localId);
	}

	@Test
	public void entitiesStandInTheirCells() {
		JaCalIVEWorkSpace space = new JaCalIVEWorkSpace();
		// The map is 2 by 3 by 4, so 1,2,3 is its last cell. Cells that were never filled stay
		// null.
		space.initMap(2, 3, 4);
		space.addEntities("tree", 1, 2, 3);
		assertEquals("tree", space.map[1][2][3]);
		assertNull(space.map[0][0][0]);
	}
}
