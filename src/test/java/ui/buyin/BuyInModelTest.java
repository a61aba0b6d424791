/*
 * Tests how the buy-in model requests balances and decides coverage. Its account manager is wired
 * to a message bus that only records what is sent, and to a clock fixed at 1000 ms. Setting a paid
 * option sends one request labelled with the tournament name and start time. Balances arriving
 * through updateAccount decide coverage and the status text. A payload whose timestamp matches the
 * option's start ends the pending request and makes the model report itself not visible.
 */
package ui.buyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.messages.CompositeMessageFormatter;
import app.session4.AccountManager;
import clock.Clock;
import clock.Instant;
import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;
import message2.AbstractPayloadMessage;
import message2.ObjectPayloadMessage;
import message2.TimestampedLabel;
import messaging.Message2;
import messaging.MessageBus;
import messaging.MessageFilter;
import app.job.SessionId;
import tournament.NamedTournamentInfo;
import tournament.TournamentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The tournament buy-in panel's amounts: a paid option asks the account service for the balances
 * once, and only the balance in the option's currency covers its buy-in.
 */
public class BuyInModelTest {

    private static final CreditsType REAL = CreditsType.REAL_MONEY_TYPE;
    /**
     * Two currencies, so that a balance in one can be checked against an option priced in the
     * other.
     */
    private static final CreditsType PLAY = new CreditsType(MonetaryType.PLAY_MONEY);

    /**
     * Records every message given to the bus, whichever send method is used.
     */
    private final List<Message2> sent = new ArrayList<Message2>();
    private final AccountManager accounts = new AccountManager(new MessageBus() {
        public void send(Message2 message) {
            sent.add(message);
        }

        public void send(MessageFilter filter, Message2 message) {
            sent.add(message);
        }

        public boolean contains(SessionId session) {
            return false;
        }
    }, new Clock() {
        public Instant instant() {
            return new Instant(millis());
        }

        // A fixed time keeps the manager independent of the real clock.
        public long millis() {
            return 1000;
        }
    });
    private final BuyInModel model = new BuyInModel(accounts, new CompositeMessageFormatter(), Boolean.FALSE);

    /**
     * Builds a Sunday Special option with buy-in and fee in one currency; startTime is the
     * timestamp the request carries and that level changes are matched against.
     */
    private static TournamentInfo option(long buyIn, long fee, CreditsType type, long startTime) {
        return new NamedTournamentInfo(new Credits(buyIn, type), new Credits(fee, type), "Sunday Special", false,
                false, startTime, new Runnable() {
                    public void run() {
                    }
                }, "T1", new NoOpWatcher());
    }

    private static ObjectPayloadMessage level(long time, String blinds) {
        ObjectPayloadMessage message = new ObjectPayloadMessage();
        message.setPayload(new TimestampedLabel(time, blinds));
        return message;
    }

    @Test
    public void paidOptionAsksForTheBalancesOnceAndIsCoveredWhenTheyArrive() {
        model.setBuyInOption(option(1000, 100, REAL, 50));

        // Exactly one request goes out for the paid option.
        assertEquals(1, sent.size());
        TimestampedLabel request = (TimestampedLabel) ((AbstractPayloadMessage) sent.get(0)).getPayload();
        assertEquals("Sunday Special", request.getLabel());
        // The request carries the option's start time of 50, not the clock's 1000.
        assertEquals(50, request.getTimestamp());
        assertTrue(model.isVisible());
        assertTrue(model.isAwaiting());
        assertFalse(model.isCovered());
        // No balance has arrived yet, so the option is neither covered nor confirmable.
        assertFalse(model.canConfirm());

        // a second option while the request is pending asks nothing more
        model.setBuyInOption(option(1000, 100, REAL, 50));
        assertEquals(1, sent.size());

        // A 1000 real-money balance is expected to cover a 1000 buy-in with a 100 fee, so the fee
        // is not part of the comparison.
        accounts.updateAccount(new Credits(1000, REAL));

        assertFalse(model.isAwaiting());
        assertTrue(model.isCovered());
        assertTrue(model.canConfirm());
        // The status text is the formatted balance in the option's currency.
        assertEquals(new Credits(1000, REAL).format(), model.getStatusText());
    }

    @Test
    public void onlyTheBalanceInTheOptionsCurrencyCounts() {
        model.setBuyInOption(option(1000, 100, REAL, 50));
        // A play-money balance arrives while the pending option is priced in real money.
        accounts.updateAccount(new Credits(500000, PLAY));

        // the real-money account still holds nothing
        assertFalse(model.isCovered());
        // The status text shows the real-money balance, which is still zero.
        assertEquals(new Credits(0, REAL).format(), model.getStatusText());

        // Switching to a play-money option checks the 500000 play balance against the 1000 buy-in.
        model.setBuyInOption(option(1000, 100, PLAY, 50));
        assertTrue(model.isCovered());
        assertEquals(new Credits(500000, PLAY).format(), model.getStatusText());

        // 999 falls one short of the 1000 buy-in.
        accounts.updateAccount(new Credits(999, PLAY));
        assertFalse(model.isCovered());
    }

    @Test
    public void freeOptionIsCoveredWithoutAskingForBalances() {
        // With zero buy-in and zero fee, nothing is sent and the option counts as covered without
        // any balance.
        model.setBuyInOption(option(0, 0, PLAY, 50));

        assertTrue(sent.isEmpty());
        assertTrue(model.isCovered());
        assertTrue(model.canConfirm());
    }

    @Test
    public void levelChangeAtTheOptionsStartEndsThePendingRequest() {
        model.setBuyInOption(option(1000, 100, REAL, 50));

        // A level change at 40, before the option's start at 50, leaves the request pending and
        // the model visible.
        accounts.handleObjectPayload(level(40, "level 2"));
        assertTrue(model.isVisible());
        assertTrue(model.isAwaiting());

        // At 50, matching the option's start time, the pending request ends and the model reports
        // itself not visible.
        accounts.handleObjectPayload(level(50, "level 3"));
        assertFalse(model.isVisible());
        assertFalse(model.isAwaiting());

        // a new cycle asks again
        model.setBuyInOption(option(1000, 100, REAL, 50));
        // The new request brings the total sent to two.
        assertEquals(2, sent.size());
    }
}
