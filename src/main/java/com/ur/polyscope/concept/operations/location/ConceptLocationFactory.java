package com.ur.polyscope.concept.operations.location;

/**
 * Makes the location of a concept of the given type, named name, in the folder path.
 */
public interface ConceptLocationFactory {

	ConceptLocation get(String name, String path, LocationType type);

}
