package app.game.action;

import app.messages.MessageFormatter;
import app.table.Player;
import app.table.Table;
import java.util.List;
import poker.CardList;
import poker.CardRank;
import poker.CardSuit;
import poker.HandDescription;
import poker.HandRank;
import poker.messages2.Hand;
import poker.messages2.HandEval;
import poker.translate.CardListMapper;
import seating.SeatId;

/**
 * Puts cards and hand evaluations the server sends onto the players of a table.
 */
public class BetCalculator {
    private final MessageFormatter messages;

    public BetCalculator(MessageFormatter messages) {
        this.messages = messages;
    }

    /**
     * Drops the seat's old hand evaluation before a new one arrives.
     */
    public void prepareSeat(Table table, SeatId seat) {
        table.getSeat(seat).getPlayer().clearHandEval();
    }

    /**
     * The player's cards with their high and low evaluations and the texts describing them.
     */
    public void applyHand(Table table, SeatId seat, Hand hand) {
        Player player = table.getSeat(seat).getPlayer();
        CardListMapper mapper = new CardListMapper();
        player.setPocketCards(mapper.toCards(hand.getPocketCards()));
        if (hand.getHighEval() != null) {
            player.setHandEvalHigh(mapper.toCards(hand.getHighCards()));
            player.setHandEvalHighType(describe(table, hand.getHighEval(), hand.getHighCards()));
        }
        if (hand.getLowEval() != null) {
            player.setHandEvalLow(mapper.toCards(hand.getLowCards()));
            player.setHandEvalLowType(describe(table, hand.getLowEval(), hand.getLowCards()));
        }
    }

    /**
     * Cards dealt to a seat. They add to the cards it holds, unless they replace them: this
     * client's own pocket cards, which the table's listeners (hand history, dealer messages) hear
     * of, and roulette games, where each deal is a new hand.
     */
    public void updateCards(Table table, SeatId seat, List cards, boolean isRoulette, boolean own) {
        Player player = table.getSeat(seat).getPlayer();
        CardList dealt = new CardListMapper().toCards(cards);
        player.setPocketCards(own || isRoulette ? dealt : new CardList(player.getPocketCardsCopy(), dealt));
        if (own) {
            CardList pocketCards = player.getPocketCardsCopy();
            table.getGame().onPocketCardsDealt(pocketCards, table.getVariant().getGameType().isStudFamily(),
                    pocketCards.size());
        }
    }

    private HandDescription describe(Table table, HandEval eval, List cards) {
        HandRank[] ranks = HandRank.values();
        int token = eval.getEvaluationToken().getValue();
        HandRank rank = token >= 0 && token < ranks.length ? ranks[token] : HandRank.NULL;
        if (rank == HandRank.NULL) {
            return HandDescription.instance;
        }
        return new HandDescription(rank, CardRank.fromIndex(eval.getRank1().getRank()),
                CardRank.fromIndex(eval.getRank2().getRank()), CardSuit.fromIndex(eval.suit.getCode()),
                new CardListMapper().toCards(cards).toList(), messages, table.getVariant().getGameType());
    }
}
