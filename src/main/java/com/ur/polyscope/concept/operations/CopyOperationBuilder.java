package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.List;

/**
 * Builds the operations that copy the item at source to dest, in the order they are to run.
 */
public interface CopyOperationBuilder {

	List<ConceptOperation> buildCopy(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource);

}
