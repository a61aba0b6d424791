/*
 * Starts a chat host before each test and stops it afterwards, logging out of any chat connection
 * first. The test builds a chat connection from the host's settings, connects with a callback that
 * records successes and failures on two semaphores, then logs in twice as the same player, first
 * with one token and then with another.
 */
package openfire;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.logging.Log;
import app.logging.LoggerAdapter;
import app.net.connection.ConnectionFactoryImpl;
import chat.ChatConnection;
import chat.LoginCallback;
import jabber.connection.PropertiesConnectionSettings;
import jabber.connection.StandinChatHost;
import jabber.connection.XmppConnectionProvider;

/**
 * The chat login against the stand-in chat host (prosody): a login with the new token a game login
 * got after the server refused the old one (server restart) signs in to chat again.
 */
public class OpenFireChatConnectionTest {
	private StandinChatHost host;
	private ChatConnection chat;

	@Before
	public void startHost() throws Exception {
		// start makes a JUnit assumption, so where the host is not installed the test is skipped
		// rather than failed.
		host = StandinChatHost.start();
	}

	@After
	public void stopHost() {
		// Still null if the test stopped before the connection was built.
		if (chat != null) {
			chat.logout();
		}
		if (host != null) {
			host.stop();
		}
	}

	@Test
	public void aNewTokenSignsInToChatAgain() throws Exception {
		chat = (ChatConnection) new XmppConnectionProvider(new PropertiesConnectionSettings(host.settings()),
				new LoggerAdapter(Log.getInstance())).execute(new ConnectionFactoryImpl(Executors.newSingleThreadExecutor()));
		final Semaphore loggedIn = new Semaphore(0);
		final Semaphore failed = new Semaphore(0);
		chat.connect(new LoginCallback() {
			public void onSuccess() {
				// Each success adds one permit, so each tryAcquire below waits for exactly one
				// more login.
				loggedIn.release();
			}

			public void onFailure() {
				failed.release();
			}
		});
		chat.login(1001, 4711, "token", "Player1");
		assertTrue("no chat login", loggedIn.tryAcquire(10, TimeUnit.SECONDS));

		chat.login(1001, 4711, "new-token", "Player1");
		assertTrue("no chat login with the new token", loggedIn.tryAcquire(20, TimeUnit.SECONDS));
		// A failure during either login would have left a permit here.
		assertTrue("chat login failed", failed.availablePermits() == 0);
	}
}
