/*
 * Exercises bridge's calls into the CArtAgO classes. These cover artifact creation from a name and
 * a class name, the three creation errors, port links held by an AgentBodyArtifact, and body,
 * radius and position setup. Each test gets a fresh bridge, kernel and agent as instance fields,
 * so artifacts made in one test never clash by name with another's.
 */
package cartago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BridgeTest {

	final bridge b = new bridge();
	final WorkspaceKernel kernel = new WorkspaceKernel();
	final AgentId agent = b.Agent_Id("alice", "7", 1, "explorer", new WorkspaceId("city"));

	@Test
	public void makeArtifactKeepsItUnderItsNameAndReportsTheThreeErrors() throws Exception {
		assertEquals("alice", agent.name);
		assertEquals(1, agent.localId);
		ArtifactId id = b.MakeArtifact(kernel, agent, "emotions", "MelvaLia.SocialEmotion", "x");
		assertEquals("emotions", id.toString());
		assertTrue(kernel.artifacts.get("emotions") instanceof MelvaLia.SocialEmotion);

		// A name already in the kernel fails before the template is looked up, even though
		// MelvaLia.SEtA is a valid class.
		assertThrows(ArtifactAlreadyPresentException.class,
				() -> b.MakeArtifact(kernel, agent, "emotions", "MelvaLia.SEtA", "x"));
		// A class name that Class.forName cannot find gives the unknown-template error.
		assertThrows(UnknownArtifactTemplateException.class,
				() -> b.MakeArtifact(kernel, agent, "ghost", "MelvaLia.Ghost", "x"));
		// java.lang.String exists but is no Artifact, and cartago.Artifact is abstract; both fail
		// while instantiating, and both surface as ArtifactConfigurationFailedException.
		assertThrows(ArtifactConfigurationFailedException.class,
				() -> b.MakeArtifact(kernel, agent, "text", "java.lang.String", "x"));
		assertThrows(ArtifactConfigurationFailedException.class,
				() -> b.MakeArtifact(kernel, agent, "abstract", "cartago.Artifact", "x"));
	}

	@Test
	public void linksAreKeptByTheAgentBodyArtifact() throws Exception {
		b.MakeArtifact(kernel, agent, "body", "cartago.AgentBodyArtifact", "x");
		// The test sets AgBoArti to the body artifact just made, the one whose link table the
		// isLinkedArtifact checks below read.
		b.AgBoArti = (AgentBodyArtifact) kernel.artifacts.get("body");
		ArtifactId door = b.MakeArtifact(kernel, agent, "door", "MelvaLia.SEtA", "x");

		assertEquals("out-1", b.PortName("out-1"));
		assertFalse(b.isLinkedArtifact("out-1"));
		b.Link_To(door, "out-1");
		assertTrue(b.isLinkedArtifact("out-1"));
		// Removing the door empties the out-1 list, but the key remains, so isLinked relies on the
		// list being empty rather than the key being gone.
		b.removeArtifact(door);
		assertFalse(b.isLinkedArtifact("out-1"));
	}

	@Test
	public void bodyRadiusAndPosition() {
		b.AgBoArti = new AgentBodyArtifact();
		AgentBody body = b.AgBodye(agent, kernel, null);
		assertSame(body, b.AgBody);
		assertSame(agent, body.agentId);

		b.SetBody("out-1");
		// After SetBody, the body artifact's observing radius is 10; the port name passed does not
		// show up in any field checked here.
		assertEquals(10.0, b.AgBoArti.observingRadius, 0);
		AbstractWorkspacePoint point = new AbstractWorkspacePoint() {
		};
		b.SetupPos(point, 3, 4);
		assertSame(point, b.AgBoArti.point);
		assertEquals(3, b.AgBoArti.x, 0);
		assertEquals(4, b.AgBoArti.y, 0);
	}
}
