/*
 * Exercises HeartbeatComponent in two setups. The first builds it through HeartbeatFactory from
 * real settings, a token fetched from the token service, Links.xml and a LinkServerClient, all
 * pointed at a local StandinServer, then waits until the server has counted a heartbeat. The
 * second builds it directly with a recording Scheduler, a fixed LinkServer and a fixed
 * HeartbeatConfig, and checks on which thread the repeating heartbeat task gets started after a
 * state change made on another thread. Both tests dispose the component before asserting.
 */
package app.heartbeat;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.address.Address;
import app.address.Scheme;

import app.bootstrap.SchemeRegistry;
import app.busted.TicketPoller;
import app.client2.ClientSettings;
import app.link.LinkLoader;
import app.link.LinkResult;
import app.link.LinkServer;
import app.link.LinkServerClient;
import app.link.LinkUrlBuilder;
import app.link.StatusCode;
import app.login.LoginManager;
import app.net.ssl.HttpRequestFactory;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import app.session.states.MetadataRequestState;
import app.session2.AuthenticationInfoBuilder;
import app.table.PlayerInfo;
import app.token.TokenCallback;
import app.token.TokenServiceConfigImpl;
import app.token.TokenServiceProxy;
import app.wiring.HeartbeatFactory;
import events.DirectMessageDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.swing.Timer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import resources.ByteArrayResource;
import security.SecureString;
import standin.server.StandinServer;

/**
 * The heartbeat as the bootstrap builds it: its URL comes from the stand-in's link server (the
 * HEARTBEAT link), and once logged in it posts the session's token there.
 */
public class HeartbeatComponentTest {
	/**
	 * Shared by both tests and started once for the class; only the first test talks to it.
	 */
	private static StandinServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The test never assumes a port: every URL is built from getHttpPort on the running
		// server.
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void afterLoginTheHeartbeatPostsTheToken() throws Exception {
		String base = "http://127.0.0.1:" + server.getHttpPort();
		ClientSettings settings = new ClientSettings();
		settings.setHeartbeatEnabled(true);
		// A one-second interval lets several heartbeats fall inside the wait loop below, which
		// allows up to 10 s.
		settings.setHeartbeatSeconds(1);
		settings.setTokenEnabled(true);
		settings.setTokenServiceUrl(base + "/tokenservice");
		// Capacity one is enough for the single token the callback can deliver; it hands the token
		// from the executor's thread to the test thread.
		BlockingQueue tokens = new ArrayBlockingQueue(1);
		TokenServiceProxy.create(Executors.newSingleThreadScheduledExecutor(), new TokenServiceConfigImpl(settings, null))
				.requestToken("player2", new SecureString("secret".toCharArray()), new TokenCallback() {
					public void onToken(String token) {
						tokens.add(token);
					}

					// On failure nothing is queued, so the poll below times out after 10 s and the
					// session gets a null token.
					public void onFailure() {
					}
				});
		AuthenticationInfoBuilder session = new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings);
		// poll blocks until the callback has put the token, or returns null after 10 seconds.
		session.setToken((String) tokens.poll(10, TimeUnit.SECONDS));
		LoginManager login = new LoginManager(null, null, settings, session, new PlayerInfo(null), message -> {});

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		// Links.xml is read from the test classpath into memory so its URLs can be rewritten
		// before loading.
		try (InputStream in = HeartbeatComponentTest.class.getResourceAsStream("/davinciconfig/Links.xml")) {
			in.transferTo(xml);
		}
		LinkLoader links = new LinkLoader();
		links.load(new ByteArrayResource(xml.toString("UTF-8").replace("http://127.0.0.1:4712", base).getBytes("UTF-8")),
				null, Locale.UK, null);
		LinkServerClient linkServer = new LinkServerClient(links, new HttpRequestFactory(false),
				SchemeRegistry.getInstance(), new LinkUrlBuilder(login, "JPC5", Locale.UK, 0, false, false, false));

