package app.game.action;

import app.messages.MessageFormatter;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.HandEvaluationBroadcast;
import poker.messages2.Hand;
import poker.translate.CardListMapper;
import seating.SeatId;

/**
 * A player's hand is shown: the player's cards become the shown ones, and the game hears of them.
 * The texts of the hand's rank come later, with the result.
 */
public class ShowCardsHandler extends TableAction {
    private final HandEvaluationBroadcast broadcast;

    public ShowCardsHandler(HandEvaluationBroadcast broadcast, TableRegistry registry, MessageFormatter messages) {
        super(registry);
        this.broadcast = broadcast;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromByte(broadcast.playerHandEval.getParticipantIndex().getIndex().byteValue());
        Player player = table.getSeat(seatId).getPlayer();
        Hand hand = broadcast.playerHandEval.getHandEval();
        CardList cards = new CardListMapper().toCards(hand.getPocketCards());
        player.setPocketCards(cards);
        table.getGame().onCardsShown(player, cards);
    }
}
