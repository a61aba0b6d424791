/*
 * Builds and owns the game services in one constructor. The wiring follows a fixed order because
 * each later object takes earlier ones as arguments. Some services arrive through the constructor
 * and are only stored; the clock, scheduler, login manager, table registry, lobby manager, URL
 * builder, link server and handshake service are created here from them. Each getter returns the
 * same instance for the life of the object. onDispose calls shutdown, which disposes the
 * geolocator, shuts the report manager down and stops the clock, login timer, scheduler and
 * internal executor.
 */
package app.components;

import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.address.AddressParser;
import app.address.OpenHandler;
import app.bugreport.ReportManager;
import app.busted.TicketPoller;
import app.casino.CasinoTableManager;
import app.channel.MessageRegistry;
import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import app.events.ListenerGroup;
import app.events.ProcessListener;
import app.game.provider.GameRulesProvider;
import app.game.rules.LobbySubscriptions;
import app.game.rules.MapSource;
import app.game.rules.SubscriptionManager;
import app.handshake.HandshakeService;
import app.handshake.HandshakeServiceFactory;
import app.handshake.HandshakeUrlProvider;
import app.http.HttpService;
import app.job.Callback2;
import app.link.LinkLoader;
import app.link.LinkServer;
import app.link.LinkServerClient;
import app.link.LinkUrlBuilder;
import app.lobby4.LobbyListener;
import app.lobby4.LobbyListenerSet;
import app.login.LoginManager;
import app.logging.Log;
import app.logging.LoggerAdapter;
import app.messages.MessageFormatter;
import app.net.ssl.HttpRequestFactory;
import app.scheduler.api.Scheduler;
import app.scheduler.impl.QueueScheduler;
import app.session2.AuthenticationInfoBuilder;
import app.table.GameRepository;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.token.TokenProvider;
import uptime.ClockFactory;
import system.DefaultOsChecker;
import clock.OffsetClock;
import clock.StoppableClock;
import clock2.LoginAwareTimer;
import clock2.RemainingTimeSource;
import listener.CompositeListener;
import messaging.MessageSink;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameComponentImpl
        implements GameComponent {

    private final TicketPoller ticketPoller;
    private final LoginManager session;
    private final TableRegistry tableRegistry;
    private final GameRulesProvider gameRulesProvider;
    private final ReportManager reportManager;
    private final LobbySubscriptions lobbySubscriptions;
    private final MessageFormatter messageFormatter;
    private final LinkLoader linkLoader;
    private final ClientSettings clientSettings;
    private final OffsetClock offsetClock;
    private final MapSource preferences;
    private final Callback2 timer;
    private final LobbyListenerSet observers;
    private final ListenerGroup filters;
    private final OpenHandler networkMonitor;
    private final LoginAwareTimer loginTimer;
    /**
     * The clock built by ClockFactory. Both the scheduler and the offset clock take it, and
     * shutdown stops it.
     */
    private final StoppableClock transport;
    private final QueueScheduler scheduler;
    /**
     * A single-thread executor created by this object and handed only to the scheduler. It is not
     * the executor passed to the constructor, which goes to the handshake service instead.
     */
    private final ExecutorService executor;
    private final CompositeListener connectionListener;
    private final LobbyManager lobbyManager;
    private final MessageRegistry messageRegistry;
    private final ClientLock clientLock;
    private final GeoLocationService geoLocator;
    private final HttpService cache;
    private final CasinoTableManager casinoTableManager;
    private final TokenProvider tokenProvider;
    private final HandshakeService handshakeService;
    private final LinkServerClient linkServer;
    /**
     * One URL builder shared by the link server and the handshake service, so both build links
     * from the same login manager and settings.
     */
    private final LinkUrlBuilder subscriptions;

    /**
     * Parameter names do not match their roles: parent becomes the client settings, listeners the
     * message formatter, registry the report manager and codec the connection listener. The
     * executor parameter only reaches the handshake factory and is never shut down here. The
     * external and strict flags go only to the URL builder.
     */
    public GameComponentImpl(ClientSettings parent, MessageFormatter listeners, LinkLoader links,
                             MapSource preferences,
                             Callback2 timer, ReportManager registry,
                             OpenHandler networkMonitor,
                             CompositeListener codec,
                             MessageSink ticketSink, AuthenticationInfoBuilder authBuilder,
                             MessageRegistry messageRegistry, ClientLock clientLock,
                             GeoLocationService geoLocator, HttpService httpService, TokenProvider tokenProvider,
                             AddressParser addressParser, boolean external, Executor executor, boolean strict) {
        // clientSettings is assigned first because the ticket poller, table registry, login
        // manager, URL builder and request factory below all read it.
        this.clientSettings = parent;
        this.messageFormatter = listeners;
        this.linkLoader = links;
        this.preferences = preferences;
        this.timer = timer;
        this.networkMonitor = networkMonitor;
        this.connectionListener = codec;
        this.messageRegistry = messageRegistry;
        this.clientLock = clientLock;

        // The clock must exist before the scheduler and the offset clock, since both are
        // constructed on top of it.
        transport = new ClockFactory(new DefaultOsChecker(), new LoggerAdapter(Log.getInstance())).createClock();
        // shutdown ends this executor with shutdownNow, which interrupts running work and drops
        // queued tasks, so it is the last step there.
        this.executor = Executors.newSingleThreadExecutor();
        scheduler = new QueueScheduler(transport, this.executor);

        offsetClock = new OffsetClock(transport);
        Log.getInstance().isDebug(offsetClock);
        // The poll interval is read from the settings once, at construction, so later changes to
        // the settings do not reach the poller.
        ticketPoller = new TicketPoller(this.clientSettings.getPollIntervalMs(), ticketSink);
        this.reportManager = registry;
        // The subscription manager is created here, before the lobby manager, which takes it as an
        // argument.
        lobbySubscriptions = new SubscriptionManager();
        // getClientSettings() already works here because clientSettings was assigned at the top.
        tableRegistry = new GameRepository(this.reportManager, getClientSettings(), offsetClock);
        // Needs the player info from tableRegistry and the ticket poller, so it follows both.
        session = new LoginManager(
                this.reportManager, ticketPoller, this.clientSettings, authBuilder, tableRegistry.getPlayerInfo(), ticketSink);
        // The login-aware timer depends on both the offset clock and the login manager, so it can
        // only be built after both exist.
        loginTimer = new LoginAwareTimer(offsetClock, session);
        // The lobby manager must exist before its table manager is registered with tableRegistry and
        // with the player info below.
        lobbyManager = new LobbyManager(tableRegistry, this.reportManager, lobbySubscriptions);
        ((GameRepository) tableRegistry).setTableListener(lobbyManager.getTableManager());
        tableRegistry.getPlayerInfo().addListener(lobbyManager.getTableManager());
        // The rules provider wraps the lobby manager, so it must follow it.
        gameRulesProvider = new GameRulesProvider(lobbyManager);
        // Built after session, because the URL builder takes the login manager, and the link server
        // and the handshake service take the URL builder.
        subscriptions = new LinkUrlBuilder(session,
                this.clientSettings.getClientCode(), this.clientSettings.getLocale(), this.clientSettings.getOperatorId(), external,
                this.clientSettings.getUrlEncodingLinkServer(), strict);
        // The request factory takes the certificate-validation flag from the settings and is
        // passed only to the link server.
        HttpRequestFactory requestFactory = new HttpRequestFactory(this.clientSettings.getHttpsCertValidationDisabled());
        linkServer = new LinkServerClient(links, requestFactory, addressParser, subscriptions);
        HandshakeUrlProvider syncUrlProvider = new HandshakeUrlProvider(links, this.clientSettings);
        // The handshake service receives the constructor's executor, not this.executor, together
        // with the shared URL builder and the link server.
        handshakeService = new HandshakeServiceFactory(syncUrlProvider).createService(executor, subscriptions, linkServer);
        // Runs after tableRegistry exists, so the report manager gets its player info.
        this.reportManager.setContext(tableRegistry.getPlayerInfo());
        // Both listener collections start empty and grow only through the addListener and
        // removeListener methods below.
        observers = new LobbyListenerSet();
        filters = new ListenerGroup();
        this.geoLocator = geoLocator;
        this.cache = httpService;
        this.casinoTableManager = new CasinoTableManager();
        this.tokenProvider = tokenProvider;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LoginManager getSessionManager() {
        return session;
    }

    @Override
    public TableRegistry getTableRegistry() {
        return tableRegistry;
    }

    @Override
    public LobbyManager getLobbyManager() {
        return lobbyManager;
    }

    @Override
    public GameRulesProvider getGameRulesProvider() {
        return gameRulesProvider;
    }

    @Override
    public ReportManager getReportManager() {
        return reportManager;
    }

    @Override
    public LobbySubscriptions getLobbySubscriptions() {
        return lobbySubscriptions;
    }

    @Override
    public TicketPoller getTicketPoller() {
        return ticketPoller;
    }

    @Override
    public MessageFormatter getMessageFormatter() {
        return messageFormatter;
    }

    @Override
    public LinkLoader getLinkLoader() {
        return linkLoader;
    }

    @Override
    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    @Override
    public OffsetClock getOffsetClock() {
        return offsetClock;
    }

    @Override
    public RemainingTimeSource getLoginTimer() {
        return loginTimer;
    }

    @Override
    public MapSource getPreferences() {
        return preferences;
    }

    @Override
    public Callback2 getTimer() {
        return timer;
    }

    @Override
    public ClientLock getClientLock() {
        return clientLock;
    }

    @Override
    public LobbyListener getObservers() {
        return observers;
    }

    @Override
    public ProcessListener getFilters() {
        return filters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OpenHandler getNetworkMonitor() {
        return networkMonitor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CompositeListener getConnectionListener() {
        return connectionListener;
    }

    @Override
    public MessageRegistry getMessageRegistry() {
        return messageRegistry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GeoLocationService getGeoLocator() {
        return geoLocator;
    }

    @Override
    public CasinoTableManager getCasinoTableManager() {
        return casinoTableManager;
    }

    @Override
    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    @Override
    public HandshakeService getHandshakeService() {
        return handshakeService;
    }

    @Override
    public LinkServer getLinkServer() {
        return linkServer;
    }

    /**
     * Releases the resources of the application lifecycle.
     */
    public void shutdown() {
        // The scheduler is shut down before executor.shutdownNow, so the scheduler stops before
        // its thread is interrupted.
        geoLocator.dispose();

        reportManager.shutdown();

        transport.stop();

        loginTimer.close();

        scheduler.shutdown();

        executor.shutdownNow();
    }

    //LobbyListener

    @Override
    public void addListener(LobbyListener listener) {
        // Changes the same set that getObservers returns.
        observers.addListener(listener);
    }

    @Override
    public void removeListener(LobbyListener listener) {
        observers.removeListener(listener);
    }


    //ProcessListener

    @Override
    public void addListener(ProcessListener listener) {
        // Adds to the same group that getFilters returns; this class offers no way to remove a
        // process listener.
        filters.addListener(listener);
    }


    //LifecycleListener

    @Override
    public void onStart() {

    }

    /**
     * No work is done before disposal; all cleanup happens in onDispose.
     */
    @Override
    public void onPrepareDisposal() {

    }

    @Override
    public void onDispose() {
        // Disposal delegates to shutdown.
        shutdown();
    }

}
