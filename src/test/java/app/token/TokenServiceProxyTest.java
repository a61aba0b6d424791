package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import security.SecureString;
import standin.server.StandinServer;

/**
 * PIN/token login: the login dialog's user name and password go to the stand-in's token service.
 */
public class TokenServiceProxyTest {
	private static StandinServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server take a free port; the test reads the real one back with
		// getHttpPort.
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void theTokenServiceIssuesATokenForTheRightPasswordOnly() throws Exception {
		ClientSettings settings = new ClientSettings();
		settings.setTokenEnabled(true);
		settings.setTokenServiceUrl("http://127.0.0.1:" + server.getHttpPort() + "/tokenservice");
		// The single-thread scheduled executor is where the provider runs its requests, separate
		// from the test thread.
		TokenProvider provider = TokenServiceProxy.create(Executors.newSingleThreadScheduledExecutor(),
				new TokenServiceConfigImpl(settings, null));
		assertTrue(provider.isAvailable());

		Answer right = new Answer();
		provider.requestToken("player1", new SecureString("secret".toCharArray()), right);
		// requestToken returns before the answer arrives, so the test waits up to 10 seconds for
		// either callback.
		assertTrue(right.done.await(10, TimeUnit.SECONDS));
		assertNotNull(right.token);
		assertTrue(right.token.length() > 0);

		Answer wrong = new Answer();
		provider.requestToken("player1", new SecureString("guess".toCharArray()), wrong);
		assertTrue(wrong.done.await(10, TimeUnit.SECONDS));
		// A wrong password ends in onFailure, so no token is ever set.
		assertEquals(null, wrong.token);
		assertTrue(wrong.failed);
	}

	/**
	 * Either callback counts the latch down once. The fields are volatile because the callbacks
	 * run on another thread, and they are written before countDown so that the waiting test sees
	 * them.
	 */
	static final class Answer implements TokenCallback {
		final CountDownLatch done = new CountDownLatch(1);
		volatile String token;
		volatile boolean failed;

		public void onToken(String token) {
			this.token = token;
			done.countDown();
		}

		public void onFailure() {
			failed = true;
			done.countDown();
		}
	}
}
