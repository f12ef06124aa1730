package com.ur.polyscope.concept.operations;

/**
 * One step of a copy, move or rename: ask canExecute before execute, and getError for why not.
 */
public interface ConceptOperation {

	boolean canExecute();

	boolean execute();

	String getError();

}
