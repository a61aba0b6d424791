package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.messages.StartingHandBroadcast;

/**
 * A new hand starts: the table takes its id, goes in play, and the game is told.
 */
public class StartingHandAction extends TableAction {
    private final StartingHandBroadcast broadcast;

    public StartingHandAction(StartingHandBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        table.setHandId(broadcast.handId);
        table.setInPlay(true);
        table.getGame().onStartingHand(broadcast.handId);
    }
}
