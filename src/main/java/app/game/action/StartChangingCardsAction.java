package app.game.action;

import app.table.ClientInfo;
import app.table.TableRegistry;
import poker.messages.StartChangingCardsIndication;

/**
 * This client may now change cards: its swap list starts empty and the option opens.
 */
public class StartChangingCardsAction extends TableAction {
    private final StartChangingCardsIndication indication;

    public StartChangingCardsAction(StartChangingCardsIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    void execute() {
        ClientInfo clientInfo = getTable().getTable(indication.getContext()).getHandContext();
        clientInfo.clearSwapCards();
        clientInfo.setSwapCardsOption(true);
    }
}
