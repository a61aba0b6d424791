package app.game.action;

import app.events2.HandEventType;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.HandCompleteBroadcast;

/**
 * The hand is over: the table is cleared for the next one and its listeners are told.
 */
public class HandCompleteHandler extends TableAction {
    private final HandCompleteBroadcast broadcast;

    public HandCompleteHandler(HandCompleteBroadcast broadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        table.resetForNewHand();
        table.fireEvent(HandEventType.HAND_COMPLETE);
        table.getGame().onReset();
    }
}
