// Stand-in for the host program: runs the bundle in Apache Felix, hands its bindings to Guice with the host's
// file operations put over the bundle's dummy, and runs a copy, move or rename given on the command line.
package host;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.internal.Activator;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.concept.operations.location.Types;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.stream.Stream;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The framework with the bundle installed from where Activator was loaded (the jar or the class folder) and started.
 */
public class Host {

	final Framework framework;
	final Bundle bundle;
	private final Path storage = Files.createTempDirectory("felix");

	public Host() throws Exception {
		// Every class is taken from the class path, so the bundle and the host share one ServicesBinder.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				Constants.FRAMEWORK_STORAGE, storage.toString(),
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
				Constants.FRAMEWORK_BOOTDELEGATION, "*",
				Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK));
		framework.start();
		String location = Activator.class.getProtectionDomain().getCodeSource().getLocation().toString();
		bundle = framework.getBundleContext().installBundle("reference:" + location);
		bundle.start();
	}

	public Injector injector() {
		BundleContext context = framework.getBundleContext();
		ServicesBinder servicesBinder = context.getService(context.getServiceReference(ServicesBinder.class));
		return Guice.createInjector(Modules.override(binder -> servicesBinder.bind(new GuiceBinder(binder)))
				.with(binder -> binder.bind(ConceptOperationFactory.class).to(FileOperationFactory.class)));
	}

	public void stop() throws Exception {
		bundle.stop();
		framework.stop();
		framework.waitForStop(0);
		try (Stream<Path> files = Files.walk(storage)) {
			files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
		}
	}

	/**
	 * Builds the operations for args: the command, then the source folder and name, then the destination's.
	 */
	public static List<ConceptOperation> build(Injector injector, UserInputResource input, String... args) {
		ConceptLocationFactory locations = injector.getInstance(ConceptLocationFactory.class);
		ConceptLocation source = locations.get(args[2], args[1], Types.getProgram());
		ConceptLocation dest = locations.get(args[4], args[3], Types.getProgram());
		switch (args[0]) {
		case "copy":
			return injector.getInstance(CopyOperationBuilder.class).buildCopy(source, dest, input);
		case "move":
			return injector.getInstance(MoveOperationBuilder.class).buildMove(source, dest, input);
		default:
			return injector.getInstance(MoveOperationBuilder.class).buildRename(source, dest);
		}
	}

	/**
	 * Runs the operation if it can execute, and says which it is and how it went.
	 */
	public static String run(ConceptOperation operation) {
		String name = operation.getClass().getName();
		String what = operation instanceof FileOperationFactory.FileOperation ? operation.toString()
				: name.substring(name.lastIndexOf('.') + 1);
		if (!operation.canExecute()) {
			return what + ": cannot execute: " + operation.getError();
		}
		return what + ": " + (operation.execute() ? "done" : "failed: " + operation.getError());
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 5 || !List.of("copy", "move", "rename").contains(args[0])) {
			System.err.println("usage: copy|move|rename <source folder> <source name> <destination folder> <destination name>");
			System.exit(2);
		}
		Host host = new Host();
		try {
			List<ConceptOperation> operations = build(host.injector(), new TerminalUserInput(), args);
			if (operations.isEmpty()) {
				System.out.println("No operations were built.");
			}
			for (ConceptOperation operation : operations) {
				System.out.println(run(operation));
			}
		} finally {
			host.stop();
		}
	}

}
