/*
 * Kinds of lobby failure, each with a readable message that toString returns in place of the
 * constant name.
 */
package app.model;

public enum LobbyError {
	META_DATA_DOES_NOT_EXIST ("The meta data did not exist"),
	LOBBY_DOES_NOT_EXIST ("The lobby did not exist"),
	ERROR ("Error"),
	CONNECT_FAILED ("Unable to create connection"),
	TIMED_OUT ("Timed out");

	private final String message;

	LobbyError(String message) { this.message = message; }

	@Override
	public String toString() { return message; }
}
