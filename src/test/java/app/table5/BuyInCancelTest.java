/*
 * Builds a cash table's ReserveChipsDialog through TableViewFactory, with seat 3 reserved and
 * requests captured in sent. One test cancels the dialog and expects a single
 * CancelReservationRequest and the seat freed. The other gives the game a buy-in range, ends a
 * hand, and expects the dialog still visible, the seat kept and nothing sent.
 */
package app.table5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.buyin.ReserveChipsDialog;
import app.buyin.ReserveChipsModel;
import app.client2.ClientSettings;
import app.game.action.HandCompleteHandler;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountManager;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.tablerequest.TableRequestSender;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import events.DirectMessageDispatcher;
import java.util.ArrayList;
import java.util.List;
import messaging.Message2;
import messaging.MessageHandler;
import org.junit.Test;
import poker.messages.HandCompleteBroadcast;
import poker.request.CancelReservationRequest;
import seating.SeatId;
import sessionmessage.DataMessage;
import skin.TestSkins;
import table.TableContext;

/**
 * The buy-in dialog of a cash table, as its window builds it with the table's requests: a Cancel
 * gives the reserved seat up, and a hand's end leaves an open buy-in open.
 */
public class BuyInCancelTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with an empty list
     * and a fresh registry.
     */
    private final List sent = new ArrayList();
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());

    @Test
    public void aCancelledBuyInGivesTheReservedSeatUp() throws Exception {
        Table table = registry.createCashTable(15L).addTable(15L);
        // No AccountManager is needed for a cancel.
        ReserveChipsDialog dialog = buyInAtSeatThree(table, null);

        dialog.accept("ACTION_CANCEL");

        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof CancelReservationRequest);
        // The cancel clears the hand context's seat as well as sending the request.
        assertFalse(table.getHandContext().hasSeat());
    }

    @Test
    public void aFreeSeatsBuyInOpenAtTheHandsEndStaysWithItsSeat() throws Exception {
        TournamentSettings cash = registry.createCashTable(15L);
        cash.setCurrencyFactory(new CreditsFactory(MonetaryType.REAL_MONEY));
        // Stakes and a real-money currency factory are set before addTable, so the table is built
        // with them.
        cash.setStakes(new Credits(10), new Credits(5), new Credits(10), Credits.ZERO);
        Table table = cash.addTable(15L);
        ReserveChipsDialog dialog = buyInAtSeatThree(table, new AccountManager(null, new SystemClock()));
        // The game gets a buy-in range while the dialog is open, as a range reply from the server
        // would give it.
        table.getGame().onRangeChanged(new ReserveMoneyOptions(new Credits(200), new Credits(1000), new Credits(1),
                new Credits(1000)));

        // The broadcast is for table 15, so the handler looks up this table in the registry.
        new HandCompleteHandler(new HandCompleteBroadcast(SessionId.forTable(15L)), registry).perform();

        assertTrue(((ReserveChipsModel) dialog.getController()).isVisible());
        assertTrue(table.getHandContext().hasSeat());
        // An empty list shows that the hand's end sent no cancel or other request.
        assertTrue(sent.isEmpty());
    }

    /** The table window's buy-in dialog, its requests kept in sent, with the client's seat 3 reserved. */
    private ReserveChipsDialog buyInAtSeatThree(Table table, AccountManager accounts) throws Exception {
        // Each test builds its own dispatcher, but both fill the shared sent list with the
        // unwrapped request data.
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        bus.addHandler(new MessageHandler() {
            public void handle(Message2 message) {
                sent.add(((DataMessage) message).getData());
            }
        });
        ComponentFactory components = new ComponentFactory(new IdentityMessageFormatter(), null);
        TableContext context = new TableContext(table, TestSkins.load(), registry, components, null, null, null, null, null);
        // The TableRequestSender is the only way the dialog's requests reach the bus.
        TableViewFactory factory = new TableViewFactory(null, null, context, null, accounts, null, registry, null, null,
                new TableRequestSender(registry, bus), null, null, null, null, null, null);
        ReserveChipsDialog dialog = factory.createReserveChipsDialog(null);
        // The seat is set after the dialog is created, and both tests then treat seat 3 as the
        // client's reserved seat.
        table.getHandContext().setSeatIndex(SeatId.of(3));
        return dialog;
    }
}
