/*
 * Starts a chat host before each test and stops it after. Chat connections are logged in and
 * wrapped in ChatSessions that send through a PolitenessLimiter. Each session's listener releases
 * one semaphore permit when the chat starts and one per message, so the tests wait on permits with
 * timeouts instead of sleeping. Every connection goes into chats, so stopHost logs them all out
 * before stopping the host. The list-trimming test needs no host and uses only a
 * LimitedChatListModel under a JList.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JList;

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
import chat.display.ChatMessage;
import chat.display.LimitedChatListModel;
import chat.display.MessageStyle;
import clock.SystemClock;
import delegate.DelegatingChatConnection;
import jabber.connection.PropertiesConnectionSettings;
import jabber.connection.StandinChatHost;
import jabber.connection.XmppConnectionProvider;
import throttle.PolitenessLimiter;
import throttle.PolitenessSettings;

/**
 * The table chat against the stand-in chat host (prosody): after the chat login two players' sessions
 * join the table's room, what either sends shows in the list, and a player's fourth quick message is
 * held by the anti-spam limiter (the table's skin values: max 12000, threshold 10000, cost 1000).
 */
public class ChatSessionTest {
	private StandinChatHost host;
	/**
	 * Every connection opened by join, logged out in stopHost even if a test fails.
	 */
	private final List chats = new ArrayList();

	@Before
	public void startHost() throws Exception {
		host = StandinChatHost.start();
	}

	@After
	public void stopHost() {
		for (Object chat : chats) {
			((ChatConnection) chat).logout();
		}
		// Guards the case where StandinChatHost.start threw and host stayed null.
		if (host != null) {
			host.stop();
		}
	}

	@Test
	public void messagesComeBackFromTheTableRoomUntilTheLimiterHoldsThem() throws Exception {
		// Passing false gives the "-GA-R5-" form of the room tag shown in ChatTagFormatterTest.
		String room = ChatTagFormatter.gameTag("Stand-in-Holdem", false);
		LimitedChatListModel output1 = new LimitedChatListModel(50);
		// Counts player1's started and message events; it starts with no permits.
		Semaphore events1 = new Semaphore(0);
		ChatSession player1 = join(1001, "Player1", room, output1, events1);
		ChatSession player2 = join(1002, "Player2", room, new LimitedChatListModel(50), new Semaphore(0));

		player2.send("hello from 2");
		// Player2's line is the first entry in player1's list, so it is read at index 0.
		assertTrue("message not shown", events1.tryAcquire(10, TimeUnit.SECONDS));
		assertEquals("Player2: hello from 2", text(output1, 0));
		for (int i = 1; i <= 3; i++) {
			player1.send("hello " + i);
		}
		// Three permits, one per echoed own message; these fill indexes 1 to 3, so index 3 holds
		// "hello 3".
		assertTrue("messages not back", events1.tryAcquire(3, 10, TimeUnit.SECONDS));
		assertEquals("Player1: hello 3", text(output1, 3));
		// No permit is awaited here: the limiter's system line is expected at index 4 as soon as
		// send returns.
		player1.send("hello 4");
		assertEquals("System: " + LocalizationKey.CHAT_NO_SPAM_MESSAGE.getKey(), text(output1, 4));
		player1.stop();
		player2.stop();
	}

	/** A full list drops its older half, and the list's view keeps the message it had selected. */
	@Test
	public void aFullListDropsItsOlderHalfAndItsViewKeepsItsSelection() {
		LimitedChatListModel output = new LimitedChatListModel(4);
		JList view = new JList(output);
		for (int i = 0; i <= 4; i++) {
			// Before each add, the last row is selected. After "hello 0" to "hello 3" the list is
			// full with "hello 3" selected at index 3. Adding "hello 4" drops "hello 0" and "hello
			// 1", and the selection follows "hello 3" to index 1.
			view.setSelectedIndex(output.getSize() - 1);
			output.addMessage(new ChatMessage("Player1", "hello " + i, MessageStyle.DEFAULT_MESSAGE_STYLE));
		}
		assertEquals("Player1: hello 3", text(output, view.getSelectedIndex()));
	}

	/** Logs a player in to chat as the bootstrap does, and joins the room with a throttled session. */
	private ChatSession join(int playerId, String nick, String room, LimitedChatListModel output,
			final Semaphore events) throws Exception {
		ChatConnection chat = (ChatConnection) new XmppConnectionProvider(
				new PropertiesConnectionSettings(host.settings()), new LoggerAdapter(Log.getInstance()))
				.execute(new ConnectionFactoryImpl(Executors.newSingleThreadExecutor()));
		final CountDownLatch loggedIn = new CountDownLatch(1);
		// onFailure does nothing, so a failed login shows up only as the ten-second timeout at the
		// await below.
		chat.connect(new LoginCallback() {
			public void onSuccess() {
				loggedIn.countDown();
			}

			public void onFailure() {
			}
		});
		chat.login(playerId, 4711, "token", nick);
		// Added to chats before the await, so stopHost logs it out even when the login times out.
		chats.add(chat);
		assertTrue("no chat login", loggedIn.await(10, TimeUnit.SECONDS));

		// Each session gets one limiter with the skin values in a DelegatingChatConnection; the
		// converter's "System" becomes the prefix of limiter notices.
		ChatSession session = new ChatSession(new DelegatingChatConnection(chat, Collections.singletonList(
				new PolitenessLimiter(new SystemClock(), new PolitenessSettings(12000, 10000, 1000),
						new LoggerAdapter(Log.getInstance())))),
				new IdentityMessageFormatter(), output, new ChatMessageConverter("System"));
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
		session.start(room);
		// Uses up the onChatStarted permit, so later acquires count only messages.
		assertTrue("room not joined", events.tryAcquire(10, TimeUnit.SECONDS));
		return session;
	}

	private static String text(LimitedChatListModel output, int index) {
		chat.display.ChatMessage message = (chat.display.ChatMessage) output.getElementAt(index);
		// Joins the prefix and the text as "nick: text", for example "Player2: hello from 2".
		return message.getPrefix() + ": " + message.getText();
	}
}
