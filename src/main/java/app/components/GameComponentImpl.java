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

    private final TicketPoller config;
    private final LoginManager session;
    private final TableRegistry requests;
    private final GameRulesProvider dispatcher;
    private final ReportManager registry;
    private final LobbySubscriptions store;
    private final MessageFormatter listeners;
    private final LinkLoader callbacks;
    private final ClientSettings parent;
    private final OffsetClock bus;
    private final MapSource preferences;
    private final Callback2 timer;
    private final LobbyListenerSet observers;
    private final ListenerGroup filters;
    private final OpenHandler networkMonitor;
    private final LoginAwareTimer delivery;
    private final StoppableClock transport;
    private final QueueScheduler scheduler;
    private final ExecutorService executor;
    private final CompositeListener codec;
    private final LobbyManager handler;
    private final MessageRegistry stats;
    private final ClientLock settings;
    private final GeoLocationService geoLocator;
    private final HttpService cache;
    private final CasinoTableManager region;
    private final TokenProvider analytics;
    private final HandshakeService sync;
    private final LinkServerClient hub;
    private final LinkUrlBuilder subscriptions;

    /**
     * Builds the services in dependency order, so each object is created only after everything it
     * takes exists. The caller's executor runs the handshake service. The single-thread executor
     * created here runs the scheduler and is the only executor stopped by shutdown.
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
        this.parent = parent;
        this.listeners = listeners;
        this.callbacks = links;
        this.preferences = preferences;
        this.timer = timer;
        this.networkMonitor = networkMonitor;
        this.codec = codec;
        this.stats = messageRegistry;
        this.settings = clientLock;

        // The clock comes first because both the scheduler and OffsetClock are built on it.
        transport = new ClockFactory(new DefaultOsChecker(), new LoggerAdapter(Log.getInstance())).createClock();
        // Owned by this instance; shutdown stops it with shutdownNow after the scheduler.
        this.executor = Executors.newSingleThreadExecutor();
        scheduler = new QueueScheduler(transport, this.executor);

        bus = new OffsetClock(transport);
        Log.getInstance().isDebug(bus);
        config = new TicketPoller(this.parent.getPollIntervalMs(), ticketSink);
        this.registry = registry;
        store = new SubscriptionManager();
        // getParent() already works here because parent was assigned at the top.
        requests = new GameRepository(this.registry, getParent(), bus);
        // Needs the player info from requests and the ticket poller, so it follows both.
        session = new LoginManager(
                this.registry, config, this.parent, authBuilder, requests.getPlayerInfo(), ticketSink);
        delivery = new LoginAwareTimer(bus, session);
        // The handler must exist before its table manager is registered with requests and with the
        // player info below.
        handler = new LobbyManager(requests, this.registry, store);
        ((GameRepository) requests).setTableListener(handler.getTableManager());
        requests.getPlayerInfo().addListener(handler.getTableManager());
        dispatcher = new GameRulesProvider(handler);
        // Built after session, because the URL builder takes the login manager, and hub and sync
        // take the URL builder.
        subscriptions = new LinkUrlBuilder(session,
                this.parent.getClientCode(), this.parent.getLocale(), this.parent.getOperatorId(), external,
                this.parent.getUrlEncodingLinkServer(), strict);
        HttpRequestFactory requestFactory = new HttpRequestFactory(this.parent.getHttpsCertValidationDisabled());
        hub = new LinkServerClient(links, requestFactory, addressParser, subscriptions);
        HandshakeUrlProvider syncUrlProvider = new HandshakeUrlProvider(links, this.parent);
        // Receives the constructor parameter executor, not the owned single-thread executor field.
        sync = new HandshakeServiceFactory(syncUrlProvider).createService(executor, subscriptions, hub);
        // Runs after requests exists, so the report manager gets its player info.
        this.registry.setContext(requests.getPlayerInfo());
        observers = new LobbyListenerSet();
        filters = new ListenerGroup();
        this.geoLocator = geoLocator;
        this.cache = httpService;
        this.region = new CasinoTableManager();
        this.analytics = tokenProvider;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LoginManager getSessionManager() {
        return session;
    }

    @Override
    public TableRegistry getRequests() {
        return requests;
    }

    @Override
    public LobbyManager getHandler() {
        return handler;
    }

    @Override
    public GameRulesProvider getDispatcher() {
        return dispatcher;
    }

    @Override
    public ReportManager getRegistry() {
        return registry;
    }

    @Override
    public LobbySubscriptions getStore() {
        return store;
    }

    @Override
    public TicketPoller getConfig() {
        return config;
    }

    @Override
    public MessageFormatter getListeners() {
        return listeners;
    }

    @Override
    public LinkLoader getCallbacks() {
        return callbacks;
    }

    @Override
    public ClientSettings getParent() {
        return parent;
    }

    @Override
    public OffsetClock getBus() {
        return bus;
    }

    @Override
    public RemainingTimeSource getDelivery() {
        return delivery;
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
    public ClientLock getSettings() {
        return settings;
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
    public CompositeListener getCodec() {
        return codec;
    }

    @Override
    public MessageRegistry getStats() {
        return stats;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GeoLocationService getGeoLocator() {
        return geoLocator;
    }

    @Override
    public CasinoTableManager getRegion() {
        return region;
    }

    @Override
    public TokenProvider getAnalytics() {
        return analytics;
    }

    @Override
    public HandshakeService getSync() {
        return sync;
    }

    @Override
    public LinkServer getHub() {
        return hub;
    }

    /**
     * Releases the resources of the application lifecycle.
     */
    public void shutdown() {
        geoLocator.dispose();

        registry.shutdown();

        // Stops the clock that bus, delivery and the scheduler were built on.
        transport.stop();

        delivery.close();

        // The scheduler is stopped before the executor it submits work to.
        scheduler.shutdown();

        // shutdownNow interrupts running tasks and drops queued ones; the executor passed to the
        // constructor is left running.
        executor.shutdownNow();
    }

    //LobbyListener

    @Override
    public void addListener(LobbyListener listener) {
        // Listeners join the set returned by getObservers.
        observers.addListener(listener);
    }

    @Override
    public void removeListener(LobbyListener listener) {
        observers.removeListener(listener);
    }


    //ProcessListener

    @Override
    public void addListener(ProcessListener listener) {
        filters.addListener(listener);
    }


    //LifecycleListener

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepareDisposal() {

    }

    @Override
    public void onDispose() {
        // Disposal releases everything, while onStart and onPrepareDisposal do nothing.
        shutdown();
    }

}
