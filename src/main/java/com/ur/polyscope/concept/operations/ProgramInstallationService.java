package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;

/**
 * Gives the program or installation resource at a location.
 */
public interface ProgramInstallationService {

	ProgramResource getProgram(ConceptLocation source);

	InstallationResource getInstallation(ConceptLocation source);

}
