/*
 * Hands out placeholder operations for both copy and move requests and ignores the locations and
 * user input it is given. Each operation reports that it cannot execute and returns false if
 * executed anyway. Its getError explains that no real factory was supplied.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

public class ConceptOperationFactoryDummy implements ConceptOperationFactory {

	@Override
	public ConceptOperation getCopy(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return new DummyOperation();
	}

	@Override
	public ConceptOperation getMove(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return new DummyOperation();
	}

	private static class DummyOperation implements ConceptOperation {

		@Override
		public boolean canExecute() {
			return false;
		}

		@Override
		public boolean execute() {
			return false;
		}

		@Override
		public String getError() {
			return "No ConceptOperationFactory implementation supplied.";
		}

	}

}
