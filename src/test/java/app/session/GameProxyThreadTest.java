package app.session;

import static org.junit.Assert.assertEquals;

import app.job.GameType;
import app.job.SessionId;
import app.model.ServerCallback;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import events.DirectMessageDispatcher;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import messaging.MessageFilter;
import messaging.StartStopListener;
import org.junit.Test;
import poker.messages.GameStateIndication;
import poker.request.GameStateRequest;
import sessionmessage.DataMessage;
import standin.server.StandinLogin;
import standin.server.StandinServer;

/**
 * A table's game session, joined to its game container as the session joins it: the table's
 * messages reach their handlers on the Swing thread, where the table's window is used too.
 */
public class GameProxyThreadTest {

    @Test
    public void aTablesMessagesAreHandledOnTheSwingThread() throws Exception {
        System.setProperty("gc.use.plain.socket", "true");
        StandinServer server = StandinServer.start(0, false);
        GfpClient client = StandinLogin.createClient(server);
        ServerCallback lobby = StandinLogin.createApplication(client);
        StandinLogin.logIn(client, "player1", null);
        final BlockingQueue onSwingThread = new LinkedBlockingQueue();
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        // The filter covers every table session; for each GameStateIndication the handler records
        // whether it ran on the event dispatch thread.
        bus.register(new MessageFilter(SessionId.forTables()), new StartStopListener() {
            public void handle(GameStateIndication state) {
                onSwingThread.add(SwingUtilities.isEventDispatchThread());
            }
        });
        GameProxy table = new GameProxy(101L, lobby, GameType.TEXAS_HOLDEM, bus, bus, new LogoutController(bus, bus), null);
        table.onStart();
        table.connect();
        // Polls up to 100 times at 100 ms, about 10 seconds, and then carries on whether or not
        // the proxy connected. If it never connects, the poll below times out with null and the
        // assertion fails.
        for (int i = 0; i < 100 && !table.isConnected(); i++) {
            Thread.sleep(100);
        }

        bus.send(SessionId.forTable(101L), new DataMessage(new GameStateRequest()));
        // poll returns null after 10 seconds without a reply, and a false entry means the handler
        // ran off the Swing thread; either one fails the test.
        assertEquals(Boolean.TRUE, onSwingThread.poll(10, TimeUnit.SECONDS));
        client.disconnect(DisconnectReason.LOGOUT);
        server.stop();
    }
}
