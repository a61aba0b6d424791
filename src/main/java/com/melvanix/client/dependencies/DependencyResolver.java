package com.melvanix.client.dependencies;

import app.log.Logger2;

/**
 * Resolves loggers for objects and classes.
 */
public interface DependencyResolver {

	/**
	 * Creates a proper logger for the class of {@code someInstance}.
	 */
	Logger2 resolveFor(Object someInstance);

	/**
	 * Creates a proper logger for the class specified in {@code someClass}.
	 */
	Logger2 resolveClass(Class someClass);

}
