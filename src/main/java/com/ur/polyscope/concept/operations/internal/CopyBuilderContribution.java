package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

/**
 * Extension point through which plugins contribute copy operations to the CopyOperationBuilderImpl.
 *
 * When creating a plugin that can copy item A into item B, if A and B provide generic concept instances (e.g. Programs,
 * Installations, etc), the plugin can contribute to the CopyOperationBuilderImpl using this class.
 *
 */
public interface CopyBuilderContribution extends CopyOperationBuilder {

	/**
	 * Returns true if this class is capable of creating operations to copy the items defined at source and dest.
	 *
	 * @param source the source location of item to be copied
	 * @param dest the destination location of the item to be copied
	 */
	boolean isSupported(ConceptLocation source, ConceptLocation dest);

}
