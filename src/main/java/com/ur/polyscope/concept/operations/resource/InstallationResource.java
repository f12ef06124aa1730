package com.ur.polyscope.concept.operations.resource;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * An installation and the variables that belong to it.
 */
public interface InstallationResource {

	VariableResource getVariables();

	ConceptLocation getLocation();

	boolean exists();

}
