/*
 * Lets LobbyListener instances be added to or removed from a source.
 */
package app.lobby4;

public interface LobbyListenerRegistry {

    void addListener(LobbyListener listener);

    void removeListener(LobbyListener listener);

}
