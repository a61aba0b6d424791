/*
 * Applies a high-card-for-button broadcast: each listed seat's player gets its cards as pocket
 * cards, and the whole seat-to-cards map is then handed to the game in one call.
 */
package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.HighCardForButtonBroadcast;
import poker.messages2.PlayerCards;
import poker.translate.CardListMapper;
import seating.SeatId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies the cards listed per seat in a {@code HighCardForButtonBroadcast} to the table's players.
 */
public class PotContributionAction extends TableAction {
    private HighCardForButtonBroadcast broadcast;

    public PotContributionAction(HighCardForButtonBroadcast highCardForButtonBroadcast, TableRegistry game) {
        super(game);
        broadcast = highCardForButtonBroadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        List<PlayerCards> playerCards = broadcast.getPlayerCards();
        Map<SeatId, CardList> knownCards = new HashMap<SeatId, CardList>();
        CardListMapper mapper = new CardListMapper();

        for (PlayerCards pcards : playerCards) {
            // The seat comes from the entry's participant index narrowed to a byte; if two entries
            // name the same seat, the later one wins both in the map and on the player.
            SeatId seatId = SeatId.fromValue(pcards.getParticipantIndex().getIndex().byteValue());
            CardList cards = mapper.toCards(pcards.getCards());
            knownCards.put(seatId, cards);
            table.getSeat(seatId).getPlayer().setPocketCards(cards);
        }
        table.getGame().onHandsCollected(knownCards);
    }
}
