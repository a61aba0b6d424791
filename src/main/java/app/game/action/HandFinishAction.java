/*
 * Applies the server's hand result to the table. Each winner record credits its seat's player, is
 * queued as a winning action and is reported to the game. The summed server payouts are then
 * compared with the client's own pot totals, and a mismatch is logged and sent to the problem
 * reporter. After that the winning seats, the action queue and the not-in-hand status are set, and
 * HAND_FINISHED fires. Hand-by-hand tournaments are told the hand ended, and the game gets the
 * round start data with the final pot amounts and the pot total read at the start.
 */
package app.game.action;

import app.events2.HandEventType;
import app.logging.Log;
import app.bugreport.ReportManager;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import poker.CardList;
import credits.Credits;
import poker.messages.ResultBroadcast;
import poker.messages2.PotType;
import poker.messages2.PotWinnerData;
import poker.translate.PlayerLookup;
import app.payout.PayoutUtils;
import seating.SeatId;
import handactions.QueuedAction;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Intended to be a simple action to be performed regarding winner info when a hand finishes.
 */
public class HandFinishAction extends TableAction {

    private ResultBroadcast broadcast;
    private ReportManager reportManager;

    public HandFinishAction(ResultBroadcast handFinishedBroadcast, TableRegistry game, ReportManager reportManager) {
        super(game);
        this.broadcast = handFinishedBroadcast;
        this.reportManager = reportManager;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        // The effective pot is read before any state changes, so the round-start call at the end
        // gets the total as it stood when the result arrived.
        Credits totalPot = table.getEffectivePot();
        table.getPots();
        List pots = broadcast.getResults();

        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table));
        // A seat named by several records appears once in this sorted set, while the map beside it
        // holds that seat's running total.
        TreeSet<SeatId> winners = new TreeSet<SeatId>();
        TreeMap<SeatId, Credits> seatWinnings = new TreeMap<SeatId, Credits>();
        List<Credits> serverPots = new ArrayList<Credits>(broadcast.getResults().size());
        // FIFO queue filled in loop order, so it begins with the last server record.
        Queue<QueuedAction> orderedWinnings = new LinkedList<QueuedAction>();

        // Winner records are processed from last to first.
        int serverBroadcastSize = pots.size() - 1;
        // With three records i runs 2, 1, 0, so both the queue and the game's onHandResult calls
        // see the records in reverse.
        for (int i = serverBroadcastSize; i >= 0; i--) {
            PotWinnerData potWinnerData = (PotWinnerData)pots.get(i);
            SeatId id = SeatId.fromValue(potWinnerData.getParticipantIndex().byteValue());
            winners.add(id);

            Player player = table.getSeat(id).getPlayer();
            Credits serverCalculatedPot = lookup.convert(potWinnerData.getWinAmount());
            // A seat winning several pots ends with the total of all its records.
            Credits previous = seatWinnings.get(id);
            // Example: a seat winning 50 and then 30 stores 50 and then 80, and the player's
            // winnings are overwritten with the running total each time.
            Credits seatTotal = previous == null ? serverCalculatedPot : Credits.sum(new Credits[] {previous, serverCalculatedPot});
            seatWinnings.put(id, seatTotal);
            player.setWinnings(seatTotal);
            // serverPots keeps each record's own amount, not the seat total, so its sum is the sum
            // of all records.
            serverPots.add(serverCalculatedPot);

            CardList cards = potCards(potWinnerData.getPotType(), player);
            Integer rank = potWinnerData.getPotIndex();
            Boolean goodCards = potWinnerData.isSplitPot();
            orderedWinnings.add(new QueuedAction(id, cards, rank, serverCalculatedPot, goodCards));

            // showStack holds only for pot type code 0, the same code potCards treats as the low
            // pot.
            boolean showStack = (potWinnerData.getPotType().getCode() == 0);
            table.getGame().onHandResult(player.getNickname(),
                                         serverCalculatedPot,
                                         rank,
                                         showStack,
                                         goodCards,
                                         player.getHandEvalHighType(),
                                         player.getHandEvalLowType());
        }

        // Only the sums are compared, so client and server amounts split into different pots still
        // pass as long as they add up to the same total.
        List<Credits> clientAmount = PayoutUtils.otherAmountsOf(table.getPots());
        checkPots(clientAmount, serverPots);
        // Winning seats, the action queue and the in-play reset are all applied before HAND_FINISHED fires,
        // so listeners see the final state.
        table.addActiveSeats(winners);
        table.setActionQueue(orderedWinnings);
        table.getInPlayStatus().setNotInHand();

        table.fireEvent(HandEventType.HAND_FINISHED);
        // Only tournament tables in hand-by-hand mode get the end-of-hand notice; the cast runs
        // only after isTournamentTable has held.
        if (table.isTournamentTable() && (((Tournament) table.getVariant()).isHandByHand())) {
            table.getGame().notifyEndOfHand();
        }
        List<Credits> finalPotAmounts = PayoutUtils.amountsOf(table.getPots());
        table.getGame().onRoundStart(pots,
                finalPotAmounts.toArray(new Credits[finalPotAmounts.size()]),
                totalPot);
    }


    /**
     * Sums both lists with Credits.sum and compares them with equals; on a mismatch the message
     * lists every client amount and then every server amount, each after a dash.
     */
    private void checkPots(List<Credits> clientAmount, List<Credits> serverPots){
        Credits clientSum = Credits.sum(clientAmount.toArray(new Credits[clientAmount.size()]));
        Credits serverSum = Credits.sum(serverPots.toArray(new Credits[serverPots.size()]));
        if(!serverSum.equals(clientSum)){
            StringBuilder message = new StringBuilder();
            message.append("Client table pots ex rake: ");

            for(Credits c : clientAmount){
                message.append("- ").append(c.toString());
            }
            message.append("\nServer winnings to pay: ");

            for(Credits s : serverPots){
                message.append("- ").append(s.toString());
            }
            Log.getInstance().error(this, "Table Pots vs Server Total Winnings mismatch. \n" + message.toString());
            reportManager.getProblemReporter().report("Table Pots vs Server Total Winnings mismatch. PFIVE-6358.", message.toString());
        }
    }

    /**
     * Code 0 returns a copy of the player's low evaluation cards and code 1 the high ones; any
     * other code logs an error and returns the freshly built CardList.
     */
    private CardList potCards(PotType type, Player player) {
        CardList cards = new CardList();
        switch (type.getCode()) {

            case 0:
                cards = player.getHandEvalLowCopy();
                break;
            case 1:
                cards = player.getHandEvalHighCopy();
                break;
            default:
                Log.getInstance().error(this, "The pot was not a high pot or a low pot, " +
                        "should this be able to happen?");
        }
        return cards;
    }
}
