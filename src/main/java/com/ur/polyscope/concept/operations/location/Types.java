package com.ur.polyscope.concept.operations.location;

/**
 * The location types of instance 0 for programs, installations and variables.
 */
public class Types {

	public static LocationType getProgram() {
		return new LocationType(LocationType.Concepts.PROGRAM, 0);
	}

	public static LocationType getInstallation() {
		return new LocationType(LocationType.Concepts.INSTALLATION, 0);
	}

	public static LocationType getVariable() {
		return new LocationType(LocationType.Concepts.VARIABLE, 0);
	}

}
