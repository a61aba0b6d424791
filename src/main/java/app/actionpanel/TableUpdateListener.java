/*
 * When the table reports a cards change, ends the presenter's action round with the table's
 * current session id. This hides the controller and drops its focus interest.
 */
package app.actionpanel;

import app.tournament.TournamentActionAdapter;
import app.table.Player;
import poker.CardList;

class TableUpdateListener extends TournamentActionAdapter {
   final ActionPanelPresenter owner;

    TableUpdateListener(ActionPanelPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCardsChanged(Player player, CardList playerCards, CardList potCards) {
        owner.handleResult(owner.gameContext.getTable().getSessionId());
    }
}
