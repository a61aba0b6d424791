package app.reauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import app.session2.AuthenticationInfoBuilder;
import app.token.TokenCallback;
import app.token.TokenServiceConfigImpl;
import app.token.TokenServiceProxy;
import http.AsyncWebService;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import security.SecureString;
import standin.server.StandinServer;
import ui.dispatch.ListenerDispatcher;

/**
 * The client lock: the password typed on the lock screen is checked by the stand-in's token service
 * against the session's token (function=reAuthenticate), as the bootstrap wires it.
 */
public class ReauthClientTest {
	private static StandinServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The token service URL below is built from getHttpPort rather than a fixed number.
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void onlyTheTokenHoldersPasswordUnlocks() throws Exception {
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		ClientSettings settings = new ClientSettings();
		settings.setTokenEnabled(true);
		settings.setTokenServiceUrl("http://127.0.0.1:" + server.getHttpPort() + "/tokenservice");
		TokenServiceConfigImpl tokenService = new TokenServiceConfigImpl(settings, null);
		// Holds up to ten results. Because it is shared, each poll below takes results in the
		// order the callbacks add them.
		BlockingQueue outcomes = new ArrayBlockingQueue(10);
		TokenServiceProxy.create(executor, tokenService).requestToken("player1", password("secret"), new TokenCallback() {
			public void onToken(String token) {
				outcomes.add(token);
			}

			public void onFailure() {
				outcomes.add("no token");
			}
		});
		AuthenticationInfoBuilder session = new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings);
		// Waits up to 10 seconds for the token. If onFailure ran, the string "no token" is set as
		// the token, and the later unlock is expected to fail.
		session.setToken((String) outcomes.poll(10, TimeUnit.SECONDS));

		ClientLock lock = new ClientLock(3, new ReauthClient(session, tokenService,
				new ListenerDispatcher(new AsyncWebService(executor, 10000))));
		// The lock is engaged first, so isLocked reflects only what each reauthentication does to
		// it.
		lock.lock();
		lock.reauthenticate(password("guess"), new Outcome(outcomes));
		assertEquals("failure", outcomes.poll(10, TimeUnit.SECONDS));
		assertTrue(lock.isLocked());

		lock.reauthenticate(password("secret"), new Outcome(outcomes));
		assertEquals("success", outcomes.poll(10, TimeUnit.SECONDS));
		assertFalse(lock.isLocked());
		executor.shutdown();
	}

	private static SecureString password(String text) {
		return new SecureString(text.toCharArray());
	}

	/**
	 * Turns each ReauthCallback outcome into a distinct string in the queue, so the assertions can
	 * tell success, failure and error apart.
	 */
	static final class Outcome implements ReauthCallback {
		final BlockingQueue outcomes;

		Outcome(BlockingQueue outcomes) {
			this.outcomes = outcomes;
		}

		public void onSuccess() {
			outcomes.add("success");
		}

		public void onFailure() {
			outcomes.add("failure");
		}

		public void onError() {
			outcomes.add("error");
		}
	}
}
