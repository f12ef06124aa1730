/*
 * A deferred step that links a program to an installation location: it holds both locations and
 * the service, and does the lookup only when executed.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.resource.ProgramResource;

public class UpdateInstallationProgramLocation implements ConceptOperation {

	private final ConceptLocation programLoc;
	private final ConceptLocation installationLocation;
	private final ProgramInstallationService programInstallationService;

	public UpdateInstallationProgramLocation(ConceptLocation programLoc, ConceptLocation installationLoc,
            ProgramInstallationService programInstallationService) {
		this.programLoc = programLoc;
		this.installationLocation = installationLoc;
		this.programInstallationService = programInstallationService;
	}

	/* (non-Javadoc)
	 * @see com.ur.polyscope.concept.operations.ConceptOperation#canExecute()
	 */
	@Override
	public boolean canExecute() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ur.polyscope.concept.operations.ConceptOperation#execute()
	 */
	@Override
	public boolean execute() {
		// The program is resolved here rather than in the constructor, so when this step is queued
		// after a program copy or move, it addresses the program at its new location.
		ProgramResource destProgram = programInstallationService.getProgram(programLoc);
		destProgram.setInstallation(installationLocation);
		// Returns true whatever setInstallation returned; canExecute and getError likewise never
		// signal a problem.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ur.polyscope.concept.operations.ConceptOperation#getError()
	 */
	@Override
	public String getError() {
		return "";
	}

}
