/*
 * Starts a StandinServer, logs player1 in with a real GfpClient, and joins a StrobeGameContainer
 * for table 101. The test then disconnects the client and waits for the container's ProxyListener
 * to report onMessageReceived, which the test treats as the hand stopping. The join is polled for
 * about 10 seconds and the stop is awaited for 5 seconds.
 */
package strobe;

import static org.junit.Assert.assertTrue;

import app.game2.GameSessionKey;
import app.job.GameType;
import app.job.SessionId;
import app.model.ServerCallback;
import app.session.GameSession;
import app.session.ProxyListener;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import events.DirectMessageDispatcher;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import standin.server.StandinLogin;
import standin.server.StandinServer;

/**
 * A fast-fold hand's game container, joined as the session joins it, when the connection to the
 * game server ends: the hand is dropped once (its proxy stops), so the end reaches the session's
 * other containers too.
 */
public class LostHandContainerTest {

    @Test
    public void theEndOfTheConnectionStopsTheHandOnce() throws Exception {
        // Set before the server and client are created, so the setting is in place when they open
        // their sockets.
        System.setProperty("gc.use.plain.socket", "true");
        StandinServer server = StandinServer.start(0, false);
        GfpClient client = StandinLogin.createClient(server);
        ServerCallback lobby = StandinLogin.createApplication(client);
        StandinLogin.logIn(client, "player1", null);
        // Counted down by the listener's onMessageReceived; the test waits on this latch after the
        // disconnect.
        final CountDownLatch stopped = new CountDownLatch(1);
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        // The container uses the logged-in ServerCallback, and its table connection uses the same
        // id, 101, as the hand.
        StrobeGameContainer hand = new StrobeGameContainer(new GameSessionKey(301, "301001"), 101L, lobby,
                GameType.TEXAS_HOLDEM, bus, bus, new ProxyListener() {
                    public void onMessageSent(GameSession session) {
                    }

                    public void onMessageReceived(GameSession session) {
                        stopped.countDown();
                    }
                }, null, new StrobeTableConnection(SessionId.forTable(101L)));
        hand.connect();
        // Polls up to 100 times, 100 ms apart, so the join gets about 10 seconds.
        for (int i = 0; i < 100 && !hand.isConnected(); i++) {
            Thread.sleep(100);
        }
        assertTrue("hand not joined", hand.isConnected());

        // A logout ends the client's connection, which the joined hand depends on.
        client.disconnect(DisconnectReason.LOGOUT);
        assertTrue("hand not stopped", stopped.await(5, TimeUnit.SECONDS));
        server.stop();
    }
}
