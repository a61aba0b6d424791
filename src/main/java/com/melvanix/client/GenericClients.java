package com.melvanix.client;

import app.log.LoggerFactory;
import com.melvanix.client.dependencies.DependencySingleton;

/**
 * Entry point of the generic client: makes the logger factory the one every client part resolves
 * its loggers from.
 */
public final class GenericClients {
	private GenericClients() {
	}

	public static GenericClientFactory createFactory(LoggerFactory loggerFactory) throws GenericClientException {
		DependencySingleton.initialize(loggerFactory);
		return new GenericClientFactory();
	}
}
