/*
 * Provides the changing message line; start runs on each tournament-started event.
 */
package app.tournament2;

interface AnnounceMessage {
    public void start();
    public String getMessage();
}
