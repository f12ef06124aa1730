package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Extension point through which plugins contribute move operations to the MoveOperationsBuilderImpl.
 *
 * When creating a plugin that can move item A into item B, if A and B provide generic concept instances (e.g. Programs,
 * Installations, etc), the plugin can contribute to the MoveOperationsBuilderImpl using this class.
 *
 */
public interface MoveBuilderContribution extends MoveOperationBuilder {

	/**
	 * Returns true if this class is capable of creating operations to move the items defined at source and dest.
	 *
	 * @param source the source location of item to be moved
	 * @param dest the destination location of the item to be moved
	 */
	boolean isSupported(ConceptLocation source, ConceptLocation dest);

}
