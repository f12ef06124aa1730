/*
 * Runs the bundle end to end through Host. The framework is started once for the class, and its
 * injector is shared by the tests, which build operations with Host.build and run them with
 * Host.run against files in a temporary folder. User input is a lambda, so no prompt reaches the
 * terminal.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.concept.operations.ConceptOperation;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;

/**
 * The jobs through the bundle as the start runs it: Felix, the registered ServicesBinder, Guice and the host's files.
 */
public class HostTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Host host;
	private static Injector injector;

	@BeforeClass
	public static void start() throws Exception {
		host = new Host();
		injector = host.injector();
	}

	@AfterClass
	public static void stop() throws Exception {
		host.stop();
	}

	@Test
	public void startedBundleRegistersTheServicesBinderAndStoppedWithdrawsIt() throws Exception {
		// A separate Host, so stopping its bundle leaves the shared one running for the other
		// tests.
		Host other = new Host();
		BundleContext context = other.framework.getBundleContext();
		assertNotNull(context.getServiceReference(ServicesBinder.class));
		other.bundle.stop();
		// Once the bundle stops, its ServicesBinder registration is withdrawn from the framework.
		assertNull(context.getServiceReference(ServicesBinder.class));
		other.stop();
	}

	@Test
	public void copyBuildsTheProgramCopyAndTheRelinkAndPutsTheProgramAtTheDestination() throws Exception {
		Path from = folder.newFolder().toPath();
		Path to = folder.newFolder().toPath();
		Files.writeString(from.resolve("prog.urp"), "program");
		Files.writeString(from.resolve("prog.installation"), "installation");
		// The input refuses every overwrite; prog2.urp doesn't exist yet, so FileOperation never
		// asks.
		List<ConceptOperation> operations = Host.build(injector, destination -> false, "copy", from.toString(), "prog",
				to.toString(), "prog2");
		assertEquals(2, operations.size());
		assertEquals("copy " + from + "/prog.urp -> " + to + "/prog2.urp: done", Host.run(operations.get(0)));
		// Host.run names steps that aren't file operations by their simple class name.
		assertEquals("UpdateInstallationProgramLocation: done", Host.run(operations.get(1)));
		assertEquals("program", Files.readString(to.resolve("prog2.urp")));
	}

	@Test
	public void moveLeavesNoSourceFile() throws Exception {
		Path dir = folder.newFolder().toPath();
		Files.writeString(dir.resolve("prog.urp"), "program");
		List<ConceptOperation> operations = Host.build(injector, destination -> false, "move", dir.toString(), "prog",
				dir.toString(), "prog2");
		// No installation file exists, so the move is a single step.
		assertEquals(1, operations.size());
		assertTrue(Host.run(operations.get(0)).endsWith(": done"));
		assertFalse(Files.exists(dir.resolve("prog.urp")));
		assertEquals("program", Files.readString(dir.resolve("prog2.urp")));
	}

	@Test
	public void renameOntoAnExistingProgramCannotExecuteAndLeavesItAsItWas() throws Exception {
		Path dir = folder.newFolder().toPath();
		Files.writeString(dir.resolve("prog.urp"), "program");
		Files.writeString(dir.resolve("other.urp"), "other");
		// The input allows overwriting, yet the rename still cannot execute onto an existing
		// program.
		List<ConceptOperation> operations = Host.build(injector, destination -> true, "rename", dir.toString(), "prog",
				dir.toString(), "other");
		assertEquals(1, operations.size());
		assertTrue(Host.run(operations.get(0)).contains(": cannot execute: "));
		// Neither file was touched: other.urp keeps its content and prog.urp is still there.
		assertEquals("other", Files.readString(dir.resolve("other.urp")));
		assertTrue(Files.exists(dir.resolve("prog.urp")));
	}

}
