/*
 * Starts one game server for the whole class and logs a fresh client in before each test with the
 * registration service attached, then disconnects it afterwards. A recording bus puts every posted
 * message on one queue, and each test waits up to 10 seconds for the next one. The first test
 * registers for tournament 202 twice and expects a confirmation, then a refusal; the second feeds
 * a node notification straight into ScheduledRegistrationHandler and expects an outcome for the
 * same tournament.
 */
package registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.messages.MessageFormatter;
import app.messages.MessageKey;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.Node;
import java.io.ByteArrayInputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import message2.ChannelMessage;
import message2.NamedTournamentMessage;
import message2.SingleChannelMessage;
import messaging.Message2;
import messaging.MessageBus;
import messaging.MessageFilter;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.server.StandinLogin;
import standin.server.StandinServer;

/**
 * Registration for a scheduled tournament over the "pfs-reg" service against the stand-in game
 * server: the request is accepted, confirmed on the notification channel and checked.
 */
public class TournamentRegistrationServiceTest {
	/**
	 * Shared by all tests of the class; started once and stopped once.
	 */
	private static StandinServer server;
	private GfpClient client;
	private TournamentRegistrationService registration;
	/**
	 * Filled by RecordingBus from whichever thread posts; the blocking poll lets tests wait for
	 * replies that arrive on other threads.
	 */
	private final BlockingQueue posted = new LinkedBlockingQueue();

	@BeforeClass
	public static void startServer() throws Exception {
		System.setProperty("gc.use.plain.socket", "true");
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Before
	public void logIn() throws Exception {
		client = StandinLogin.createClient(server);
		registration = new TournamentRegistrationService(client, new RecordingBus(), new KeyFormatter(), new ClientSettings());
		StandinLogin.logIn(client, "player1", registration);
	}

	@After
	public void logOut() {
		client.disconnect(DisconnectReason.LOGOUT);
	}

	@Test
	public void aRegistrationIsConfirmedAndASecondOneIsRefusedAsAlreadyRegistered() throws Exception {
		registration.handleScheduledRegisterRequest(new NamedTournamentMessage("202", false, ""));
		// Waits up to 10 seconds; null means nothing was posted in time.
		SingleChannelMessage confirmed = (SingleChannelMessage) posted.poll(10, TimeUnit.SECONDS);
		assertNotNull("no confirmation", confirmed);
		assertEquals("202", confirmed.getTournamentKey().getKey());

		// The same key again, so the server sees a second registration for a tournament the player
		// has already joined.
		registration.handleScheduledRegisterRequest(new NamedTournamentMessage("202", false, ""));
		ChannelMessage refused = (ChannelMessage) posted.poll(10, TimeUnit.SECONDS);
		assertNotNull("no refusal", refused);
		assertTrue("already registered is the specific failure", refused.isActive());
	}

	@Test
	public void aNotificationFromANodeIsCheckedAndItsOutcomePosted() throws Exception {
		// The handler gets its own RecordingBus, but that bus posts to the same queue the test
		// polls.
		new ScheduledRegistrationHandler(client, new RecordingBus(), new KeyFormatter(), "")
				.onNodeMessage(new Node(1), new ByteArrayInputStream(new byte[] {0, 3, '2', '0', '2'}));
		ChannelMessage outcome = (ChannelMessage) posted.poll(10, TimeUnit.SECONDS);
		assertNotNull("no outcome", outcome);
		assertEquals("202", outcome.getTournamentKey().getKey());
	}

	private final class RecordingBus implements MessageBus {
		/**
		 * Both send overloads add to the same queue, so a test sees each message whatever filter
		 * it was sent with.
		 */
		public void send(Message2 message) {
			posted.add(message);
		}

		public void send(MessageFilter filter, Message2 message) {
			posted.add(message);
		}

		public boolean contains(SessionId session) {
			return false;
		}
	}

	/** Formats a text as its key, so that failure texts can be built without the language files. */
	private static final class KeyFormatter implements MessageFormatter {
		public String format(MessageKey key) {
			return String.valueOf(key);
		}

		/**
		 * The parameters are ignored, so every formatted text is just the key.
		 */
		public String format(MessageKey key, Object... params) {
			return String.valueOf(key);
		}

		public String formatPattern(String pattern, Object... params) {
			return pattern;
		}

		public boolean hasKey(MessageKey key) {
			return true;
		}
	}
}
