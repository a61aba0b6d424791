/*
 * Produces a countdown line for a tournament that has not started yet, recomputed on each call
 * from the time until start.
 */
package app.tournament2;

import app.messages.LocalizationKey;
import javax.swing.Timer;

class StartingSoonMessage implements AnnounceMessage {

    private Timer timer;
    final TournamentAnnouncer tournament;

    StartingSoonMessage(TournamentAnnouncer announcer) {
        this.tournament = announcer;
    }

    public void start() {
        // Only the initial delay matters because repeats are off: the timer fires once, startDelay
        // milliseconds after the tournament-started event, and hides the announcement.
        timer = new Timer(0, new CountdownTickListener(StartingSoonMessage.this));
        timer.setInitialDelay(tournament.startDelay);
        timer.setRepeats(false);
        timer.start();
    }

    public String getMessage() {
        String durationString = tournament.formatter.formatElapsedShort(tournament.game.getTimeUntilStart().durationMillis());
        return tournament.getMessages().format(LocalizationKey.TABLE_TOURNAMENT_ANNOUNCE_STARTS_IN, durationString);

    }
}
