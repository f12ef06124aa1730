package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * A program and the installation it is linked to.
 */
public interface ProgramResource {

	InstallationResource getInstallation();

	/**
	 * Links the program to installation; returns whether that succeeded.
	 */
	boolean setInstallation(InstallationResource installation);

	/**
	 * Links the program to the installation at installationLocation; returns whether that succeeded.
	 */
	boolean setInstallation(ConceptLocation installationLocation);

	ConceptLocation getLocation();

	boolean exists();

}
