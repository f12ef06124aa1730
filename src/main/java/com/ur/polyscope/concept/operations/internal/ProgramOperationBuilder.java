/*
 * Turns a request to copy, move or rename a program into an ordered list of operations that also
 * carries the program's installation along. The program itself is copied or moved first. If the
 * source program's installation file exists on disk, its installation and variables are then
 * either copied beside the destination and relinked there, or the destination is pointed at the
 * existing installation. One instance serves as both copy and move contribution and only accepts
 * program-to-program requests.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.concept.operations.location.Types;
import com.ur.polyscope.concept.operations.resource.InstallationResource;
import com.ur.polyscope.concept.operations.resource.ProgramResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProgramOperationBuilder implements CopyBuilderContribution, MoveBuilderContribution {

	private final ConceptOperationFactory conceptOperationFactory;
	private final ProgramInstallationService programInstallationService;
	private final ConceptLocationFactory conceptLocationFactory;

	@Inject
	public ProgramOperationBuilder(ConceptOperationFactory conceptOperationFactory,
  			ProgramInstallationService programInstallationService, ConceptLocationFactory conceptLocationFactory) {
		this.conceptOperationFactory = conceptOperationFactory;
		this.programInstallationService = programInstallationService;
		this.conceptLocationFactory = conceptLocationFactory;
	}

	@Override
	public boolean isSupported(ConceptLocation source, ConceptLocation dest) {
		// Both ends must be programs; any other pairing is left to other contributions.
		return source.getType().isConcept(LocationType.Concepts.PROGRAM)
				&& dest.getType().isConcept(LocationType.Concepts.PROGRAM);
	}

	@Override
	public List<ConceptOperation> buildCopy(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return relocateOperation(source, dest, new CopyConceptOperation(), userInputResource);
	}

	@Override
	public List<ConceptOperation> buildMove(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return relocateOperation(source, dest, new MoveConceptOperation(), userInputResource);
	}

	/* (non-Javadoc)
	 * @see com.ur.polyscope.concept.operations.MoveOperationBuilder#buildRename(com.ur.polyscope.concept.operations.location.ConceptLocation, com.ur.polyscope.concept.operations.location.ConceptLocation)
	 */
	@Override
	public List<ConceptOperation> buildRename(ConceptLocation source, ConceptLocation dest) {
		return renameOperation(source,dest);
	}

	/**
	 * Renames only onto a free destination. If no program exists there, the rename becomes a move
	 * whose input refuses overwrites. Otherwise the list holds a single operation that cannot
	 * execute and has an empty error text, so callers get a non-empty but blocked list.
	 */
	private List<ConceptOperation> renameOperation(ConceptLocation source, ConceptLocation dest) {
		List<ConceptOperation> operations = new ArrayList<ConceptOperation>();
			ProgramResource destProgram = programInstallationService.getProgram(dest);
			if(!destProgram.exists() ){
				operations = relocateOperation(source, dest, new MoveConceptOperation(),
		  				new NoOverwriteInput());
			}else{
				operations.add(new ConceptOperation() {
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

						return "";
					}
		  	    });
			}
		  	return operations;
	}

	/**
	 * This method checks if the file associated with the concept location param exists at the path
	 * provided and returns a boolean value based on whether it exists or not.
	 */
	protected boolean isConceptLocationExist(
			ConceptLocation conceptLocation) {
		String path = conceptLocation.getFullPath();
		File file = new File(path);
		return file.exists();
	}

	/**
	 * The strategy only decides how the program file travels; the installation steps below are
	 * shared, and they always use copy operations, even within a move.
	 */
	private List<ConceptOperation> relocateOperation(ConceptLocation source, ConceptLocation dest,
			RelocateConceptOperation relocateConceptOperation, UserInputResource userInputResource) {
		List<ConceptOperation> operations = new ArrayList<>();
		// The program operation is added first, ahead of any installation step.
		operations.add(relocateConceptOperation.get(source, dest, userInputResource));

		// The installation is resolved now, at build time, from the program at source; later
		// operations use the locations captured here.
		ProgramResource sourceProgram = programInstallationService.getProgram(source);
		InstallationResource installation = sourceProgram.getInstallation();
		ConceptLocation installationLocation = installation.getLocation();
		if(!isConceptLocationExist(installationLocation)){ // No installation file to relocate along with the program
			return operations;
		}
		// If either location is external to the other, the installation is copied beside dest.
		// Example: program "demo" at "/a", moved to external "new" at "/b", gives a move, then a
		// copy of the installation into "/b", a relink of "new" to it, and a copy of its
		// variables.
		if (dest.isExternalTo(source) || source.isExternalTo(dest)) {
			operations.addAll(copyInstallation(installation, dest, userInputResource));
		} else {
			operations.add(new UpdateInstallationProgramLocation(dest, installation.getLocation(),
                    programInstallationService));
		}
		return operations;
	}

	/**
	 * The destination installation keeps the source installation's name but takes the destination
	 * program's path, and the variables take that same name and path; the relink sits between the
	 * installation copy and the variables copy.
	 */
	private List<ConceptOperation> copyInstallation(InstallationResource sourceInstallation,
			ConceptLocation programDest, UserInputResource userInputResource) {
		ConceptLocation installationSourceLoc = sourceInstallation.getLocation();
		ConceptLocation installationDestLoc = conceptLocationFactory.get(installationSourceLoc.getName(),
                programDest.getPath(), Types.getInstallation());
		ConceptOperation copyInstallation = conceptOperationFactory.getCopy(installationSourceLoc, installationDestLoc,
                userInputResource);
		List<ConceptOperation> operations = new ArrayList<>();
		operations.add(copyInstallation);
		operations.add(new UpdateInstallationProgramLocation(programDest, installationDestLoc,
                programInstallationService));

		ConceptLocation variableSourceLoc = sourceInstallation.getVariables().getLocation();
		ConceptLocation variableDestLoc = conceptLocationFactory.get(installationDestLoc.getName(),
                programDest.getPath(), Types.getVariable());
		ConceptOperation copyVariable = conceptOperationFactory.getCopy(variableSourceLoc, variableDestLoc,
                userInputResource);

		operations.add(copyVariable);
		return operations;
	}

	/**
	 * Lets relocateOperation build either a copy or a move for the program with the same
	 * surrounding steps; each implementation forwards to the matching ConceptOperationFactory
	 * call.
	 */
	private interface RelocateConceptOperation {
		ConceptOperation get(ConceptLocation source, ConceptLocation dest, UserInputResource userInputResource);
	}

	private class CopyConceptOperation implements RelocateConceptOperation {
		@Override
		public ConceptOperation get(ConceptLocation source, ConceptLocation dest,
				UserInputResource userInputResource) {
			return conceptOperationFactory.getCopy(source, dest, userInputResource);
		}
	}

	private class MoveConceptOperation implements RelocateConceptOperation {
		@Override
		public ConceptOperation get(ConceptLocation source, ConceptLocation dest,
				UserInputResource userInputResource) {
			return conceptOperationFactory.getMove(source, dest, userInputResource);
		}
	}

	/**
	 * Passed only by renameOperation; it answers false for every destination.
	 */
	private static class NoOverwriteInput implements UserInputResource {

		/* (non-Javadoc)
		 * @see com.ur.polyscope.concept.operations.UserInputResource#canOverwriteFileName(com.ur.polyscope.concept.operations.location.ConceptLocation)
		 */
		@Override
		public boolean canOverwriteFileName(ConceptLocation destination) {
			return false;
		}

	}

}
