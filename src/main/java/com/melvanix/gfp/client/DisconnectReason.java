package com.melvanix.gfp.client;

/**
 * Disconnect reasons 
 * 
 */
public enum DisconnectReason {
	
	/**
	 * Disconnects user with <code>LOGOUT</code> reason.
	 */
	LOGOUT, 
	
	
	/**
	 * Disconnects user with <code>IDLE_TIMEOUT</code> reason.
	 */
	IDLE_TIMEOUT, 
	
	
	/**
	 * Disconnects user with <code>REAUTHENTICATION_FAILED</code> reason.
	 */
	REAUTHENTICATION_FAILED, 
	
	
	/**
	 * Disconnect user with <code>RESPONSIBLE_GAMING_SELF_LIMIT</code> reason.
	 */
	RESPONSIBLE_GAMING_SELF_LIMIT;

}
