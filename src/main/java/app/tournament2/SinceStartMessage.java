/*
 * Produces the message line for a tournament that is already running, rebuilt from the elapsed
 * time on each call. start does nothing, since no timer is needed to close this dialog.
 */
package app.tournament2;

import app.messages.LocalizationKey;

class SinceStartMessage implements AnnounceMessage {
    final TournamentAnnouncer tournament;

    SinceStartMessage(TournamentAnnouncer announcer) {
        this.tournament = announcer;
    }

    public void start() {
    }

    public String getMessage() {
        
        // Formats the duration returned by getTimeSinceStart in short elapsed form.
        String durationString = tournament.formatter.formatElapsedShort(tournament.getTimeSinceStart().durationMillis());
        return tournament.getMessages().format(LocalizationKey.TABLE_TOURNAMENT_ANNOUNCE_SINCE_START, durationString);
    }
}
