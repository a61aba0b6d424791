/*
 * Bridges pot data between the protocol messages and the table model. convertList turns each
 * protocol pot into an internal Pot whose contributor and dead-bet lists hold PotEntry seat and
 * amount pairs. The other public methods read such internal pots to list total or net amounts, sum
 * the rake, or work out one seat's winnings. Every method takes raw lists and casts their
 * elements, so an element of another type fails with a ClassCastException inside the loop.
 */
package app.payout;

import credits.Credits;
import credits.CreditsFactory;
import seating.SeatId;
import app.table.Seat;
import app.table.SeatBalances;
import poker.game.Pot;
import poker.game.PotEntry;
import poker.messages2.ParticipantAmount;
import poker.translate.PlayerLookup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PayoutUtils {

    /**
     * Returns the total amounts directly from the original list.
     */
    public static List amountsOf(List potsFacade) {
        return collectAmounts(potsFacade, false);
    }

    /**
     * Returns the net amounts of the pots.
     */
    public static List otherAmountsOf(List potsFacade) {
        return collectAmounts(potsFacade, true);
    }

    /**
     * Keeps the pots' order, and useOtherAmount picks getNetAmount over getTotalAmount for every
     * pot. An empty list gives an empty result.
     */
    private static List collectAmounts(List potsFacade, boolean useOtherAmount) {
        List amounts = new ArrayList();

        for (Pot pot : (List<Pot>) potsFacade) {
            Credits amountToCollect = pot.getTotalAmount();
            if (useOtherAmount) {
                amountToCollect = pot.getNetAmount();
            }
            amounts.add(amountToCollect);
        }

        return amounts;
    }

    /**
     * A missing, undefined, invalid or special seat earns zero, and with no pots the seat's
     * session balance is returned instead. Otherwise each pot adds the seat's contender amount and
     * its dead-bet amount: a seat holding 100 as contender and 20 as dead bet in one pot, and
     * absent from a second pot, gets 120.
     */
    public static Credits calculateWinnings(Seat mySeat, List pots, SeatBalances sessionResult, CreditsFactory creditsFactory) {
        if (mySeat == null || Seat.UNDEFINED_SEAT.equals(mySeat))
            return creditsFactory.create(0);
        SeatId mySeatId = mySeat.getSeatNumber();
        if (!mySeatId.isValid() || mySeatId.isSpecial())
            return creditsFactory.create(0);
        if (!(pots != null && pots.size() != 0)) { // No pots: fall back to the session balance
            return sessionResult.getBalance(mySeat.getSeatNumber(), creditsFactory);
        }
        Credits winnings = creditsFactory.create(0);


        for (Pot category : (List<Pot>) pots) {
            Credits win = findAmountFor(category.getContenders(), mySeatId, creditsFactory);
            Credits dead = findAmountFor(category.getDeadBets(), mySeatId, creditsFactory);
            winnings = winnings.add(win).add(dead);
        }

        return winnings;
    }

    /**
     * Only the first entry whose seat equals mySeatId counts, so later duplicates are ignored, and
     * no match gives zero.
     */
    private static Credits findAmountFor(List potsFacade, SeatId mySeatId, CreditsFactory credits) {
        Credits amount = credits.create(0);
        List<PotEntry> entries = potsFacade;
        for (PotEntry entry : entries) {
            if (entry.getSeat().equals(mySeatId)) {
                amount = entry.getAmount();
                break;
            }
        }
        return amount;
    }

    /**
     * Sum the total rake in each pot, representing the total rake for the hand.
     */
    public static Credits sumAmounts(List rawPots, CreditsFactory creditsFactory) {
        // The asserts run only with assertions enabled; without them a null list fails at the loop
        // instead. An empty list sums to zero.
        assert (rawPots != null);
        assert (creditsFactory != null);
        Credits totalRake = creditsFactory.create(0);
        List pots = rawPots;
        for (Pot pot : (List<Pot>) pots) {
            totalRake = totalRake.add(pot.getRakeAmount());
        }
        return totalRake;
    }

    public static List convertList(List potsList, CreditsFactory creditsFactory) {
        List newPots = new ArrayList();
        for (poker.messages2.Pot pot : (List<poker.messages2.Pot>) potsList) {
            newPots.add(toInternalEntry(pot, creditsFactory));
        }
        return newPots;
    }

    /**
     * A new PlayerLookup is built for each pot to turn the protocol total and rake into Credits.
     */
    private static Pot toInternalEntry(poker.messages2.Pot protocolEntry, CreditsFactory creditsFactory) {
        List contenders = convertAll(protocolEntry.getPotContributors(), creditsFactory);
        PlayerLookup lookup = new PlayerLookup(creditsFactory);
        Credits totalAmount = lookup.convert(protocolEntry.getTotalAmount());
        Credits rake = lookup.convert(protocolEntry.getRakeAmount());
        List deadBets = convertAll(protocolEntry.deadBets, creditsFactory);
        return new Pot(contenders, totalAmount, rake, deadBets);
    }

    private static List convertAll(List protocolEntries, CreditsFactory creditsFactory) {
        List entries = new LinkedList();
        // A null protocol list yields an empty entry list rather than failing.
        if (protocolEntries != null) {
            for (ParticipantAmount protocolEntry : (List<ParticipantAmount>) protocolEntries) {
                PotEntry entry = convertEntry(protocolEntry, creditsFactory);
                entries.add(entry);
            }
        }
        return entries;
    }

    private static PotEntry convertEntry(ParticipantAmount protocolEntry, CreditsFactory creditsFactory) {
        // The participant index is narrowed with byteValue before SeatId.fromByte, so an index
        // above 127 wraps, with 200 becoming -56. The amount goes through the factory as a long.
        return new PotEntry(SeatId.fromByte(protocolEntry.getParticipantIndex().getIndex().byteValue()), creditsFactory.create(protocolEntry.getAmount().getAmount().longValue()));
    }

}
