/*
 * Tests the program operation builder, the copy and move builders that delegate to it, and the
 * relink operation, against real files in a temporary folder. The builders get the host's
 * FileOperationFactory, so file steps print as "copy a -> b" and can be compared by toString. They
 * also get LinkRecorder as their service, so executing a relink only records "program ->
 * installation" and touches no file. Tests create an installation file on disk where they expect
 * the installation to be carried along or relinked.
 */
package com.ur.polyscope.concept.operations.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;

import host.FileOperationFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OperationBuildersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ConceptLocationFactoryDummy locations = new ConceptLocationFactoryDummy();
	/**
	 * JUnit 4 makes a new test instance for each test, so links starts empty and programsExist
	 * starts false in every test.
	 */
	private final LinkRecorder service = new LinkRecorder();

	/**
	 * The bundle's dummy service, but its programs exist as the test says and record what they are linked to.
	 */
	private class LinkRecorder implements ProgramInstallationService {

		/**
		 * Installations come from the bundle's dummy, built on the same location factory as the
		 * tests.
		 */
		private final ProgramInstallationService dummy = new ProgramInstallationServiceDummy(locations);
		private final List<String> links = new ArrayList<>();
		/**
		 * What exists() answers for every program handed out; false unless a test sets it.
		 */
		private boolean programsExist;

		@Override
		public ProgramResource getProgram(ConceptLocation location) {
			// The dummy program is kept only for its installation; location, existence and linking
			// come from this wrapper.
			ProgramResource program = dummy.getProgram(location);
			return new ProgramResource() {
				public InstallationResource getInstallation() {
					return program.getInstallation();
				}

				public boolean setInstallation(InstallationResource installation) {
					// Goes through the location overload, so both ways of linking are recorded
					// alike.
					return setInstallation(installation.getLocation());
				}

				public boolean setInstallation(ConceptLocation installationLocation) {
					// ArrayList.add returns true, so a recorded link always reports success.
					return links.add(location.getFullPath() + " -> " + installationLocation.getFullPath());
				}

				public ConceptLocation getLocation() {
					return location;
				}

				public boolean exists() {
					return programsExist;
				}
			};
		}

		@Override
		public InstallationResource getInstallation(ConceptLocation location) {
			return dummy.getInstallation(location);
		}

	}

	private ProgramOperationBuilder builder(ConceptOperationFactory factory) {
		// Each builder shares the test's location factory and recorder, so links made by its
		// operations land in service.links.
		return new ProgramOperationBuilder(factory, service, locations);
	}

	private ConceptLocation program(File dir, String name) {
		return locations.get(name, dir.getPath(), Types.getProgram());
	}

	@Test
	public void copyWhereNeitherSideIsExternalRelinksTheDestinationToTheSourceInstallation() throws Exception {
		File dir = folder.newFolder();
		new File(dir, "p.installation").createNewFile();
		// No user input is passed; only the relink is executed here, and FileOperation consults
		// the input only in canExecute.
		List<ConceptOperation> operations = builder(new FileOperationFactory()).buildCopy(program(dir, "p"),
				program(dir, "q"), null);
		// p.installation exists, so there are two steps: the program file copy, then the relink.
		assertEquals(2, operations.size());
		assertEquals("copy " + dir + "/p.urp -> " + dir + "/q.urp", operations.get(0).toString());
		// Executing the second step only records a link, showing that q.urp is pointed at the
		// source's installation rather than given a copy.
		assertTrue(operations.get(1).execute());
		assertEquals(List.of(dir + "/q.urp -> " + dir + "/p.installation"), service.links);
	}

	@Test
	public void copyFromAnExternalSourceCopiesInstallationAndVariablesBesideTheDestination() throws Exception {
		File from = folder.newFolder();
		File to = folder.newFolder();
		new File(from, "p.installation").createNewFile();
		ConceptLocation program = program(from, "p");
		// Same as program, except that isExternalTo answers true for any location, so the source
		// counts as external to the destination.
		ConceptLocation external = new ConceptLocation() {
			public String getName() {
				return program.getName();
			}

			public String getPath() {
				return program.getPath();
			}

			public boolean isExternalTo(ConceptLocation otherLocation) {
				return true;
			}

			public LocationType getType() {
				return program.getType();
			}

			public String getFullPath() {
				return program.getFullPath();
			}
		};
		List<ConceptOperation> operations = builder(new FileOperationFactory()).buildCopy(external,
				program(to, "q"), null);
		// Four steps in order: the program copy, the installation copy into the destination folder
		// under the source's name p, the relink, then the variables copy.
		assertEquals(4, operations.size());
		assertEquals("copy " + from + "/p.urp -> " + to + "/q.urp", operations.get(0).toString());
		assertEquals("copy " + from + "/p.installation -> " + to + "/p.installation", operations.get(1).toString());
		assertTrue(operations.get(2).execute());
		assertEquals(List.of(to + "/q.urp -> " + to + "/p.installation"), service.links);
		// The variables copy is built from p.variables although no such file was created; it is
		// only inspected, never run.
		assertEquals("copy " + from + "/p.variables -> " + to + "/p.variables", operations.get(3).toString());
	}

	@Test
	public void onlyProgramToProgramIsSupported() {
		// isSupported needs no file operations, so the dummy factory is enough.
		ProgramOperationBuilder builder = builder(new ConceptOperationFactoryDummy());
		ConceptLocation program = locations.get("p", "/d", Types.getProgram());
		ConceptLocation installation = locations.get("p", "/d", Types.getInstallation());
		assertTrue(builder.isSupported(program, program));
		// A program paired with an installation, on either side, is unsupported.
		assertFalse(builder.isSupported(program, installation));
		assertFalse(builder.isSupported(installation, program));
	}

	@Test
	public void renameOntoAnExistingProgramGivesOneOperationThatCannotExecute() throws Exception {
		File dir = folder.newFolder();
		new File(dir, "p.installation").createNewFile();
		// Makes every program look existing, destination q included, although q.urp is never
		// created.
		service.programsExist = true;
		List<ConceptOperation> operations = builder(new FileOperationFactory()).buildRename(program(dir, "p"),
				program(dir, "q"));
		assertEquals(1, operations.size());
		// The single step refuses to run because q counts as taken; nothing is executed.
		assertFalse(operations.get(0).canExecute());
	}

	@Test
	public void buildersHandThePairToTheContributionThatSupportsIt() throws Exception {
		ProgramOperationBuilder contribution = builder(new FileOperationFactory());
		// Each builder gets a set holding the one contribution and hands it only the pairs it
		// supports.
		CopyOperationBuilderImpl copy = new CopyOperationBuilderImpl(Set.of(contribution));
		MoveOperationsBuilderImpl move = new MoveOperationsBuilderImpl(Set.of(contribution));
		File dir = folder.newFolder();
		ConceptLocation program = program(dir, "p");
		ConceptLocation installation = locations.get("p", dir.getPath(), Types.getInstallation());
		// Program to installation is unsupported, so all three builders give an empty list instead
		// of failing.
		assertEquals(List.of(), copy.buildCopy(program, installation, null));
		assertEquals(List.of(), move.buildMove(program, installation, null));
		assertEquals(List.of(), move.buildRename(program, installation));
		// With no installation file on disk, the program operation alone.
		String copied = "[copy " + dir + "/p.urp -> " + dir + "/q.urp]";
		String moved = "[move " + dir + "/p.urp -> " + dir + "/q.urp]";
		// List.toString wraps the one step in brackets, so the whole list is compared as one
		// string.
		assertEquals(copied, copy.buildCopy(program, program(dir, "q"), null).toString());
		assertEquals(moved, move.buildMove(program, program(dir, "q"), null).toString());
		// With no existing destination, rename builds the same single move as buildMove.
		assertEquals(moved, move.buildRename(program, program(dir, "q")).toString());
	}

	@Test
	public void updateInstallationProgramLocationLinksTheProgramToTheInstallation() {
		ConceptLocation program = locations.get("p", "/d", Types.getProgram());
		ConceptLocation installation = locations.get("i", "/e", Types.getInstallation());
		// Built directly, without a builder; executing it links the program to the installation
		// through the service.
		assertTrue(new UpdateInstallationProgramLocation(program, installation, service).execute());
		assertEquals(List.of("/d/p.urp -> /e/i.installation"), service.links);
	}

}
