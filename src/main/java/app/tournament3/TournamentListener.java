package app.tournament3;

import app.job.SessionId;

/**
 * Told when a lobby view lists a tournament (or table) and when it takes it away: its session id,
 * label and name.
 */
public interface TournamentListener {
    void onTournamentAdded(SessionId session, String label, String name);

    void onTournamentRemoved(SessionId session, String label, String name);
}
