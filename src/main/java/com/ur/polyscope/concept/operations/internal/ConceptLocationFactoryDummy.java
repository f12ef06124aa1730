/*
 * Supplies in-memory concept locations that just hold the name, path and type they were built
 * with. A full path is assembled from those values, with an extension chosen by the type's
 * concept. Two locations are equal when name, path, concept and instance all match. Nothing here
 * touches the file system.
 */
package com.ur.polyscope.concept.operations.internal;

import com.google.common.base.Objects;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.LocationType;

import java.io.File;
import java.util.UUID;

public class ConceptLocationFactoryDummy implements ConceptLocationFactory {

	@Override
	public ConceptLocation get(String name, String path, LocationType type) {
		return new DummyConceptLocation(name, path, type);
	}

	public ConceptLocation getUnique(ConceptLocation conceptLocation) {
		// Keeps path and type but appends a random UUID string directly after the name, so "demo"
		// becomes "demo" followed by 36 UUID characters, and repeated calls give distinct
		// locations.
		return get(conceptLocation.getName() + UUID.randomUUID(), conceptLocation.getPath(), conceptLocation.getType());
	}

	private class DummyConceptLocation extends ConceptLocation {

		private String name;
		private String path;
		private LocationType type;

		public DummyConceptLocation(String name, String path, LocationType type) {
			this.name = name;
			this.path = path;
			this.type = type;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getPath() {
			return path;
		}

		@Override
		public boolean isExternalTo(ConceptLocation otherLocation) {
			// Reports no location as external, so when both ends come from this factory,
			// ProgramOperationBuilder takes its relinking branch rather than copying the
			// installation.
			return false;
		}

		@Override
		public LocationType getType() {
			return type;
		}

		@Override
		public String getFullPath() {
			String extension = "";
			switch (type.getConcept()) {
			case INSTALLATION:
				extension = "installation";
				break;
			case PROGRAM:
				extension = "urp";
				break;
			case BACKUP:
				extension = "old" + type.getInstance();
				break;
			case VARIABLE:
				extension = "variables";
				break;
			default:
				break;
			}
			// Example: path "/p", name "demo" and a BACKUP type with instance 2 give "/p", the
			// separator, then "demo.old2"; a concept that matches no case leaves the extension
			// empty, so the result ends in a bare dot.
			return path + File.separator + name + "." + extension;
		}

		public boolean isValid() {
			return false;
		}

		@Override
		public boolean equals(Object object) {
			if (object == null) {
				return false;
			}

			if (getClass() != object.getClass()) {
				return false;
			}

			ConceptLocation otherConceptLocation = (ConceptLocation) object;

			return this.getName().equals(otherConceptLocation.getName())
					&& this.getPath().equals(otherConceptLocation.getPath())
					&& this.getType().isConcept(otherConceptLocation.getType().getConcept())
					&& this.getType().getInstance() == otherConceptLocation.getType().getInstance();

		}

		@Override
		public int hashCode() {
			// Hashes the same four values that equals compares, so equal locations hash alike.
			return Objects.hashCode(getName(), getPath(), getType().getInstance(), getType().getConcept());
		}

	}
}
