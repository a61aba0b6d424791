/*
 * Sets a tournament's prize pool from an update and notifies its listeners through
 * notifyGeneralChange.
 */
package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.PrizePoolUpdate;

/**
 * The tournament's prize pool changed.
 */
public class ChipStackHandler extends TableActionHandler {
    private final PrizePoolUpdate source;

    public ChipStackHandler(PrizePoolUpdate source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        // The update's amount becomes credits through the tournament's credits builder before
        // listeners are notified.
        tournament.setPrizePool(tournament.getCreditsBuilder().create(source.getPrizePool().longValue()));
        tournament.notifyGeneralChange();
    }
}
