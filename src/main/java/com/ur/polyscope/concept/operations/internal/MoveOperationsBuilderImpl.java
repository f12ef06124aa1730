/*
 * Routes move and rename requests to the first move contribution whose isSupported accepts the
 * source and destination. Moves and renames use the same test, so for a given pair one
 * contribution serves both. With no match the result is an empty, immutable list.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MoveOperationsBuilderImpl implements MoveOperationBuilder {

	private final Set<MoveBuilderContribution> moveBuilders;

	@Inject
	public MoveOperationsBuilderImpl(Set<MoveBuilderContribution> moveBuilders) {
		// HashSet order is unspecified, so if several contributions overlap, none of them is
		// reliably picked first.
		this.moveBuilders = new HashSet<>(moveBuilders);
	}

	@Override
	public List<ConceptOperation> buildMove(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		for (MoveBuilderContribution moveBuilder : moveBuilders) {
			if (moveBuilder.isSupported(source, dest)) {
				return moveBuilder.buildMove(source, dest, userInputResource);
			}
		}
		return Collections.emptyList();
	}

	@Override
	public List<ConceptOperation> buildRename(ConceptLocation source, ConceptLocation dest) {
		for (MoveBuilderContribution moveBuilder : moveBuilders) {
			if (moveBuilder.isSupported(source, dest)) {
				return moveBuilder.buildRename(source, dest);
			}
		}
		return Collections.emptyList();
	}

}
