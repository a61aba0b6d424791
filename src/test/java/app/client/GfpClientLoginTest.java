package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import com.melvanix.gfp.client.GfpClientListener;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import logging.noop.NoOpLoggerProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.server.StandinServer;

/**
 * Logs the client in over a plain GFP socket against the stand-in game server.
 */
public class GfpClientLoginTest {
	private static StandinServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Set before the server and any client are created.
		System.setProperty("gc.use.plain.socket", "true");
		// The client connects to whatever port getPort reports, not to a fixed one.
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void credentialsLoginOpensTheSessionAndTokenReconnectResumesIt() throws Exception {
		com.melvanix.gfp.client.GfpClient client = GFPClientFactoryDelegate.createClient(
				new InetSocketAddress("127.0.0.1", server.getPort()), new NoOpLoggerProvider());
		Listener login = new Listener();
		// Credentials login; the assertions below expect player id 1001, nick "Player1" and
		// country "GB" from the server.
		client.connectWithToken("player1", "secret", "client-id", "client-key", 1, null, login);
		assertTrue("no login reply", login.done.await(10, TimeUnit.SECONDS));
		assertEquals(1001, login.playerId);
		assertEquals("Player1", login.nick);
		// The token from this login is kept for the reconnect below.
		assertNotNull(login.token);
		assertEquals("GB", login.properties.get("country"));

		client.disconnect(DisconnectReason.LOGOUT);
		// Gives the logout time to go through before the same client reconnects.
		Thread.sleep(200);
		Listener reconnect = new Listener();
		// Reconnects with the saved token and no password; getting id 1001 back shows the same
		// player's session resumed.
		client.reconnect(login.token, "client", "build", 1, null, reconnect);
		assertTrue("no reconnect reply", reconnect.done.await(10, TimeUnit.SECONDS));
		assertEquals(1001, reconnect.playerId);
		client.disconnect(DisconnectReason.LOGOUT);
	}

	@Test
	public void wrongPasswordIsRefusedAsInvalidCredentials() throws Exception {
		com.melvanix.gfp.client.GfpClient client = GFPClientFactoryDelegate.createClient(
				new InetSocketAddress("127.0.0.1", server.getPort()), new NoOpLoggerProvider());
		Listener login = new Listener();
		client.connectWithToken("player1", "wrong", "client-id", "client-key", 1, null, login);
		assertTrue("no login reply", login.done.await(10, TimeUnit.SECONDS));
		// The error comes from onError, which also released the latch.
		assertEquals(ErrorCode.INVALID_CREDENTIALS, login.error);
	}

	/**
	 * Fields are written by the client's callbacks and read by the test after done is released.
	 */
	static final class Listener implements GfpClientListener {
		/**
		 * One count: the first of onConnected or onError releases the waiting test.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		volatile int playerId;
		volatile String nick;
		volatile String token;
		volatile Map properties;
		volatile ErrorCode error;

		public void onConnected(String token, int playerId, String nick, long serverTime, Map properties) {
			this.token = token;
			this.playerId = playerId;
			this.nick = nick;
			this.properties = properties;
			done.countDown();
		}

		public void onError(ErrorCode errorCode) {
			error = errorCode;
			done.countDown();
		}

		/**
		 * Pong, warning and fatal callbacks leave the latch alone, so a fatal error surfaces only
		 * as the ten-second timeout.
		 */
		public void onPong(long remainingTime) {
		}

		public void onWarning(ErrorCode errorCode) {
		}

		public void onFatal(ErrorCode errorCode) {
		}
	}
}
