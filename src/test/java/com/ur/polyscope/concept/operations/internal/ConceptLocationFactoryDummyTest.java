/*
 * Checks the dummy location factory: a location's full path is its folder, its name and the
 * extension of its concept, and getUnique gives a location with a fresh name in the same folder
 * and of the same type.
 */
package com.ur.polyscope.concept.operations.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;

import org.junit.Test;

public class ConceptLocationFactoryDummyTest {

	private final ConceptLocationFactoryDummy factory = new ConceptLocationFactoryDummy();

	@Test
	public void fullPathHasTheExtensionOfEachConcept() {
		assertEquals("/d/n.urp", factory.get("n", "/d", Types.getProgram()).getFullPath());
		assertEquals("/d/n.installation", factory.get("n", "/d", Types.getInstallation()).getFullPath());
		assertEquals("/d/n.variables", factory.get("n", "/d", Types.getVariable()).getFullPath());
		// A backup's extension carries its instance number, so instance 2 gives ".old2".
		LocationType backup = new LocationType(LocationType.Concepts.BACKUP, 2);
		assertEquals("/d/n.old2", factory.get("n", "/d", backup).getFullPath());
	}

	@Test
	public void getUniqueKeepsPathAndTypeWithANewNameEachCall() {
		ConceptLocation location = factory.get("n", "/d", Types.getInstallation());
		ConceptLocation first = factory.getUnique(location);
		ConceptLocation second = factory.getUnique(location);
		assertEquals("/d", first.getPath());
		assertTrue(first.getType().isConcept(LocationType.Concepts.INSTALLATION));
		assertTrue(first.getName().startsWith("n"));
		assertNotEquals(location.getName(), first.getName());
		// Two calls on the same location must give two different names, not one name repeated.
		assertNotEquals(first.getName(), second.getName());
	}

}
