/*
 * Checks that a successful chip reservation for a table becomes a sit-in request carrying the
 * player's saved wait-for-big-blind preference. The test builds a repository holding one
 * real-money cash table and registers a context for it through TableContextManager with the
 * preference switched on. It then runs WinnerAction on a reservation response for that table and
 * reads the first message the dispatcher captured.
 */
package table;

import static org.junit.Assert.assertEquals;

import app.client2.ClientSettings;
import app.game.action.WinnerAction;
import app.job.SessionId;
import app.prefs3.Preferences;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.tablerequest.TableRequestSender;
import clock.SystemClock;
import credits.MonetaryType;
import events.DirectMessageDispatcher;
import java.util.ArrayList;
import java.util.List;
import messaging.Message2;
import messaging.MessageHandler;
import org.junit.Test;
import poker.messages.ReserveChipsResponse;
import poker.messages2.ReserveCode;
import poker.request.SitInRequest;
import sessionmessage.DataMessage;

/**
 * The player's saved wait-for-big-blind choice goes with the sit-in that follows a buy-in.
 */
public class WaitForBigBlindTest {

    @Test
    public void theSitInAfterABuyInWaitsForTheBigBlindWhenThePlayerChoseTo() {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        TournamentSettings cash = registry.createCashTable(9L);
        cash.setMonetaryType(MonetaryType.REAL_MONEY);
        Table table = cash.addTable(9L);
        Preferences preferences = new Preferences();
        preferences.setWaitForBigBlind(true);
        // The preferences reach table 9 only through this context, and the reservation response
        // further down names the same table by its session id.
        new TableContextManager(null, registry, null, null, null, preferences, null, null).createContext(table);
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        final List sent = new ArrayList();
        // Every message the request sender puts on the bus lands in the sent list, in the order it
        // was sent.
        bus.addHandler(new MessageHandler() {
            public void handle(Message2 message) {
                sent.add(message);
            }
        });
        ReserveChipsResponse bought = new ReserveChipsResponse(SessionId.forTable(9L));
        bought.result = new ReserveCode(0);

        new WinnerAction(bought, registry, new TableRequestSender(registry, bus)).perform();

        // The sit-in is expected to be the first message sent, and its request is unwrapped from
        // the DataMessage envelope.
        SitInRequest sitIn = (SitInRequest) ((DataMessage) sent.get(0)).getData();
        assertEquals(Boolean.TRUE, sitIn.waitForBigBlind);
    }
}
