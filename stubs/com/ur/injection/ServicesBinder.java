// Stand-in for the host's injection framework, which can't be had: the members this bundle uses.
package com.ur.injection;

/**
 * Registered by a bundle as an OSGi service; the injection framework lets it add its bindings.
 */
public interface ServicesBinder {

	void bind(Binder binder);

	void load(Builder builder);

}
