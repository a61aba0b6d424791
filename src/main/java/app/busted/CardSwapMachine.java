package app.busted;

import app.table.Player;
import app.table.Table;
import app.tournament.TournamentActionAdapter;
import poker.CardList;

/**
 * Keeps this client's card selection of a draw round: once its cards are changed the selection
 * becomes the previous one and the swap option closes; a new hand starts with none.
 */
public class CardSwapMachine extends TournamentActionAdapter {

    private final Table table;

    public CardSwapMachine(Table table) {
        this.table = table;
    }

    @Override
    public void onCardsChanged(Player player, CardList cards, CardList newCards) {
        if (player.equals(table.getClientPlayer())) {
            table.getHandContext().saveSwapCards();
        }
    }

    @Override
    public void onStartingHand(String handId) {
        table.getHandContext().clearSwapCards();
    }
}
