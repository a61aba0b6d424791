/*
 * Runs a stand or discard command. It reports the command to the action sender, passing the
 * current swap cards for a discard. It then saves the swap cards on the hand context, hides the
 * panel and drops the focus interest through the presenter.
 */
package app.actionpanel;

import app.job.SessionId;
import app.table.ClientInfo;
import app.table.Table;
import poker.CardList;

class ActionTypeCommand implements ActionCommand {
    private final ActionType type;
    final ActionPanelPresenter owner;

    public ActionTypeCommand(ActionPanelPresenter apf, ActionType type ) {
        this.owner = apf;
        this.type = type;
    }

    @Override
    public void execute() {
        Table table = owner.gameContext.getTable();
        // The session id is read before sending, so the matching focus interest can be removed
        // afterwards.
        SessionId sessionId = table.getSessionId();
        ClientInfo clientInfo = table.getHandContext();

        switch(type) {
            case STAND:
                owner.actionSender.onPlayerPotWon(table);
                break;
            case DISCARD:
                CardList cards = clientInfo.getSwapCards();
                owner.actionSender.onPlayerPotAwarded(table, cards);
                break;
        }
        // Runs for both types, and only after the send.
        clientInfo.saveSwapCards();
        owner.handleResult(sessionId);
    }
}
