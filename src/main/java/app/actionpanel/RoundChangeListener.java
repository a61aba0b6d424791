/*
 * Hides the controller's card area whenever the table reports a cards change; a later decision
 * time shows and refills it.
 */
package app.actionpanel;

import app.tournament.TournamentActionAdapter;
import app.table.Player;
import poker.CardList;

class RoundChangeListener extends TournamentActionAdapter {
   final ActionPanelController owner;

    RoundChangeListener(ActionPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onCardsChanged(Player player, CardList playerCards, CardList potCards) {
        owner.hideCards();
    }
}
