package com.ur.polyscope.concept.operations.location;

/**
 * The concept a location holds, and its instance number (the N of a backup's ".oldN").
 */
public class LocationType {

	public enum Concepts {
		PROGRAM, INSTALLATION, BACKUP, VARIABLE
	}

	private final Concepts concept;
	private final int instance;

	public LocationType(Concepts concept, int instance) {
		this.concept = concept;
		this.instance = instance;
	}

	public Concepts getConcept() {
		return concept;
	}

	public int getInstance() {
		return instance;
	}

	public boolean isConcept(Concepts otherConcept) {
		return concept == otherConcept;
	}

}
