// Stand-in for the host's injection framework: hands a bundle's bindings on to Guice.
package host;

import com.google.inject.multibindings.Multibinder;
import com.ur.injection.Binder;

/**
 * A type is bound to its implementation; an extension point is a Guice set that each implementation is added to.
 */
public class GuiceBinder implements Binder {

	private final com.google.inject.Binder binder;

	public GuiceBinder(com.google.inject.Binder binder) {
		this.binder = binder;
	}

	@Override
	public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
		binder.bind(type).to(implementation);
	}

	@Override
	public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
		Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation);
	}

}
