/*
 * Builds a copy operation list by passing the request to the first contribution that claims
 * support for the source and destination pair, or returns an empty, immutable list when none does.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CopyOperationBuilderImpl implements CopyOperationBuilder {

	private final Set<CopyBuilderContribution> copyBuilders;

	@Inject
	public CopyOperationBuilderImpl(Set<CopyBuilderContribution> copyBuilders) {
		// The contributions are copied into a HashSet, whose iteration order is unspecified, so if
		// several contributions support the same pair, which one builds the list is not fixed.
		this.copyBuilders = new HashSet<>(copyBuilders);
	}

	@Override
	public List<ConceptOperation> buildCopy(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		for (CopyBuilderContribution copyBuilder : copyBuilders) {
			if (copyBuilder.isSupported(source, dest)) {
				return copyBuilder.buildCopy(source, dest, userInputResource);
			}
		}
		return Collections.emptyList();
	}

}
