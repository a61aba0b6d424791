package app.game.action;

import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.game.GameTableListener;
import poker.messages.StartChangingCardsIndication;

/**
 * This client may now change cards: it is its turn to act, its swap list starts empty and the
 * option opens.
 */
public class StartChangingCardsAction extends TableAction {
    private final StartChangingCardsIndication indication;
    private final GameTableListener listener;

    public StartChangingCardsAction(StartChangingCardsIndication indication, TableRegistry registry,
            GameTableListener listener) {
        super(registry);
        this.indication = indication;
        this.listener = listener;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(indication.getContext());
        ClientInfo clientInfo = table.getHandContext();
        // The turn is pending before the option opens, so the Stand pat / Discard panel shows.
        listener.onPlayerTurnChanged(table, true);
        clientInfo.clearSwapCards();
        clientInfo.setSwapCardsOption(true);
    }
}
