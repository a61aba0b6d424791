/*
 * A game session that can also be asked to open its connection.
 */
package app.session;

public interface ConnectableGame extends GameSession {

    void connect();

}
