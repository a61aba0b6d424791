/*
 * Builds a cash table's context and an AwayDialog whose TableRequestSender posts to a
 * DirectMessageDispatcher. A handler records every message, and pressing the dialog's action must
 * post exactly one IAmBackRequest.
 */
package app.table.seat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.dialog2.SeatLayout;
import app.messages.IdentityMessageFormatter;
import app.table.GameRepository;
import app.table.Table;
import app.tablerequest.TableRequestSender;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import events.DirectMessageDispatcher;
import java.util.ArrayList;
import java.util.List;
import messaging.Message2;
import messaging.MessageHandler;
import org.junit.Test;
import poker.request.IAmBackRequest;
import sessionmessage.DataMessage;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

/**
 * The dialog shown while the player sits out: its one button, "I am back", tells the table so.
 */
public class AwayDialogTest {

    @Test
    public void theBackButtonTellsTheTableThePlayerIsBack() throws Exception {
        AvatarSource skin = TestSkins.load();
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        // createCashTable(9L) sets up the cash game, and addTable(9L) gives the Table the context
        // needs.
        Table table = registry.createCashTable(9L).addTable(9L);
        TableContext context = new TableContext(table, skin, registry, new ComponentFactory(new IdentityMessageFormatter(), null),
                new ClientSettings(), new SystemClock(), null, null, null);
        // DirectMessageDispatcher hands each message to the handler, and the test reads the list
        // right after accept without waiting.
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        final List sent = new ArrayList();
        bus.addHandler(new MessageHandler() {
            public void handle(Message2 message) {
                sent.add(message);
            }
        });
        // The layout comes from the skin's default dialog template. The sender shares the registry
        // with the context.
        AwayDialog dialog = new AwayDialog(new SeatLayout(skin.tableTemplate.defaultDialog),
                new TableRequestSender(registry, bus), context, null);

        // "ACTION_LEFT" is the action string the dialog's button fires.
        dialog.accept("ACTION_LEFT");

        assertEquals(1, sent.size());
        // The request is wrapped in a DataMessage, so it is unwrapped before its type is checked.
        assertTrue(((DataMessage) sent.get(0)).getData() instanceof IAmBackRequest);
    }
}
