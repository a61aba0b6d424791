/*
 * Marks a tournament started, records its start time and average stack, fires TOURNAMENT_STARTED,
 * and, when this client holds a registration session, reports the start to the process listener.
 */
package app.game.action;

import app.events.ProcessListener;
import app.events2.TournamentEventType;
import app.job.SessionId;
import app.table.Tournament;
import app.table.TableRegistry;
import clock.Clock;
import clock.Instant;
import net.soltetix.PartitionStarted;

/**
 * The tournament started: it takes its start time and average stack, its listeners hear of it,
 * and the table of a registered client is opened.
 */
public class PartitionStartAction extends TableActionHandler {
    private final PartitionStarted source;
    private final ProcessListener listener;
    private final Clock clock;

    public PartitionStartAction(PartitionStarted source, ProcessListener listener, TableRegistry registry, Clock clock) {
        super(registry);
        this.source = source;
        this.listener = listener;
        this.clock = clock;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        tournament.setStarted(true);
        // Without an actual start time from the server the clock's current instant is used
        // instead; otherwise the sent milliseconds become the start.
        tournament.setStartTime(source.actualStartTime == null ? clock.instant() : new Instant(source.actualStartTime.longValue()));
        // An absent average stack leaves the previous one; a sent one is built with the
        // tournament-chips builder, not the money one.
        if (source.getAverageStack() != null) {
            tournament.setAverageStack(tournament.getTournamentCreditsBuilder().create(source.getAverageStack().longValue()));
        }
        tournament.fireEvent(TournamentEventType.TOURNAMENT_STARTED);
        SessionId myTable = tournament.getRegistrationSessionId();
        if (myTable != null) {
            listener.onStarted(myTable, true, -1, tournament.getGameType());
        }
    }
}
