/*
 * Holds one process-wide DependencyResolver that hands out Logger2 instances from a LoggerFactory.
 * It substitutes a NopLoggerFactory when no factory is given.
 */
package com.melvanix.client.dependencies;

import app.log.Logger2;
import app.log.LoggerFactory;
import logging.nop.NopLoggerFactory;

public final class DependencySingleton implements DependencyResolver {

	private static DependencyResolver instance;

	private final LoggerFactory resolver;
	private DependencySingleton(final LoggerFactory loggerFactory) {
		// A null factory is replaced here, so resolver is never null and the lookups below need no
		// null check.
		resolver = loggerFactory != null ? loggerFactory : new NopLoggerFactory();
	}

	
	/**
	 * Each call replaces the stored instance, and resolvers fetched earlier keep their old
	 * factory.
	 */
	public static void initialize(final LoggerFactory loggerFactory) {		
		instance = new DependencySingleton(loggerFactory);
	}
	
	/**
	 * Falls back to a no-op logger factory when not initialized.
	 */
	public static DependencyResolver getInstance() {
		if(instance == null)
			instance = new DependencySingleton(new NopLoggerFactory());
		
		return instance;
	}
	
	@Override
	public Logger2 resolveFor(final Object someInstance) {
		// Looks up by runtime class, so a subclass instance gets the subclass's logger; a null
		// argument throws NullPointerException.
		return resolver.getLogger(someInstance.getClass());
		
	}

	@Override
	public Logger2 resolveClass(final Class someClass) {
		return resolver.getLogger(someClass);
	}
}
