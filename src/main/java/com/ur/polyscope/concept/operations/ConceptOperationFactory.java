package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Makes the operations that copy or move the file of one concept location to another.
 */
public interface ConceptOperationFactory {

	ConceptOperation getCopy(ConceptLocation source, ConceptLocation dest, UserInputResource userInputResource);

	ConceptOperation getMove(ConceptLocation source, ConceptLocation dest, UserInputResource userInputResource);

}
