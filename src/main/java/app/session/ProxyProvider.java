/*
 * Creates the application object and the session proxies from one shared set of collaborators: the
 * client, ServerCallback, the inbound and outbound routers, the scheduler and the settings. The
 * constructor registers the supported protocol versions with the client. createApplication must
 * run first, because proxies created afterwards receive the stored application as their callback,
 * and most also receive it as a listener. Game, partition and waiting-list proxies are started
 * here before being returned; the other services are only constructed.
 */
package app.session;

import app.bugreport.ReportManager;
import app.client2.ClientSettings;
import app.gamecontainer.ContainerInfoManager;
import app.http2.HttpRequestDispatcher;
import app.job.GameType;
import app.job.SessionId;
import app.link.LinkFetchService;
import app.link.LinkServer;
import app.lobby4.LobbyId;
import app.messages.MessageFormatter;
import app.model.ServerCallback;
import clock.OffsetClock;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ServiceVersion;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import listener.CompositeListener;
import messaging.Messenger;
import registration.TournamentRegistrationService;
import sng.waitinglist.SngWaitingListSession;

public class ProxyProvider {

	private final GfpClient client;

	private final ServerCallback serverCallback;

	private final CompositeListener compositeListener;

	private final Messenger inboundRouter;

	private final Messenger outboundRouter;

	private final ScheduledExecutorService scheduler;

	private final ReportManager reportManager;

	private final MessageFormatter formatter;

	private final ClientSettings settings;

	private final LinkServer linkServer;

	private PokerApplication application;

	public ProxyProvider(GfpClient client, ServerCallback serverCallback, CompositeListener compositeListener, Messenger inboundRouter, Messenger outboundRouter, ScheduledExecutorService scheduler, ReportManager reportManager, MessageFormatter formatter, ClientSettings settings, LinkServer linkServer) {
		this.client = client;
		this.serverCallback = serverCallback;
		this.compositeListener = compositeListener;
		this.inboundRouter = inboundRouter;
		this.outboundRouter = outboundRouter;
		this.scheduler = scheduler;
		this.reportManager = reportManager;
		this.formatter = formatter;
		this.settings = settings;
		this.linkServer = linkServer;
		client.addProtocols(getSupportedVersions());
	}

	/**
	 * Each entry pairs a protocol name with a raw version string; createVersion keeps only the
	 * first two dot-separated parts.
	 */
	Collection getSupportedVersions() {
		List versions = new ArrayList();
		versions.add(createVersion("table", "2.1.build2_POKER3610_38"));
		versions.add(createVersion("tour", "2.16.0_152"));
		versions.add(createVersion("sng", "1.4.1_34"));
		versions.add(createVersion("POOL", "1.4.0_39"));
		
		versions.add(createVersion("TABLE_STROBE", "1.0.8_11"));
		versions.add(createVersion("TABLE_LEGACY", "0.1"));
		return versions;
	}

	/**
	 * Splits on literal dots and parses the first two parts, so 1.4.1_34 gives major 1 and minor
	 * 4, 0.1 gives 0 and 1, and any text after the second dot is ignored. A string with no dot, or
	 * a non-numeric first or second part, throws.
	 */
	ServiceVersion createVersion(String name, String raw) {
		String[] parsed = raw.split("[.]");
		int major = Integer.valueOf(parsed[0]).intValue();
		int minor = Integer.valueOf(parsed[1]).intValue();
		return new ServiceVersion(name, major, minor);
	}

	public PokerApplication createApplication(ProxyRegistry registry, OffsetClock clock, ContainerInfoManager containerInfoManager) {
		BaseSessionConnector connector;
		// LoginHandler is used only when dialog mode is on and tokens are off; every other
		// combination uses LoginSessionConnector.
		if (settings.isDialogMode() && !settings.getTokenEnabled()) {
			connector = new LoginHandler(client);
		} else {
			connector = new LoginSessionConnector(client);
		}
		// Stored for the factory methods below, which pass it to each new proxy; the application
		// is also added to the composite listener.
		this.application = new PokerApplication(serverCallback, inboundRouter, outboundRouter, containerInfoManager, registry, reportManager, clock, settings.getOperatorId(), connector);
		compositeListener.addListener(application);
		return application;
	}

	public LobbyProxy createLobbyProxy(LobbyId lobbyId2, List sessions) {
		return new LobbyProxy(lobbyId2, sessions, serverCallback, inboundRouter, outboundRouter, application);
	}

	/**
	 * Returned already started; the caller still has to connect it, as ProxyRegistry.connectGame
	 * does.
	 */
	public ConnectableGame createConnectableGame(long tableId, GameType gameType, ProxyListener listener) {
		GameProxy game = new GameProxy(tableId, serverCallback, gameType, inboundRouter, outboundRouter, listener, application);
		start(game);
		return game;
	}

	/**
	 * Adds the application as a listener before onStart, so it is registered from the proxy's
	 * start on.
	 */
	private void start(AbstractGameProxy game) {
		game.addListener(application);
		game.onStart();
	}

	/**
	 * Same start sequence as start, done inline for the partition proxy; connectToPartition is
	 * left to the caller.
	 */
	public PartitionProxy createPartitionProxy(long partitionId, ProxyListener listener) {
		PartitionProxy proxy = new PartitionProxy(partitionId, serverCallback, inboundRouter, outboundRouter, listener, application);
		proxy.addListener(application);
		proxy.onStart();
		return proxy;
	}

	public SngWaitingListSession createWaitingListSession(ProxyListener listener, SessionId session) {
		SngWaitingListSession waitingListProxy = new SngWaitingListSession(inboundRouter, outboundRouter, listener, serverCallback, session);
		waitingListProxy.addListener(application);
		waitingListProxy.onStart();
		return waitingListProxy;
	}

	/**
	 * Built in two steps because the HttpRequestDispatcher takes the sender itself, and the sender
	 * then needs that dispatcher as its response factory.
	 */
	public GameSession createRequestSender() {
		ServerRequestSender proxy = new ServerRequestSender(null, inboundRouter);
		proxy.setResponseFactory(new HttpRequestDispatcher(client, proxy));
		return proxy;
	}

	public GameSession createTicketProxy() {
		return new TicketNotificationProxy(client, inboundRouter);
	}

	public TournamentRegistrationService createTournamentRegistration() {
		return new TournamentRegistrationService(client, inboundRouter, formatter, settings);
	}

	public GameSession createLinkFetch() {
		return new LinkFetchService(inboundRouter, scheduler, linkServer);
	}

}
