/*
 * Runs the talmetor wiring end to end against a chat host started before each test. Each login
 * builds an XMPP provider from the host's settings, a single-thread executor shared by the chat
 * connection and the talmetor tracker, and a repository whose table events are pushed into a
 * queue. Each login's source marks only that player's own id as a talmetor and gives it the table
 * id "player id minus 900". The tests poll those queues with a 10-second timeout for the listing,
 * the announcement and the table additions. All chat connections are logged out before the host
 * stops.
 */
package talmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TableEventType;
import app.logging.Log;
import app.logging.LoggerAdapter;
import app.net.connection.ConnectionFactoryImpl;
import app.table.TalmeTorRepository;
import chat.ChatConnection;
import jabber.connection.PropertiesConnectionSettings;
import jabber.connection.StandinChatHost;
import jabber.connection.XmppConnectionProvider;

/**
 * The talmetor queries as the bootstrap wires them, against the stand-in chat host, where Player2
 * (1002) is a star player: the state query after login lists him, his own query makes him active,
 * and it is announced to those logged in before.
 */
public class TalmeTorConnectionFactoryTest {
	private StandinChatHost host;
	/**
	 * Holds every connection that login opened, so that tearDown can log each one out and tests
	 * can reach them by login order.
	 */
	private final List chats = new ArrayList();

	@Before
	public void startHost() throws Exception {
		host = StandinChatHost.start();
	}

	@After
	public void stopHost() {
		// The logouts run before the host stops, while the host can still receive them.
		for (Object chat : chats) {
			((ChatConnection) chat).logout();
		}
		// host is null when start threw during setup, and JUnit still runs this teardown in that
		// case.
		if (host != null) {
			host.stop();
		}
	}

	@Test
	public void theStateQueryListsTheStarPlayerAndHisLoginIsAnnounced() throws Exception {
		BlockingQueue events1 = new LinkedBlockingQueue();
		TalmeTorListener player1 = login(1001, "Player1", events1);
		// poll returns null after 10 seconds without an event, and the following getMessage call
		// then fails the test.
		TableEvent listed = (TableEvent) events1.poll(10, TimeUnit.SECONDS);
		assertEquals("Player2", listed.getMessage());
		assertFalse(player1.isActive());

		// Player2's own events go to a queue that the test never reads.
		TalmeTorListener player2 = login(1002, "Player2", new LinkedBlockingQueue());
		TableEvent announced = (TableEvent) events1.poll(10, TimeUnit.SECONDS);
		assertEquals("PLAYER_ANNOUNCED Player2", announced.getType() + " " + announced.getMessage());
		// Activation happens asynchronously, so the test checks up to 100 times at 50 ms
		// intervals, about 5 seconds, before asserting.
		for (int i = 0; i < 100 && !player2.isActive(); i++) {
			Thread.sleep(50);
		}
		assertTrue(player2.isActive());
	}

	@Test
	public void theStarPlayersTableReachesTheOtherAfterBothLogInToChatAgain() throws Exception {
		BlockingQueue events1 = new LinkedBlockingQueue();
		login(1001, "Player1", events1);
		login(1002, "Player2", new LinkedBlockingQueue());
		// With both players logged in, Player1 must receive a TABLE_ADDED event; Player2's source
		// gives his table id as 1002 - 900 = 102.
		assertTableAdded(events1);
		// a game login's new token (a server restart) logs each in to chat again
		((ChatConnection) chats.get(0)).login(1001, 4711, "new-token", "Player1");
		// After Player1 alone logs in to chat again, a table addition must reach him once more.
		assertTableAdded(events1);
		((ChatConnection) chats.get(1)).login(1002, 4711, "new-token", "Player2");
		// Once Player2 logs in again as well, the table addition must arrive again.
		assertTableAdded(events1);
	}

	private void assertTableAdded(BlockingQueue events) throws InterruptedException {
		TableEvent event;
		// Skips events of other types until TABLE_ADDED arrives; a timed-out poll returns null,
		// which ends the loop and fails the assertion.
		do {
			event = (TableEvent) events.poll(10, TimeUnit.SECONDS);
		} while (event != null && event.getType() != TableEventType.TABLE_ADDED);
		assertNotNull("the star player's table did not come", event);
	}

	private TalmeTorListener login(final int playerId, String nick, final BlockingQueue events) {
		XmppConnectionProvider provider = new XmppConnectionProvider(
				new PropertiesConnectionSettings(host.settings()), new LoggerAdapter(Log.getInstance()));
		// One executor serves both the chat connection and the tracker factory, so their tasks run
		// one at a time in submission order.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		ChatConnection chat = (ChatConnection) provider.execute(new ConnectionFactoryImpl(executor));
		TalmeTorRepository repository = new TalmeTorRepository(null);
		repository.addListener(new TableEventListener() {
			public void onTableEvent(TableEvent event) {
				events.add(event);
			}
		});
		TalmeTorListener tracker = (TalmeTorListener) provider.execute(new TalmeTorConnectionFactory(executor,
				repository, new TalmeTorSource() {
					public boolean isTalmeTor(int id) {
						return id == playerId;
					}

					public Set getTableIds() {
						// For example, player 1001 gets table id 101 and player 1002 gets table id
						// 102.
						return Collections.singleton(Long.valueOf(playerId - 900));
					}
				}));
		chat.connect(tracker);
		chat.login(playerId, 4711, "token", nick);
		// The connection's index in this list is its login order, with 0 for the first login.
		chats.add(chat);
		return tracker;
	}
}
