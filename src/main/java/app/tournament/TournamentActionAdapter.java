/*
 * Implements the listener without overriding anything, inheriting every default no-op.
 */
package app.tournament;
public abstract class TournamentActionAdapter implements TournamentActionListener {
}