		// the link lookup runs at once here; its answer and the login below reach the heartbeat on
		// Swing timers, in this order
		HeartbeatComponent heartbeat = HeartbeatFactory.createHeartbeat(login, linkServer, settings, Runnable::run);
		TicketPoller tickets = new TicketPoller(600000, new DirectMessageDispatcher());
		// A one-shot Swing timer moves the login to MetadataRequestState 100 ms later, which is
		// the logged-in state this test relies on.
		Timer loggedIn = new Timer(100, e -> login.setState(new MetadataRequestState(login, tickets)));
		loggedIn.setRepeats(false);
		loggedIn.start();

		// Waits at most 100 × 100 ms = 10 s, leaving the loop as soon as the server has counted
		// one heartbeat.
		for (int i = 0; i < 100 && server.heartbeats() == 0; i++) {
			Thread.sleep(100);
		}
		// Disposed before the assertion so the heartbeat stops even when the assertion fails.
		heartbeat.dispose();
		assertTrue("no heartbeat with the token", server.heartbeats() > 0);
	}

	@Test
	public void aLoginOnAnotherThreadReachesTheStateMachineOnTheSchedulersThread() throws Exception {
		// A single thread plays the scheduler's thread; tasks handed to it run one after another
		// in submission order.
		ExecutorService schedulerThread = Executors.newSingleThreadExecutor();
		// Copy-on-write because scheduleRepeating may be called from any thread while the test
		// reads the list afterwards.
		List timersStartedOn = new CopyOnWriteArrayList();
		Scheduler scheduler = new Scheduler() {
			// Records the thread each repeating task is started on and hands back a ScheduledTask
			// that does nothing.
			public ScheduledTask scheduleRepeating(long delay, Runnable action) {
				timersStartedOn.add(Thread.currentThread());
				return () -> { };
			}

			public ScheduledTask scheduleOnce(long delay, Runnable action) {
				// The delay is ignored: the action is queued on the scheduler thread at once.
				schedulerThread.execute(action);
				return () -> { };
			}
		};
		LinkServer linkServer = new LinkServer() {
			public LinkResult fetch(String linkId) throws java.io.IOException {
				// Every lookup answers SUCCESS with the same fixed heartbeat address, whatever
				// link id is asked.
				return new LinkResult(new Address(Scheme.NONE, "http://127.0.0.1:1/heartbeat"), StatusCode.SUCCESS);
			}

			public LinkResult fetch(String linkId, params.ClientSettings clientParams) throws java.io.IOException {
				return fetch(linkId);
			}

			public LinkResult query(String host, String query, int timeoutMS) throws java.io.IOException {
				return fetch(query);
			}
		};
		HeartbeatConfig config = new HeartbeatConfig() {
			public int linkLookupIntervalMs() { return 1000; }
			public int heartbeatIntervalMs() { return 1000; }
			public int timeoutMs() { return 1000; }
			public boolean isEnabled() { return true; }
			public boolean doNotValidateCerts() { return false; }
			public String linkLookupKey() { return "HEARTBEAT"; }
			public String token() { return "token"; }
		};
		LoginManager login = new LoginManager(null, null, new ClientSettings(), null, new PlayerInfo(null), message -> {});
		HeartbeatComponent heartbeat = new HeartbeatComponent(login, scheduler, Runnable::run, linkServer, config);
		// Captures the scheduler thread itself so it can be compared by identity at the end.
		Thread scheduling = schedulerThread.submit(Thread::currentThread).get();

		// The state change is made on the test thread, not on the scheduler thread.
		login.setState(new MetadataRequestState(login, new TicketPoller(600000, new DirectMessageDispatcher())));
		// Waiting on an empty task drains the single-thread executor, so every action queued by
		// scheduleOnce before it has finished.
		schedulerThread.submit(() -> { }).get();
		heartbeat.dispose();
		schedulerThread.shutdown();

		// Only the most recent repeating start is checked; an empty list would make get throw
		// instead of failing the assertion.
		assertSame("heartbeat timer started off the scheduler's thread", scheduling,
				timersStartedOn.get(timersStartedOn.size() - 1));
	}
}
