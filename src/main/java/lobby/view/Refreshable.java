/*
 * Single reload callback; LobbyState calls it on metadata login requests.
 */
package lobby.view;

public interface Refreshable {
	void reload();
}
