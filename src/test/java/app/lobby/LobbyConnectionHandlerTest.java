/*
 * Runs the lobby side of a GFP session against a local StandinServer: each test gets a fresh
 * client, wires the lobby application to it and logs in as player1, then disconnects afterwards.
 * Callbacks from ApplicationFactory's application reach RecordingListener, which queues them for
 * the tests to poll with a timeout. One test instead builds a PokerApplication by hand with a
 * recording ProxyRegistry to see which filter ids a login without a country joins with.
 */
package app.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.lobby.listener.LobbyEventListener;
import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.LobbyErrorCode;
import app.lobby2.LobbyRequests;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerCallback;
import app.model.ServerInfo;
import app.protocol.types.MessageTypes;
import app.gamecontainer.ContainerInfoManager;
import app.lobby4.LobbyId;
import app.session.ApplicationFactory;
import app.session.PokerApplication;
import app.session.ProxyRegistry;
import clock.OffsetClock;
import clock.SystemClock;
import events.DirectMessageDispatcher;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import logging.nop.NopLoggerFactory;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.server.StandinLogin;
import standin.server.StandinServer;

/**
 * The lobby side of the GFP session (the "poker" service the bootstrap opens through
 * ApplicationFactory) against the stand-in game server: meta data, lobby join and a query interest.
 */
public class LobbyConnectionHandlerTest {
	private static StandinServer server;
	private GfpClient client;
	private ServerCallback lobby;
	/**
	 * Filled by RecordingListener from the session's threads and read by the tests with a 10 s
	 * poll.
	 */
	private final BlockingQueue events = new LinkedBlockingQueue();

	@BeforeClass
	public static void startServer() throws Exception {
		// Set before the server starts and before any client is created in logIn.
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
		// The lobby callback and the RecordingListener are wired to the client before the login.
		lobby = ApplicationFactory.createApplication(client, new RecordingListener(), new NopLoggerFactory());
		StandinLogin.logIn(client, "player1", null);
	}

	@After
	public void logOut() {
		// Each test ends its session, so the next one starts from a new client.
		client.disconnect(DisconnectReason.LOGOUT);
	}

	@Test
	public void queriesMetaDataArrivesForTheLobbyAsked() throws Exception {
		lobby.onEndpoint(new Endpoint("poker5-lobby", "queries"));
		// The answer arrives as onData, queued as the endpoint and its payload.
		Object[] data = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertEquals("queries", ((Endpoint) data[0]).getKey());
		assertEquals("poker5-lobby", ((Endpoint) data[0]).getLobbyName());
		// The UTF-8 payload is parsed into filter ids mapped to their condition strings; filter 1
		// includes no limit.
		Map queries = PokerApplication.parseCountryFilters(new String((byte[]) data[1], "UTF-8"));
		assertTrue(Arrays.asList((String[]) queries.get(Integer.valueOf(1))).contains("bettingType=NO_LIMIT"));
	}

	/** A login whose properties name no country still joins the lobby, with the default country's filter. */
	@Test
	public void aLoginWithoutACountryStillJoinsTheLobby() throws Exception {
		final List joined = new ArrayList();
		// A ServerCallback that returns null for every call.
		ServerCallback none = (ServerCallback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {ServerCallback.class}, (proxy, method, args) -> null);
		DirectMessageDispatcher bus = new DirectMessageDispatcher();
		PokerApplication application = new PokerApplication(none, bus, bus, new ContainerInfoManager(none),
				new ProxyRegistry(null, null, bus) {
					public void connectLobby(LobbyId lobbyId, List filterIds) {
						joined.add(filterIds);
					}
				}, null, new OffsetClock(new SystemClock()), 0, null);

		// The empty property map means the login names no country.
		application.onConnected("token", 1001, "Player1", 0L, new HashMap());
		// NETWORK maps to 1 and cGB to 2, so the join carries [1, 2].
		application.onData(new Endpoint("poker5-lobby", "filters"), "NETWORK -> 1; cGB -> 2".getBytes("UTF-8"));

		// Exactly one join, with both ids.
		assertEquals(Arrays.asList(Arrays.asList(1, 2)), joined);
	}

	@Test
	public void unknownMetaDataKeyFails() throws Exception {
		lobby.onEndpoint(new Endpoint("poker5-lobby", "nothing"));
		// A failure arrives as onFailure, queued as the endpoint and the LobbyError.
		Object[] failure = (Object[]) events.poll(10, TimeUnit.SECONDS);
		assertEquals(LobbyError.META_DATA_DOES_NOT_EXIST, failure[1]);
	}

	@Test
	public void joinedLobbyAnswersAQueryInterestWithItsRows() throws Exception {
		final BlockingQueue updates = new LinkedBlockingQueue();
		List filterIds = Arrays.asList(new Integer[] {Integer.valueOf(1)});
		lobby.onLobbyJoin("poker5-lobby", filterIds, new LobbyEventListener() {
			public void handleRequest(LobbyRequests requests) {
				// Only TYPE_1011 and TYPE_2001 are asked for, so rows carry just those properties.
				requests.subscribe(1, 1, Arrays.asList(new PropertyId[] {MessageTypes.TYPE_1011, MessageTypes.TYPE_2001}),
						new LobbyUpdateListener() {
							public void onLobbyUpdate(int interest, List added, List removed, List updated) {
								// Rows and error codes share one queue; an error code would make
								// the List cast below fail.
								updates.add(added);
							}

							public void onLobbyError(int interest, LobbyErrorCode errorCode) {
								updates.add(errorCode);
							}
						});
			}

			public void handleError(LobbyErrorCode errorCode) {
				updates.add(errorCode);
			}

			public void onStart() {
			}

			public void onStop() {
			}
		});
		// poll returns null after 10 s, which would make the size check fail.
		List added = (List) updates.poll(10, TimeUnit.SECONDS);
		// Stand-in-Holdem and Stand-in-Holdem-Empty, the two hold'em tables at 0.05/0.10
		assertEquals(2, added.size());
		PropertySet row = (PropertySet) added.get(0);
		// The first row belongs to lobby 101.
		assertEquals(101, row.getLobby().getValue());
		assertEquals("Stand-in-Holdem", row.getProperty(MessageTypes.TYPE_1011).getStringValue());
		assertEquals(1, row.getProperty(MessageTypes.TYPE_2001).getLength());
		// TYPE_1006 was not asked for, so the row lacks it.
		assertTrue(!row.hasProperty(MessageTypes.TYPE_1006));
	}

	/**
	 * Queues data, failures and errors as Object arrays for the tests; every other callback is
	 * ignored.
	 */
	private final class RecordingListener implements ConnectionListener {
		public void onData(Endpoint endpoint, byte[] payload) {
			events.add(new Object[] {endpoint, payload});
		}

		public void onFailure(Endpoint endpoint, LobbyError lobbyError) {
			events.add(new Object[] {endpoint, lobbyError});
		}

		public void onServerList(List serverInfos) {
		}

		public void onServerInfo(ServerInfo serverInfo) {
		}

		public void onError(Exception e) {
			events.add(new Object[] {e});
		}

		public void onMessage(long l, byte[] bytes) {
		}

		public void onContainerError(long gameId, ContainerError error) {
		}

		public void onStatus(ConnectionMessage s) {
		}
	}
}
