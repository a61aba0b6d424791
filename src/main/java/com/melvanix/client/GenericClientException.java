package com.melvanix.client;

/**
 * The generic client could not be set up.
 */
public class GenericClientException extends Exception {
	public GenericClientException(String message) {
		super(message);
	}
}
