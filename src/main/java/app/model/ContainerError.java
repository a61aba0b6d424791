/*
 * Kinds of game-container failure, each with a readable message that toString returns in place of
 * the constant name.
 */
package app.model;

public enum ContainerError {
	GAME_CONTAINER_NOT_FOUND ("Gamecontainer not found"),
	NO_INFO_AVAILABLE ("No info available"),
	GAME_CONTAINER_UNREACHABLE("Gamecontainer unreachable"),
	CONNECT_FAILED ("Connect failed"),
	TIMED_OUT ("Request timed out"),
	ERROR ("General error");

	private final String message;

	ContainerError(String message) { this.message = message; }
	@Override
	public String toString() { return message; }
}
