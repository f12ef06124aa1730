package com.ur.polyscope.concept.operations;

import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.List;

/**
 * Builds the operations that move or rename the item at source to dest, in the order they are to run.
 */
public interface MoveOperationBuilder {

	List<ConceptOperation> buildMove(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource);

	List<ConceptOperation> buildRename(ConceptLocation source, ConceptLocation dest);

}
