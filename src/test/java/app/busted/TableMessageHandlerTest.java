/*
 * Checks that a message sent on a DirectMessageDispatcher, wrapped in a filter for one session,
 * reaches the table model through the handler list built for that session. Each test opens a cash
 * table in the shared GameRepository. It then registers the session's handlers plus a catch-all
 * handler and sends one FilteredMessage. Finally it checks the table's state and that the
 * catch-all recorded nothing. The table is opened and the handlers registered before the send, so
 * the message finds both.
 */
package app.busted;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.action.ActionList;
import app.client2.ClientSettings;
import app.job.SessionId;
import app.table.GameRepository;
import app.messages.IdentityMessageFormatter;
import app.table.Table;
import app.table5.TableViewFactory;
import app.text.PlayerObjectMessage;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import clock.SystemClock;
import events.DirectMessageDispatcher;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.MessageHandler;
import poker.messages.ButtonBroadcast;
import seating.SeatId;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A table session's messages, handed out by the message bus, reach the table model through the
 * session's handlers.
 */
public class TableMessageHandlerTest {

    /**
     * One repository is shared by the action factory and by the tables that openCashTable creates,
     * so the handlers and the assertions work on the same table objects.
     */
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final ActionFactory actions = new ActionFactory(null, registry, null, null, null, null, null, null);
    private final DirectMessageDispatcher bus = new DirectMessageDispatcher();
    /**
     * Filled by the catch-all handler from registerHandlers; each test expects it to stay empty
     * after its send.
     */
    private final List untaken = new ArrayList();

    private Table openCashTable(long id) {
        // Creates the cash-table entry for the id, then adds the table with that same id; the
        // returned table is the one whose state the test checks.
        return registry.createCashTable(id).addTable(id);
    }

    private ActionList registerHandlers(SessionId session) {
        ActionList handlers = new TableActionListFactory(actions, bus, null, null, null).createAction(session);
        // Handlers receive only messages whose filter matches this session.
        bus.register(new MessageFilter(session), handlers);
        // Catch-all handler added after the session's handlers; anything it receives lands in
        // untaken.
        bus.addHandler(new MessageHandler() {
            public void handle(Message2 message) {
                untaken.add(message);
            }
        });
        return handlers;
    }

    private static ButtonBroadcast button(SessionId session, int seat) {
        ButtonBroadcast message = new ButtonBroadcast(session);
        // Boxed seat index, read by the handler as the new dealer button position.
        message.dealerButtonIndex = Integer.valueOf(seat);
        return message;
    }

    @Test
    public void theDealerButtonMessageMovesTheButtonOfItsTable() {
        SessionId session = SessionId.forTable(12L);
        Table table = openCashTable(12L);
        registerHandlers(session);

        // Uses the same session filter as registerHandlers, so the bus routes this message to that
        // session's handlers.
        bus.send(new FilteredMessage(new MessageFilter(session), button(session, 3)));

        // assertSame requires SeatId.of(3) to be the very instance the table now holds.
        assertSame(SeatId.of(3), table.getDealerButton());
        assertTrue(untaken.isEmpty());
    }

    /**
     * A table's lost connection (the message GameProxy sends when its container is unreachable)
     * shows the table window's disconnect overlay until the table's state is back.
     */
    @Test
    public void aLostConnectionShowsTheTablesDisconnectOverlayUntilItIsBack() throws Exception {
        Table table = openCashTable(14L);
        // The hand context is active before the overlay is built.
        table.getHandContext().setActive(true);
        AvatarSource skin = TestSkins.load();
        TableContext context = new TableContext(table, skin, registry,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);
        PanelLayer overlay = new TableViewFactory(null, null, context, null, null, null, registry, null, null, null,
                null, null, null, null, null, null).createDisconnectDialog();
        // Handlers are registered for the all-tables session, not for table 14.
        registerHandlers(SessionId.forTables());

        // The filter targets the all-tables session, while the message itself names table 14, the
        // table that owns the overlay.
        bus.send(new FilteredMessage(new MessageFilter(SessionId.forTables()), new PlayerObjectMessage(SessionId.forTable(14L))));
        assertTrue(overlay.getLayer().getContainer().isVisible());

        // Activating the hand context again is the only step that hides the overlay in this test.
        table.getHandContext().setActive(true);
        assertFalse(overlay.getLayer().getContainer().isVisible());
        assertTrue(untaken.isEmpty());
    }
}
