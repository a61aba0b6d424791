/*
 * Applies an all-in sequence broadcast. For each listed player hand, a missing hand, an unset
 * mucked flag or a mucked hand resets the seat's player. Otherwise BetCalculator prepares the seat
 * and applies the revealed hand to any seat other than the hand context's own, and the game is
 * told about the cards when the pocket cards changed. Community cards are then updated and the
 * table is flagged as in an all-in sequence.
 */
package app.game.action;

import app.messages.MessageFormatter;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import java.util.List;
import poker.messages.AllInSequenceBroadcast;
import poker.messages2.Hand;
import poker.messages2.PlayerHand;
import seating.SeatId;

public class BetUpdateAction extends TableAction {

    private AllInSequenceBroadcast broadcast;
    private HandUpdater handUpdater = null;
    private BetCalculator betCalculator = null;

    public BetUpdateAction(AllInSequenceBroadcast all, TableRegistry tr, MessageFormatter messages) {
        super(tr);
        broadcast = all;
        handUpdater = new HandUpdater();
        betCalculator = new BetCalculator(messages);

    }

    @Override
    public void execute() {

        Table table = getTable().getTable(broadcast.getContext());

        List<PlayerHand> bets = broadcast.getPlayerHands();
        for (PlayerHand playerHand : bets) {
            SeatId seat = SeatId.of(playerHand.getParticipantIndex().getIndex().byteValue());
            Player tp = table.getSeat(seat).getPlayer();
            // Copied before any update so the later comparison can tell whether the pocket cards
            // changed; a reset player is never reported.
            CardList preAllInBet = tp.getPocketCardsCopy();
            Hand hand = playerHand.getHandEval();
            if (hand == null || hand.getMucked() == null || hand.getMucked()) {
                tp.reset();
            } else {
                betCalculator.prepareSeat(table, seat);

                if (!seat.equals(table.getHandContext().getSeatIndex())) {
                    // is not me
                    betCalculator.applyHand(table, seat, hand);

                }
                if (!preAllInBet.equals(tp.getPocketCardsCopy())) {
                    table.getGame().onCardsShown(tp, tp.getPocketCardsCopy());
                }

            }
        }

        handUpdater.updateHand(table, broadcast.getCommunityCards());
        table.setAllInSequenceInProgress(true);
    }

}
