/*
 * Handles a deal broadcast seat by seat. Cards for other seats are written to the table through a
 * BetCalculator, while the client's own seat reuses the cards already held there. The cards for
 * each seat are gathered in a map and passed with two counts to the game's onShowHands.
 */
package app.game.action;

import app.game2.DorvaVikSession;
import app.messages.MessageFormatter;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.DealCardsBroadcast;
import poker.messages2.PlayerCards;
import seating.SeatId;
import poker.translate.CardListMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerBetsHandler extends TableAction
{
    private final DealCardsBroadcast bets;
    private final MessageFormatter betCalc;

    public PlayerBetsHandler(DealCardsBroadcast bets, TableRegistry table, MessageFormatter betCalc)
    {
        super(table);
        this.bets = bets;
        this.betCalc = betCalc;
    }

    @Override
    public void execute()
    {
        Table table = getTable().getTable(bets.getContext());
        List<PlayerCards> playerCards = bets.getPlayerCards();
        // Both counts are overwritten on every loop pass, so onShowHands gets the values from the
        // last entry in the list, or 0 for both when the list is empty.
        int cardsDealt = 0;
        int totalCards = 0;
        Map<SeatId, CardList> cardsDealtBySeatId = new HashMap<SeatId, CardList>();
        for (PlayerCards playerCard : playerCards)
        {
            cardsDealt = playerCard.getCards().size();
            SeatId index = SeatId.of(playerCard.getParticipantIndex().getIndex().byteValue());
            BetCalculator updater = new BetCalculator(betCalc);
            if (!isCurrentPlayer(table, index))
            {
                // This is read before updateCards runs, so it is the seat's card count before this
                // deal's cards are applied.
                totalCards = table.getSeatCards(index).size();
                boolean isRoulette = table.getVariant() instanceof DorvaVikSession;
                updater.updateCards(table, index, playerCard.getCards(), isRoulette, false);
                cardsDealtBySeatId.put(index, new CardListMapper().toCards(playerCard.getCards()));
            }
            else
            {
                // The client seat is not updated here. The newest cards, as many as the message
                // carries, are taken from the end of the seat's list. Example: 5 cards held and 2
                // in the message leave totalCards at 3.
                CardList seatCard = table.getSeatCards(index);
                CardList lastCards = seatCard.lastCards(playerCard.getCards().size());
                totalCards = seatCard.size() - lastCards.size();
                cardsDealtBySeatId.put(index, lastCards);
            }
        }
        table.getGame().onShowHands(cardsDealtBySeatId, cardsDealt, totalCards);
    }

    /**
     * Compares against the seat that the hand context records for the client.
     */
    private boolean isCurrentPlayer(Table table, SeatId index)
    {
        return index.equals(table.getHandContext().getSeatIndex());
    }


}
