// Stand-in for the host's user prompts: asks on the terminal.
package host;

import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Asks whether to overwrite the destination's file; anything but yes, and the end of the input, is no.
 */
public class TerminalUserInput implements UserInputResource {

	private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

	@Override
	public boolean canOverwriteFileName(ConceptLocation destination) {
		System.out.print("Overwrite " + destination.getFullPath() + "? [y/N] ");
		System.out.flush();
		try {
			String answer = in.readLine();
			return answer != null && answer.trim().toLowerCase().startsWith("y");
		} catch (IOException e) {
			return false;
		}
	}

}
