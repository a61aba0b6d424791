package standin.server;

import static org.junit.Assert.assertTrue;

import app.listener.ConnectionListener;
import app.model.ServerCallback;
import app.session.ApplicationFactory;
import app.session.LoginListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.GfpClientListener;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import logging.nop.NopLoggerFactory;
import logging.noop.NoOpLoggerProvider;

/**
 * For the tests that run the client's own GFP client against the stand-in game server: a client
 * for the server, and its login with the player's password.
 */
public final class StandinLogin {
	private StandinLogin() {
	}

	public static GfpClient createClient(StandinServer server) {
		return GFPClientFactoryDelegate.createClient(new InetSocketAddress("127.0.0.1", server.getPort()),
				new NoOpLoggerProvider());
	}

	/** The client's lobby and game containers on the connection, as the session builds them; connection events are dropped. */
	public static ServerCallback createApplication(GfpClient client) {
		return ApplicationFactory.createApplication(client, (ConnectionListener) Proxy.newProxyInstance(
				StandinLogin.class.getClassLoader(), new Class[] {ConnectionListener.class}, (p, m, a) -> null),
				new NopLoggerFactory());
	}

	/**
	 * Logs the player in and waits for it; the login's data goes to then first, where one is given.
	 */
	public static void logIn(GfpClient client, String player, final LoginListener then) throws InterruptedException {
		final CountDownLatch loggedIn = new CountDownLatch(1);
		client.connectWithToken(player, "secret", "client-id", "client-key", 1, null, new GfpClientListener() {
			public void onConnected(String token, int playerId, String nick, long serverTime, Map properties) {
				if (then != null) {
					then.onLoginSuccess(token, playerId, nick, serverTime, properties);
				}
				loggedIn.countDown();
			}

			public void onPong(long remainingTime) {
			}

			public void onError(ErrorCode errorCode) {
			}

			public void onWarning(ErrorCode errorCode) {
			}

			public void onFatal(ErrorCode errorCode) {
			}
		});
		assertTrue("not logged in", loggedIn.await(10, TimeUnit.SECONDS));
	}
}
