/*
 * Answers program and installation lookups with placeholder resources that are built fresh on
 * every call and report that they do not exist. A program resource derives its installation
 * location from its own name and path, using the installation type. An installation resource
 * derives a variables location the same way. Both go through the injected ConceptLocationFactory,
 * so the chain is fixed when each resource is constructed.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;
import com.ur.polyscope.concept.operations.resource.VariableResource;

import javax.inject.Inject;

public class ProgramInstallationServiceDummy implements ProgramInstallationService {

	private final ConceptLocationFactory conceptLocationFactory;

	@Inject
	public ProgramInstallationServiceDummy(ConceptLocationFactory conceptLocationFactory) {
		this.conceptLocationFactory = conceptLocationFactory;
	}

	@Override
	public ProgramResource getProgram(ConceptLocation source) {
		return new DummyProgramResource(source);
	}

	@Override
	public InstallationResource getInstallation(ConceptLocation source) {
		return new DummyInstallationResource(source);
	}

	private class DummyProgramResource implements ProgramResource {

		private final ConceptLocation location;
		private final InstallationResource installation;

		public DummyProgramResource(ConceptLocation source) {
			this.location = source;
			// Example with ConceptLocationFactoryDummy: program "demo" at "/p" yields installation
			// "demo" at "/p", whose full path ends in "demo.installation".
			ConceptLocation installationLocation = conceptLocationFactory.get(location.getName(), location.getPath(),
                    Types.getInstallation());
			this.installation = new DummyInstallationResource(installationLocation);
		}

		@Override
		public InstallationResource getInstallation() {
			return this.installation;
		}

		@Override
		public boolean setInstallation(InstallationResource installation) {
			// Returns true without storing anything; getInstallation keeps returning the
			// installation made in the constructor.
			return true;
		}

		@Override
		public boolean setInstallation(ConceptLocation installationLocation) {
			return true;
		}

		@Override
		public ConceptLocation getLocation() {
			return location;
		}

		@Override
		public boolean exists() {
			// Always false, so ProgramOperationBuilder's rename takes its move path whenever this
			// service is the one injected.
			return false;
		}

	}

	private class DummyInstallationResource implements InstallationResource {

		private final ConceptLocation location;
		private final VariableResource variables;

		public DummyInstallationResource(ConceptLocation location) {
			this.location = location;
			// Uses the installation's name and path with the variable type; with the dummy
			// factory, "/p" and "demo" give a full path ending in "demo.variables".
			ConceptLocation variableLocation = conceptLocationFactory.get(location.getName(), location.getPath(),
                    Types.getVariable());
			this.variables = new VariableResource(variableLocation, false);
		}

		@Override
		public VariableResource getVariables() {
			return variables;
		}

		@Override
		public ConceptLocation getLocation() {
			return location;
		}

		@Override
		public boolean exists() {
			return false;
		}

	}

}
