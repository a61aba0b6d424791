/*
 * Marks the tournament's rebuy period as ended, then fires the rebuy-ended event and a general
 * change notice.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.RebuyEnd;

/**
 * The rebuy period of the tournament is over.
 */
public class RebuyPeriodEndHandler extends TableActionHandler {
    private final RebuyEnd source;

    public RebuyPeriodEndHandler(RebuyEnd source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        // The flag is set first, so listeners of the two notices below already read the period as
        // ended.
        tournament.getRebuyInfo().setPeriodEnded(true);
        tournament.fireEvent(TournamentEventType.REBUY_PERIOD_ENDED);
        tournament.notifyGeneralChange();
    }
}
