/*
 * Holds the tournament announcement state and chooses its message line once, at construction. A
 * tournament whose status is OPEN_UNREGISTRATION_CLOSED gets a starting-soon countdown; any other
 * status gets an elapsed-time line. It subscribes to the tournament and starts the chosen message
 * on each TOURNAMENT_STARTED event.
 */
package app.tournament2;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.messages.DefaultTimeFormatter;
import app.messages.MessageFormatter;
import app.messages.TimeFormatter;
import app.table.Tournament;
import app.view.PanelController;
import app.view.StateListener;
import clock.TimeInterval;
import tournament.TournamentStatus;

public class TournamentAnnouncer extends PanelController implements TournamentEventListener {

    Tournament game;
    /**
     * Milliseconds before the starting-soon timer hides the dialog; StartingSoonMessage reads it.
     */
    int startDelay;
    private AnnounceMessage announcer;
    final TimeFormatter formatter = new DefaultTimeFormatter();

    TournamentAnnouncer(StateListener listener, Tournament game, int delay, MessageFormatter logger) {
        super(listener, logger);
        this.game = game;
        this.game.addListener(this);
        this.startDelay = delay;

        if (TournamentStatus.OPEN_UNREGISTRATION_CLOSED.equals(game.getStatus())) {
            announcer = new StartingSoonMessage(this);
        } else {
            announcer = new SinceStartMessage(this);
        }
    }

    public void onTournamentEvent(TournamentEvent event) {
        if (TournamentEventType.TOURNAMENT_STARTED.equals(event.getType())) {
            announcer.start();
        }
    }

    public TimeInterval getTimeSinceStart() {
        return game.getTimeSinceStart();
    }

    public String getMessage() {
        return announcer.getMessage();
    }
}
