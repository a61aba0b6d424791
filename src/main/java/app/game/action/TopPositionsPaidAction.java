/*
 * Stores the number of paid places from the update on the tournament that the message's session
 * names, then notifies the tournament's listeners of a general change.
 */
package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.TopPositionsPaidUpdate;

/**
 * The number of places the tournament pays changed.
 */
public class TopPositionsPaidAction extends TableActionHandler {
    private final TopPositionsPaidUpdate source;

    public TopPositionsPaidAction(TopPositionsPaidUpdate source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        tournament.setPaidPlaces(source.getTopPositionsPaid().intValue());
        tournament.notifyGeneralChange();
    }
}
