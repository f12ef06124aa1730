// Stand-in for the host's injection framework, which can't be had: the members this bundle uses.
package com.ur.injection;

/**
 * Takes a bundle's bindings: a type to its implementation, or an implementation added to an extension point.
 */
public interface Binder {

	<T> void bindClass(Class<T> type, Class<? extends T> implementation);

	<T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation);

}
