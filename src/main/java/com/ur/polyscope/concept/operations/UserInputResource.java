package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Asks the user what to do when an operation would replace an existing file.
 */
public interface UserInputResource {

	boolean canOverwriteFileName(ConceptLocation destination);

}
