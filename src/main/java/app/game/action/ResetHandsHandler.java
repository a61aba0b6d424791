package app.game.action;

import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.HandByHandStarted;

/**
 * The tournament now plays hand by hand; its listeners hear of the change.
 */
public class ResetHandsHandler extends TableActionHandler {
    private final HandByHandStarted source;

    public ResetHandsHandler(HandByHandStarted source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        tournament.setHandByHand(true);
        tournament.notifyGeneralChange();
    }
}
