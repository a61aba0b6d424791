/*
 * Lists the error codes a GFP client reports, each paired with a readable message.
 */
package com.melvanix.gfp.client;

/**
 * Enumeration of GFP error codes with description
 * 
 */
public enum ErrorCode {

	AUTHENTICATION_FAILED("Authentication failed"),
	INVALID_CREDENTIALS("Invalid credentials"),
	INVALID_USER("User unknown"),
	UNSUPPORTED_PROTOCOL("Unsupported protocol"),
	USER_BLOCKED("User is blocked"),
	MAINTENANCE("System is under maintenance"),
	LIMIT_REACHED("Limit reached"),
	USER_SELF_EXCLUDED("User self excluded"),
	IDLE_TIMEOUT("User timed out"),
	KICKED("User kicked"),
	ALREADY_CONNECTED("User already connected"),
	SESSION_HIJACKED("Session hijacked"),
	CONNECTION_ERROR("Connection error"),
	LOGOUT("Logout"),
	UNKNOWN("Unknown error code");		
	
	private final String message;
	
	private ErrorCode(final String message) {
		this.message = message;
	}
	
	/**
	 * Returns the message rather than the constant name, so string concatenation shows "User
	 * kicked" for KICKED, while name() still yields "KICKED".
	 */
	@Override
	public String toString() {
		return message;
	}	
	
}
