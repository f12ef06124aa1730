/*
 * Registers a new ServiceBinderImpl as an OSGi service under the ServicesBinder interface name
 * when the bundle starts, and unregisters it when the bundle stops.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Activator class for Concept Operations plug-in
 *
 */
public class Activator implements BundleActivator {

	private ServiceRegistration registration;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
	    registration = bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
	    // Uses the registration stored by start, so start must have run first.
	    registration.unregister();
	}
}
