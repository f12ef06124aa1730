package com.ur.polyscope.concept.operations.location;

/**
 * Where a concept (program, installation, variables, backup) is stored: a name in a folder, of a type.
 */
public abstract class ConceptLocation {

	public abstract String getName();

	public abstract String getPath();

	public abstract boolean isExternalTo(ConceptLocation otherLocation);

	public abstract LocationType getType();

	/**
	 * The path of the file that holds the concept.
	 */
	public abstract String getFullPath();

}
