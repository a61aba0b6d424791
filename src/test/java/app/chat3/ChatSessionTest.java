package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.logging.Log;
import app.logging.LoggerAdapter;
import app.messages.IdentityMessageFormatter;
import app.messages.LocalizationKey;
import app.net.connection.ConnectionFactoryImpl;
import chat.ChatConnection;
import chat.LoginCallback;
import chat.display.LimitedChatListModel;
import clock.SystemClock;
import delegate.DelegatingChatConnection;
import jabber.connection.PropertiesConnectionSettings;
import jabber.connection.StandinChatHost;
import jabber.connection.XmppConnectionProvider;
import throttle.PolitenessLimiter;
import throttle.PolitenessSettings;

/**
 * The table chat against the stand-in chat host (prosody): after the chat login the session joins
 * the table's room, what is sent comes back into its list, and the fourth quick message is held by
 * the anti-spam limiter (the table defaults: max 12000, threshold 10000, cost 1000).
 */
public class ChatSessionTest {
	private StandinChatHost host;

	@Before
	public void startHost() throws Exception {
		host = StandinChatHost.start();
	}

	@After
	public void stopHost() {
		host.stop();
	}

	@Test
	public void messagesComeBackFromTheTableRoomUntilTheLimiterHoldsThem() throws Exception {
		ChatConnection chat = (ChatConnection) new XmppConnectionProvider(
				new PropertiesConnectionSettings(host.settings()), new LoggerAdapter(Log.getInstance()))
				.execute(new ConnectionFactoryImpl(Executors.newSingleThreadExecutor()));
		final CountDownLatch loggedIn = new CountDownLatch(1);
		chat.connect(new LoginCallback() {
			public void onSuccess() {
				loggedIn.countDown();
			}

			public void onFailure() {
			}
		});
		chat.login(1001, 4711, "token", "Player1");
		assertTrue("no chat login", loggedIn.await(10, TimeUnit.SECONDS));

		LimitedChatListModel output = new LimitedChatListModel(50);
		ChatSession session = new ChatSession(new DelegatingChatConnection(chat, Collections.singletonList(
				new PolitenessLimiter(new SystemClock(), new PolitenessSettings(12000, 10000, 1000),
						new LoggerAdapter(Log.getInstance())))),
				new IdentityMessageFormatter(), output, new ChatMessageConverter("System"));
		final Semaphore events = new Semaphore(0);
		session.setListener(new ChatViewListener() {
			public void onChatStarted() {
				events.release();
			}

			public void onChatStopped() {
			}

			public void onChatMessage() {
				events.release();
			}
		});
		session.start(ChatTagFormatter.gameTag("Stand-in-Holdem", false));
		assertTrue("room not joined", events.tryAcquire(10, TimeUnit.SECONDS));

		for (int i = 1; i <= 3; i++) {
			session.send("hello " + i);
		}
		assertTrue("messages not back", events.tryAcquire(3, 10, TimeUnit.SECONDS));
		assertEquals("Player1: hello 3", text(output, 2));
		session.send("hello 4");
		assertEquals("System: " + LocalizationKey.CHAT_NO_SPAM_MESSAGE.getKey(), text(output, 3));
		session.stop();
		chat.logout();
	}

	private static String text(LimitedChatListModel output, int index) {
		chat.display.ChatMessage message = (chat.display.ChatMessage) output.getElementAt(index);
		return message.getPrefix() + ": " + message.getText();
	}
}
