// Stand-in for the host's file operations: copies and moves the file behind a concept location.
package host;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Operations from source.getFullPath() to dest.getFullPath() on the file system.
 */
public class FileOperationFactory implements ConceptOperationFactory {

	@Override
	public ConceptOperation getCopy(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return new FileOperation(false, source, dest, userInputResource);
	}

	@Override
	public ConceptOperation getMove(ConceptLocation source, ConceptLocation dest,
			UserInputResource userInputResource) {
		return new FileOperation(true, source, dest, userInputResource);
	}

	/**
	 * Cannot execute when the source file is missing, or when the destination file exists and the user
	 * won't have it overwritten; execute replaces the destination file.
	 */
	static class FileOperation implements ConceptOperation {

		private final boolean move;
		private final Path sourceFile;
		private final Path destFile;
		private final ConceptLocation dest;
		private final UserInputResource userInputResource;
		private String error = "";

		FileOperation(boolean move, ConceptLocation source, ConceptLocation dest, UserInputResource userInputResource) {
			this.move = move;
			this.sourceFile = Path.of(source.getFullPath());
			this.destFile = Path.of(dest.getFullPath());
			this.dest = dest;
			this.userInputResource = userInputResource;
		}

		@Override
		public boolean canExecute() {
			if (!Files.exists(sourceFile)) {
				error = "The source file " + sourceFile + " does not exist.";
			} else if (Files.exists(destFile) && !userInputResource.canOverwriteFileName(dest)) {
				error = "The destination file " + destFile + " exists and is not to be overwritten.";
			} else {
				error = "";
			}
			return error.isEmpty();
		}

		@Override
		public boolean execute() {
			try {
				if (move) {
					Files.move(sourceFile, destFile, StandardCopyOption.REPLACE_EXISTING);
				} else {
					Files.copy(sourceFile, destFile, StandardCopyOption.REPLACE_EXISTING);
				}
				return true;
			} catch (IOException e) {
				error = e.toString();
				return false;
			}
		}

		@Override
		public String getError() {
			return error;
		}

		@Override
		public String toString() {
			return (move ? "move " : "copy ") + sourceFile + " -> " + destFile;
		}

	}

}
