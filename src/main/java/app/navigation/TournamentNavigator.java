/*
 * Handler that reports whether it can show a tournament, then shows it.
 */
package app.navigation;

import app.table.Tournament;

public interface TournamentNavigator {
    boolean canHandle(Tournament tournament);

    void navigate(Tournament tournament);
}
