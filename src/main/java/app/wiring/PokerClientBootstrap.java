/*
 * Builds and connects every part of the poker client at startup, then tears it down on stop.
 * start() runs one long ordered sequence: resources, fonts, locale and message bundles first; then
 * reporting, the GFP client, message dispatchers, executors and game services; then lobbies,
 * tables, chat and the lobby window. Each object is passed to the objects built after it. Objects
 * that need cleanup go into a DisposableRegistry, and objects that must see start and disposal go
 * onto a lifecycle broadcaster. stop() fires prepare-disposal and then dispose through that
 * broadcaster. Subclasses supply environment-specific behaviour through four abstract hooks, each
 * called at a fixed point in start().
 */
package app.wiring;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;
import com.bwin.cashgamescontroller.api.WsCashGamesProxyFactory;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import com.melvanix.client.components.geolocator.api.GeoLocationServiceLoader;
import com.melvanix.gfp.client.GfpClient;
import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import sound.AudioClipCache;
import app.table.loader.TableResourceLoader;
import audiosettings.SoundToggle;
import app.avatar2.AvatarManager;
import app.browser2.BrowserSession;
import app.layout2.WindowContent;
import app.layout2.WindowLifecycle;
import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import app.listener.ConnectionListener;
import app.ui.IdleTimeoutScheduler;
import app.popup.PopupManager;
import app.gamecontainer.ContainerInfoManager;
import credentials.CredentialsBuilder;
import credits.CreditsFormatter;
import deeplink.ExternalLinkResponder;
import deeplink.LinkResponseRouter;
import deeplink.LinkSender;
import deeplink.LinkSenderImpl;
import ui.dispatch.ListenerDispatcher;
import app.client.settings.DisplaySettings;
import app.bootstrap.EnvironmentFactory;
import app.bootstrap.ProviderFactory;
import app.bootstrap.SchemeRegistry;
import errors.ErrorPolicies;
import errors.ErrorPolicy;
import errors.IgnoringErrorHandler;
import errors.ThrowingErrorHandler;
import events.DirectMessageDispatcher;
import events.ExecutorMessageDispatcher;
import app.busted.MessageDispatcher;
import messaging.MessageFilter;
import events.ReportingScheduledExecutor;
import messaging.UndispatchedMessageHandler;
import app.focus.CallbackFactory;
import app.focus.FocusHandler;
import app.focus.FocusManager;
import fonts.FontLoader;
import app.font.AwtFontLoader;
import app.font.JavaFxFontLoader;
import app.components.GameComponent;
import app.components.GameComponentImpl;
import app.table.GameRules;
import app.geolocation.GeoLocationChecker;
import app.geolocation.GeoLocationListener;
import app.geolocation.GeoLocationRequester;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import http.AsyncWebService;
import app.http.HttpService;
import interceptor.InterceptorFactory;
import app.job.SessionId;
import app.session2.AuthenticationInfoBuilder;
import app.session2.ConnectionInfo;
import app.session2.DefaultDisposableRegistry;
import app.session2.DisposableRegistry;
import app.callbacks.Lifecycle;
import app.session2.Application;
import app.session2.LifecycleBroadcaster;
import app.session2.LifecycleListenerList;
import skin.AvatarSource;
import app.chat2.CasinoRedirectingHandler;
import app.chat2.TextCommandHandler;
import links.LinkManager;
import app.link.LinkLoader;
import listener.CompositeListener;
import model.ModelConverter;
import app.lobby7.LobbyController;
import app.lobby4.LobbyId;
import app.lobby5.LobbySubscriptions;
import app.lobby4.LobbyView;
import app.lobby3.LobbyHandler;
import app.lobbyrows.LobbyRowsHandler;
import app.locale.LocaleSource;
import app.logging.StaticLoggerFactory;
import app.logging.HwIdSafeLogger;
import app.logging.Log;
import app.logging.FixedLoggerFactory;
import logging.ReportingLogger;
import app.channel.MessageRegistry;
import app.channel.RegistryFactory;
import app.messages.CompositeMessageFormatter;
import app.messages.MessageFormatter;
import app.messages.ResourceBundleFormatter;
import app.navigation.NavigationRouter;
import app.address.OpenHandler;
import persistence.PersistableStore;
import app.keepalive.PingHandler;
import storage.PropertiesFile;
import storage.Storages;
import app.settings.SettingsController;
import app.reauth.ReauthClient;
import app.events4.WrappingRegistrar;
import app.bugreport.AppInfo;
import app.bugreport.ErrorReporter;
import app.bugreport.ProblemReporter;
import app.bugreport.ReportManager;
import app.bugreport.ReportScope;
import app.bugreport.UncaughtExceptionReporter;
import resources.ResourceLoader;
import app.model.ServerCallback;
import app.session.ApplicationFactory;
import app.session.ProxyProvider;
import app.session.LogoutController;
import app.session.PokerApplication;
import app.session.ProxyRegistry;
import ui.sessionlimit.SessionLimitController;
import app.ixdebex.IxdeBexPingHandler;
import sound.AsyncSoundPlayer;
import sound.ClipProvider;
import sound.SoundSink;
import app.strobe.StrobeGameOpener;
import app.strobe.StrobeProxyFactory;
import app.strobe.StrobeSessionFactory;
import dalrino.StrobeGameManager;
import dalrino.StrobeHandStartsRecorder;
import dalrino.StrobeRoundListener;
import app.strobe2.StrobeLobbyBuilder;
import app.strobe2.StrobeLobbyDialog;
import table.TableContextManager;
import app.table.EdtChecker;
import app.tablestate.NoOpTableStateListener;
import app.tablestate.ObservableTableState;
import tablewindow.TableWindowFactory;
import tablewindow.TableWindowManager;
import clock.SystemClock;
import app.timezone.TimeZoneChangeHandler;
import animation.TimerFactory;
import app.token.TokenProvider;
import app.token.TokenServiceConfigImpl;
import app.token.TokenServiceProxy;
import app.tournament.TournamentGameCreator;
import app.tournament.TournamentGameProxyFactory;
import app.tournament3.TournamentComponentFactory;
import tournament.schedule.TournamentStatusListener;
import app.ui.actions.ComponentFactory;
import app.prefs3.Preferences;
import app.prefs3.PreferencesDefaults;
import app.prefs3.PreferencesManager;
import app.waitinglist.WaitingListControl;
import app.waitinglist.WaitingListSubscriptionManager;
import window.layout.WindowPlacer;
import app.layout2.LayoutDecorator;
import app.layout2.AbsoluteContainerLayout;
import app.session4.AccountManager;
import app.session4.AccountService;
import app.busted.ActionFactory;
import app.busted.TableActionListFactory;
import app.game.permissions.ActionPermissionChecker;
import app.action.ActionRegistry;
import app.solneno.AsyncSolneNoWriter;
import app.job.BettingType;
import poker.game.BlindType;
import app.focus.BlockListener;
import app.focus.BlockingFocusRouter;
import app.casino.CasinoTableManager;
import chat.ChatConnection;
import chat.room.ChatRoomView;
import app.block.CompositeBlockCheck;
import app.notes.task.Config;
import app.net.connection.ConnectionFactoryImpl;
import poker.connection.ConnectionManager;
import poker.connection.ConnectionProvider;
import app.layout2.ContainerLayout;
import app.poker.view.DeckImageCache;
import app.chat2.EventDispatcher2;
import app.events3.EventRelay;
import dalrino.GameContainerFactory;
import app.lobby4.GameMode;
import app.block.GamePlayBlockingListener;
import poker.game.GameTableListener;
import app.job.GameType;
import app.lobby7.GameViewFactory;
import poker.HandDescription;
import app.notes.task.InitialSyncListener;
import app.notes.task.NotesService;
import app.notes.store.IdNoteStore;
import app.notes.store.LocalNoteStore;
import app.notes.store.MirroredNoteStore;
import app.notes.remote.RetryBackoff;
import app.notes.remote.RemoteNoteService;
import app.notes.model.NoteStore;
import app.poker.lobby.IxdeBexTableView;
import app.layout2.ModalWindow;
import poker.game.LevelUpRuleType;
import app.table.LoadingInfo;
import app.ui.lobby.Lobby;
import lobby2.LobbyActionsImpl;
import app.lobby7.LobbyControllerFactory;
import app.table.LobbyManager;
import app.lobby7.LobbyPanelBuilder;
import app.lobby7.LobbyPanelFactory;
import lobby2.LobbySubscriptionManager;
import app.lobby5.LobbySubscriptionService;
import lobby2.LobbyTypeSelector;
import app.logging.LoggerAdapter;
import ui.table3.LoginDialog;
import app.session3.LoginLockHolder;
import app.login.LoginManager;
import app.login.LoginStateObserver;
import app.session4.Messenger;
import app.navigation.NavigationController;
import app.navigation.NavigationManager;
import app.callbacks.NoOpLifecycle;
import app.table.PlayerInfo;
import app.session6.PoolGuardFactory;
import app.visitor.PoolListener;
import app.pool.PoolViewManager;
import app.events.ProcessListener;
import app.promo2.PromoPanelFactory;
import jabber.connection.PropertiesConnectionSettings;
import app.gc.connection.ProxiedConnectionFactory;
import app.session6.RegisteringSessionFactory;
import app.busted.RegistrationPoller;
import results.ReserveResult;
import app.poker.scheduled.ScheduledTableView;
import app.seat.SeatStatusListener;
import app.session4.ServerMessenger;
import app.session6.SessionEventPublisher;
import app.session6.SessionFactory;
import app.pool.SessionFactoryImpl;
import app.bootstrap.SessionStateFactory;
import lobby2.SubscriptionUpdater;
import app.supervisor.SupervisorFactory;
import app.supervisor.SupervisorHandler;
import app.supervisor.SecureTableHandler;
import app.table.requests.TableActionSender;
import app.tablerequest.TableSeating;
import app.table.requests.TableActions;
import dalrino.TableCreator;
import app.table.loader.TableResourceService;
import table.TableWindowController;
import talmetor.TalmeTorConnectionFactory;
import talmetor.TalmeTorListener;
import ui.talrotix.TalroTixTableView;
import elleren.TalroTixWindow;
import app.tempfiles.TempFileCleaner;
import app.scheduler.impl.ThreadScheduler;
import concurrent.throttle.ThrottledExecutor;
import app.bugreport.ThrottledProblemReporter;
import app.focus.TimerScheduler;
import toolbar.ToolbarActions;
import torratro.TorraTro;
import valrinia.TorraTroBuilder;
import valrinia.TorraTroMode;
import app.torratro.TorraTroPresenter;
import app.block.TournamentRegistrationGuard;
import app.lobby7.TournamentStarter;
import tournament.TournamentStatus;
import app.ui.WindowManager;
import jabber.connection.XmppConnectionProvider;
import app.game.rules.FilterUtils;

/**
 * Implements Lifecycle, so the whole client is driven by one start() call and one stop() call. A
 * concrete subclass must implement createProviderFactory, initGame, afterStart and isLobbyEnabled.
 */
public abstract class PokerClientBootstrap implements Lifecycle {

    /**
     * Package-private, unlike the other fields. It is read throughout start() and by the helper
     * methods, and each helper task built with `this` can also reach it.
     */
    final ClientSettings settings;
    /**
     * Display flags decide which optional parts are installed: rewards and casino routing, the
     * extra lobby tabs, server time zone use and geolocation partner data.
     */
    final DisplaySettings display;
    private final BrowserSession browserSession;
    private final EnvironmentFactory environmentFactory;
    /**
     * Not final, but never reassigned here. start() calls createHandler() on it once, then adds
     * the user-info and casino routing handlers to it.
     */
    private InterceptorFactory interceptorFactory;
    /**
     * Receives, in order, the game component, the login session, the table resource service, the
     * registry closer and the temp-file cleaner. Only then does start() fire onStart. stop()
     * relies on this same list.
     */
    private final LifecycleBroadcaster lifecycleBroadcaster;

    public PokerClientBootstrap(
            ClientSettings settings,
            DisplaySettings display,
            BrowserSession browserSession,
            EnvironmentFactory environmentFactory,
            InterceptorFactory interceptorFactory) {
        this.settings = settings;
        this.display = display;
        this.browserSession = browserSession;
        this.environmentFactory = environmentFactory;
        this.interceptorFactory = interceptorFactory;
        // Created in the constructor so the broadcaster exists before start() adds any listener to
        // it.
        lifecycleBroadcaster = new Application(new LifecycleListenerList());
    }

    @Override
    public void start() {

        // This one loader is reused for fonts, credentials, geolocation actions and table
        // resources.
        ResourceLoader resourceLoader = environmentFactory.createResourceLoader();
        LookAndFeelSetup resourceSetup = new LookAndFeelSetup();
        // Applied before any component is created. The colour theme is applied later, once the
        // link configuration is loaded.
        resourceSetup.applyLookAndFeel();

        {
            // The list is raw and is handed to FontLoader in this order, JavaFX strategy first and
            // AWT second.
            List strategies = new ArrayList<>();
            strategies.add(new JavaFxFontLoader());
            strategies.add(new AwtFontLoader());

            FontLoader fontLoader = new FontLoader(resourceLoader, strategies);
            // Loads the fonts found under the "pokerfonts" resource location through the shared
            // resource loader.
            fontLoader.loadFonts("pokerfonts");
        }

        {
            // Sets the process-wide format locale from the launcher. The same value is logged in
            // the startup line further down.
            LocaleSource.setLocale(environmentFactory.createLauncher().getFormatLocale());
        }

        // set up message formatter with standard messages & environment specific message
        CompositeMessageFormatter messageFormatter = new CompositeMessageFormatter();
        // The environment bundle is added before the base bundle. Both failure cases only log a
        // warning, so the formatter then holds only the base bundle.
        try {
            URL url = new URL(settings.getLangResourceUrl());
            ResourceBundle envResource = ResourceBundle.getBundle(
                    "env_lang", settings.getLocale(), new URLClassLoader(new URL[]{url}));
            messageFormatter.addFormatter(new ResourceBundleFormatter(envResource));
        } catch (MissingResourceException ex) {
            Log.getInstance().warn("The environment language bundle was not found. Will continue without environment specific strings. URL=" + settings.getLangResourceUrl());
        } catch (MalformedURLException ex) {
            Log.getInstance().warn("The URL to the environment language bundle was incorrect. Will continue without environment specific strings. URL=" + settings.getLangResourceUrl() + ", Exception=" + ex);
        }

        // This bundle is looked up on the application class path and nothing catches its
        // MissingResourceException, so a missing base bundle makes start() throw.
        ResourceBundle baseResource = ResourceBundle.getBundle("davinciconfig/lang", settings.getLocale());
        messageFormatter.addFormatter(new ResourceBundleFormatter(baseResource));

        LinkManager linkManager = new LinkManager(resourceLoader, settings, messageFormatter);
        // Initialized before its config loader and link loader are read, here and in the token,
        // game and note-store setup.
        linkManager.init();

        // Sets process-wide static state: sound on or off from the play-money flag, and the
        // currency sign used when formatting credits.
        SoundToggle.setEnabled(display.getPlayMoneyBalanceEnabled());
        CreditsFormatter.setCurrencySign(display.getCurrencySign());

        // This link configuration object is shared widely: colour theme, model converter,
        // preference defaults, avatars, layouts, table windows and lobby tabs.
        AvatarSource linkConfig = linkManager.getConfigLoader().getConfigBuilder();
        resourceSetup.applyColorTheme(linkConfig);

        // Collects the executors, subscriptions, lobby objects and windows that must be released.
        // It is closed through the CloseOnlyLifecycle listener added to the broadcaster.
        DisposableRegistry registry = new DefaultDisposableRegistry();

        ReportManager reportManager = createReportManager(settings);

        // Read once from the configuration URL. It is used only for the XMPP connection settings,
        // and an empty Properties object comes back when the URL cannot be read.
        Properties properties = loadClientProperties();

        ConnectionInfo connectionInfo = ConnectionInfo.fromSettings(
                settings);

        // Logger handed to the GFP client.
        HwIdSafeLogger hwidSafeLogger = new HwIdSafeLogger(reportManager.getReporter(ReportScope.GENERIC));

        // The GFP client is created before the application callback, the message registry, the
        // geolocation requester and the cash-games proxy, because each of them wraps this client.
        GfpClient gfpClient = createGfpClient(
                connectionInfo, hwidSafeLogger, this.settings);

        // The same composite listener is used both as the connection listener of the application
        // callback and as a dependency of the game component.
        CompositeListener compositeListener = new CompositeListener();
        ServerCallback applicationCallback = createApplicationCallback(
                gfpClient, reportManager, compositeListener);

        // Package-private and not final, so a subclass in this package can supply its own
        // registry.
        MessageRegistry regManager = createMessageRegistry(gfpClient);

        WrappingRegistrar registrar = new WrappingRegistrar(regManager);

        /*
         * Create response router and a fallback.
         */
        OpenHandler openHandler = interceptorFactory.createHandler();
        // Link responses that no registered route handles go to the fallback, which opens them
        // through the interceptor factory's open handler.
        LinkResponseRouter router = new LinkResponseRouter();
        router.setFallback(new ExternalLinkResponder(openHandler));

        // Listener for non-ui core threads
        MessageDispatcher coreListener = new DirectMessageDispatcher();
        // Both dispatchers get an UndispatchedMessageHandler, so each has a handler for messages
        // that no subscriber takes.
        coreListener.addHandler(new UndispatchedMessageHandler());

        ErrorReporter appReporter = reportManager.getReporter(ReportScope.APPLICATION);

        // Built with argument 1, against 5 for the general executor below. Its failures go to the
        // APPLICATION reporter.
        ReportingScheduledExecutor uiExecutor = new ReportingScheduledExecutor(1, appReporter);

        // The shutdown task holds this executor and is registered so that disposing the registry
        // reaches it. The general executor gets a force-shutdown task instead.
        registry.register(new ExecutorShutdownTask(this, uiExecutor));

        // Listener for ui core threads
        ExecutorMessageDispatcher uiCoreListener = new ExecutorMessageDispatcher(
                uiExecutor, appReporter);

        uiCoreListener.addHandler(new UndispatchedMessageHandler());

        CredentialsBuilder credentials = CredentialsBuilder.forResources(resourceLoader);
        // Combines credentials loaded from resources with the client settings. The result is
        // shared by the reauthentication client, the game component and the lobby actions.
        AuthenticationInfoBuilder authInfo = new AuthenticationInfoBuilder(credentials, settings);

        ReportingScheduledExecutor executor = new ReportingScheduledExecutor(5, appReporter);
        registry.register(new ExecutorForceShutdownTask(this, executor));

        // HTTP calls run asynchronously on the general executor with the settings request timeout,
        // behind a ListenerDispatcher.
        HttpService dispatcher = new ListenerDispatcher(
                new AsyncWebService(executor, settings.getRequestTimeout()));

        TokenServiceConfigImpl tokenServiceConfig = new TokenServiceConfigImpl(
                settings,
                linkManager.getLinkLoader());
        ReauthClient reauthClient = new ReauthClient(
                authInfo, tokenServiceConfig, dispatcher);
        // The lock is given the maximum attempts from the settings and the reauthentication
        // client. It later backs the permission check and the idle lock timeout.
        ClientLock clientLock = new ClientLock(settings.getLockClientMaxAttempts(), reauthClient);

        GeoLocationRequester geoLocationRequester = new GeoLocationRequester(gfpClient);

        // Loaded through GeoLocationServiceLoader. One GeoLocationListener is registered for both
        // status and log events before init runs, so events raised during init also reach the
        // problem reporter.
        GeoLocationService service = GeoLocationServiceLoader.load();

        GeoLocationListener geoLocationListener =
                new GeoLocationListener(reportManager.getProblemReporter());
        service.addStatusListener(geoLocationListener);
        service.addLogListener(geoLocationListener);
        service.init(environmentFactory
                .createGeoLocationActions(resourceLoader, geoLocationRequester));

        // Uses the same token service configuration as the reauthentication client and runs on the
        // general executor.
        TokenProvider tokenProvider = TokenServiceProxy.create(executor, tokenServiceConfig);

        // The game component is the central hub: most later objects take the registries, managers,
        // clock and formatter from its getters. The browser-started flag is read once here.
        GameComponent game = new GameComponentImpl(
                settings,
                messageFormatter,
                linkManager.getLinkLoader(),
                new ModelConverter(linkConfig),
                environmentFactory.createDocumentRedirector(),
                reportManager,
                openHandler,
                compositeListener,
                uiCoreListener,
                authInfo,
                registrar,
                clientLock,
                service, dispatcher, tokenProvider,
                SchemeRegistry.getInstance(),
                browserSession.isStarted(),
                executor,
                display.getAdditionalContentHtmlEnabled());

        // Connecting begins here, before the lobbies, message handlers and session observer are
        // wired up further down.
        game.getSessionManager().startConnecting();

        boolean enforceEdt = settings.getVerifyThreads();
        // Thread checking is a process-wide flag taken from the verify-threads setting.
        EdtChecker.setEnforced(enforceEdt);

        FilterUtils.setGameIdFilter(settings);

        // Only IGNORE and THROW_EXCEPTION change the global handler. Any other policy leaves the
        // current handler unchanged.
        applyErrorPolicy(settings.getErrorPolicy());

        // A process-wide uncaught-exception handler that reports to the APPLICATION scope is
        // installed only when the certificate-accepted setting is true.
        if (settings.getCertAccepted()) {
            ErrorReporter applicationReporter = game
                    .getReportManager()
                    .getReporter(ReportScope.APPLICATION);
            Thread.setDefaultUncaughtExceptionHandler(
                    new UncaughtExceptionReporter(applicationReporter));
        }

        Log.getInstance().info(this,
                "Starting poker client with Version: " + AppInfo.getInstance().getVersion()
                + ", Build date: " + AppInfo.getInstance().getBuildDate() + ", Format locale: "
                + LocaleSource.current());

        // The logout controller receives both dispatchers and is later added to the lifecycle
        // broadcaster.
        LogoutController loginSession = new LogoutController(
                coreListener, uiCoreListener);

        // Bundles the connection pieces: GFP client, callback, connection listener, both
        // dispatchers, executor, reporting, formatter, settings and link server.
        ProxyProvider poker = new ProxyProvider(
                gfpClient, applicationCallback, game.getConnectionListener(),
                coreListener, uiCoreListener, executor, reportManager,
                game.getMessageFormatter(), game.getClientSettings(),
                game.getLinkServer());

        ProxyRegistry proxyRegistry = new ProxyRegistry(
                poker, loginSession, uiCoreListener);

        ContainerInfoManager requester =
                new ContainerInfoManager(applicationCallback);

        // The application is connected first and then bound back into the same registry, and only
        // after that is the registry subscribed to the UI dispatcher.
        PokerApplication application =
                proxyRegistry.connectApplication(game.getOffsetClock(), requester);
        proxyRegistry.bindApplication(application);

        // Created whether or not secure mode is on. It is only used by the secure-mode table
        // handler and the registering session factory.
        SupervisorHandler secureTableService =
                SupervisorFactory.create(settings, gfpClient, executor);

        uiCoreListener.subscribe(
                proxyRegistry.getApplicationFilter(), proxyRegistry);

        // Preferences live in a file named preferences.properties in local storage, under the
        // client code from the settings.
        PropertiesFile preferenceStore = new PropertiesFile(
                Storages.local(),
                settings.getClientCode(),
                "preferences.properties");
        SettingsController settingsController = new SettingsController(
                preferenceStore, coreListener);
        // The settings controller is registered with the logout controller through onMessageSent.
        loginSession.onMessageSent(settingsController);

        // The notes service gets a mirrored note store and a retry backoff. It is also used as a
        // login listener, an application-session subscriber on the core dispatcher, and is
        // attached to the UI dispatcher.
        NotesService sessionStatusHandler = new NotesService(
                createNoteStore(linkManager.getLinkLoader()), new RetryBackoff());
        application.addLoginListener(sessionStatusHandler);
        application.addLoginListener(new InitialSyncListener(coreListener));

        TimeZoneChangeHandler timeZoneChangeHandler =
                new TimeZoneChangeHandler(display.getUseServerTimeZone());
        // As a login listener, the time zone handler sees each login. The server time zone flag
        // comes from the display settings.
        application.addLoginListener(timeZoneChangeHandler);

        // When the Strobe lobby is off, no Strobe game opener, lobby entry or P5S container
        // handler is set up here. The Strobe subscription and pool handlers further down are still
        // created.
        if (settings.getStrobeLobbyEnabled()) {
            StrobeProxyFactory factory = new StrobeProxyFactory(
                    applicationCallback, coreListener, uiCoreListener,
                    application, loginSession);
            StrobeGameOpener opener = new StrobeGameOpener(factory, uiCoreListener);
            uiCoreListener.subscribe(new MessageFilter(SessionId.forApplication()), opener);
            application.addLobby(LobbyId.STROBE);
            application.registerContainerHandler(
                    "P5S", new EventRelay(application, coreListener));
        }

        if (settings.getRingLobbyEnabled()) {
            // The cash games lobby is added only when the ring lobby is enabled. Quick seat,
            // waiting lists and scheduled tournaments are added unconditionally.
            application.addLobby(LobbyId.CASH_GAMES);
        }

        application.addLobby(LobbyId.QUICK_SEAT);

        application.addLobby(LobbyId.WAITING_LISTS);
        // Each container handler is registered under the code string given and receives the core
        // dispatcher.
        application.registerContainerHandler(
                "P5P", new PingHandler(coreListener));

        application.registerContainerHandler(
                "SnG5", new IxdeBexPingHandler(coreListener));

        application.addLobby(LobbyId.SCHEDULED_TOURNAMENTS);
        application.registerContainerHandler(
                "P5T", new TournamentStatusListener(coreListener, requester));

        TournamentGameProxyFactory tourneyProxyFactory = new TournamentGameProxyFactory(
                applicationCallback, coreListener, uiCoreListener, application);
        // The tournament game creator listens on the UI dispatcher for application-session
        // messages and uses the logout controller.
        TournamentGameCreator tourneyCreator = new TournamentGameCreator(
                tourneyProxyFactory, loginSession, uiCoreListener);
        uiCoreListener.subscribe(new MessageFilter(SessionId.forApplication()), tourneyCreator);

        LobbyManager tournamentTracker = game.getLobbyManager();
        CasinoTableManager rules = game.getCasinoTableManager();

        // Starts with a no-op listener. The same instance is shared by the waiting-list manager,
        // the tournament component factory and the lobby view factory.
        ObservableTableState observableTableState = new ObservableTableState(
                new NoOpTableStateListener());

        WaitingListSubscriptionManager lobbyHandler =
                new WaitingListSubscriptionManager(uiCoreListener, observableTableState);
        registry.register(lobbyHandler);

        // Waiting-list actions go through a control object that checks the game rules settings
        // before reaching the subscription manager.
        WaitingListControl gatedLobbyHandler = new WaitingListControl(
                lobbyHandler, game.getGameRulesProvider().getSettings());

        LobbySubscriptionManager lobbySubscriptions = new LobbySubscriptionManager(uiCoreListener);
        registry.register(lobbySubscriptions);
        // Registers the five lobby subscription services with the manager and links each one to
        // the lobby table manager.
        createLobbySubscriptions(uiCoreListener, game, lobbySubscriptions, tournamentTracker);

        // The lobby view combines rules, subscriptions, waiting lists, tournaments, casino tables,
        // sessions, filters, tokens and handshake. It is registered for disposal.
        LobbyView lobby = new LobbyActionsImpl(
                game.getGameRulesProvider(),
                uiCoreListener,
                authInfo,
                lobbySubscriptions,
                gatedLobbyHandler,
                tournamentTracker,
                rules, settings, game.getTableRegistry(), game.getSessionManager(),
                game.getLobbySubscriptions(), game.getFilters(), game.getTokenProvider(),
                game.getHandshakeService());

        registry.register(lobby);

        // The same composite check, made of geolocation and client-lock permission checks, guards
        // table play and tournament registration.
        CompositeBlockCheck rulesChecker = new CompositeBlockCheck();
        rulesChecker.addCheck(new GeoLocationChecker(service));
        rulesChecker.addCheck(new ActionPermissionChecker(
                game.getClientLock()));

        GamePlayBlockingListener gameRuleChecker = new GamePlayBlockingListener(
                game.getTableRegistry(), uiCoreListener, rulesChecker);

        registry.register(gameRuleChecker);

        ServerMessenger joinService =
                new ServerMessenger(uiCoreListener, tournamentTracker);

        TournamentRegistrationGuard tournamentBlock = new TournamentRegistrationGuard(
                joinService, rulesChecker);

        AccountManager registrationService = new AccountManager(
                uiCoreListener, game.getOffsetClock());

        // One application-session filter instance is shared by every core-dispatcher subscription
        // for application messages.
        MessageFilter applicationFilter = new MessageFilter(SessionId.forApplication());
        coreListener.subscribe(applicationFilter, sessionStatusHandler);
        coreListener.subscribe(applicationFilter, registrationService);

        // The heartbeat runs on the general executor and is registered so that it is disposed with
        // the registry.
        registry.register(HeartbeatFactory.createHeartbeat(game.getSessionManager(), game.getLinkServer(), settings, executor));

        ConnectionManager tableStatusTracker = new ConnectionManager(uiCoreListener);

        // The writer is capped by the maxBytes and maxItems settings. It later feeds table seating
        // and the Strobe hand-start recorder.
        AsyncSolneNoWriter historyListener =
                new AsyncSolneNoWriter(settings.getMaxBytes(),
                        settings.getMaxItems());
        registry.register(historyListener);

        LoadingInfo resultListener =
                new LoadingInfo(game.getReportManager());

        TorraTroPresenter lobbyActions = createLobbyActions(game, lobby,
                gameRuleChecker, resultListener,
                tournamentTracker);

        ActionFactory background = new ActionFactory(
                game.getObservers(),
                game.getTableRegistry(),
                game.getReportManager(),
                game.getMessageFormatter(),
                game.getOffsetClock(),
                settings,
                gameRuleChecker,
                registrationService);

        // The anti-spam block threshold from the settings limits the registration poller, which is
        // attached to the UI dispatcher.
        RegistrationPoller lobbyRefresher = new RegistrationPoller(settings.getLobbyAntispamBlockThreshold());
        lobbyRefresher.attach(uiCoreListener);

        // This single-thread executor runs queued sounds and is handed to the lobby message
        // handler. It is shut down together with the connection executor through the registry.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        // Used only in secure mode. Otherwise no secure handler is subscribed for table messages.
        MessageFilter cashFilter = new MessageFilter(SessionId.forTables());

        // Secure mode handles cash table messages.
        if (settings.getSecure()) {
            SecureTableHandler secureTableHandler = new SecureTableHandler(
                    game.getTableRegistry(), secureTableService);

            coreListener.subscribe(cashFilter, secureTableHandler);
        }

        // The session manager's connection is the lobby view. The notes service is then attached
        // to the UI dispatcher.
        game.getSessionManager().setConnection(lobby);
        sessionStatusHandler.attach(uiCoreListener);

        lifecycleBroadcaster.addListener(game);
        lifecycleBroadcaster.addListener(loginSession);

        // Subclass hook. It runs after the game component and logout controller are on the
        // broadcaster, but before any table, chat or lobby window object exists.
        initGame(game);

        // Loads table resources through the shared resource loader and the link config loader, and
        // reports to the loading info. The service wrapping it joins the broadcaster.
        TableResourceLoader audioClipCache = new TableResourceLoader(
                resourceLoader,
                linkManager.getConfigLoader(),
                resultListener);

        TableResourceService tableResourceLoader = new TableResourceService(audioClipCache);

        lifecycleBroadcaster.addListener(tableResourceLoader);

        // The environment's window content. Decorators are added to it below, and show() is called
        // just before onStart.
        WindowContent components = environmentFactory.createWindowContent();

        LinkSender linkSender = new LinkSenderImpl(uiCoreListener, router, openHandler);

        NavigationController navigator = new NavigationManager(tournamentTracker.getLobbySelection(), components);

        EventDispatcher2 pageOpener = new EventDispatcher2(linkSender);

        // User-info links go straight to the navigator only when the browser session is started
        // and the rewards view is enabled. Otherwise the router is wrapped by a TextCommandHandler
        // that can open pages instead.
        boolean useUserInfo =
                browserSession.isStarted() && display.getRewardsViewEnabled();
        NavigationRouter userInfoRouter = new NavigationRouter(
                navigator, GameMode.USERINFO);

        if (useUserInfo) {
            interceptorFactory.addHandler(userInfoRouter);
        } else {
            interceptorFactory.addHandler(new TextCommandHandler(userInfoRouter, pageOpener));
        }

        // Casino links follow the same pattern: direct routing needs a started browser session and
        // additional HTML content enabled, otherwise a CasinoRedirectingHandler wraps the router.
        boolean useTitle = browserSession.isStarted() && display.getAdditionalContentHtmlEnabled();
        NavigationRouter titleRouter = new NavigationRouter(
                navigator, GameMode.CASINO);

        if (useTitle) {
            interceptorFactory.addHandler(titleRouter);
        } else {
            interceptorFactory.addHandler(new CasinoRedirectingHandler(titleRouter, pageOpener));
        }

        CashGamesControllerApi wsCashGamesProxy = WsCashGamesProxyFactory
                .create(gfpClient);

        // Pool sessions connect through a proxied connection factory backed by the application
        // callback and an EdtRunnerLauncher.
        PoolViewManager tableSeating = new PoolViewManager(
                new SessionFactoryImpl(),
                new ProxiedConnectionFactory(
                        new app.gc.connection.ConnectionManager(applicationCallback),
                        new EdtRunnerLauncher()));

        // Loads the static labels of the game enums and result types into the game's formatter
        // before any table or lobby view is built.
        initMessageFormatters(game.getMessageFormatter());

        // Default preferences come from the link configuration's property map. The
        // PreferencesManager below gets its store only near the end of start().
        PreferencesDefaults preferencesDefaults = new PreferencesDefaults(linkConfig.propertyMap);
        Preferences defaultSettings = preferencesDefaults.createDefaultPreferences();

        PreferencesManager preferencesManager = new PreferencesManager(
                defaultSettings, preferencesDefaults, lobby,
                game.getClientSettings());

        // Sounds run on the single-thread executorService, at most 20 queued at a time, with
        // overflow reported through the problem reporter.
        SoundSink soundSink = createSoundSink(
                defaultSettings,
                reportManager.getProblemReporter(),
                executorService);

        ComponentFactory componentFactory = new ComponentFactory(
                game.getMessageFormatter(), soundSink);

        // The focus router is used as a focus handler for table windows and as a block listener in
        // the chat and lobby panel.
        BlockingFocusRouter focusRouter = new BlockingFocusRouter(
                new FocusManager(defaultSettings, new TimerScheduler()));

        PersistableStore persistableStore = new PersistableStore();

        TimerFactory timerFactory = new TimerFactory(
                game.getReportManager().getReporter(ReportScope.APPLICATION));

        // XMPP settings come from the client properties loaded earlier, and the connection logs
        // through the shared Log.
        XmppConnectionProvider connectionServiceFactory = new XmppConnectionProvider(
                new PropertiesConnectionSettings(properties),
                new LoggerAdapter(Log.getInstance()));

        // This one executor is shared by the chat connection factory and the TalmeTor connection
        // factory.
        ExecutorService connectionExecutor = Executors.newSingleThreadExecutor();

        // The cast relies on this factory's execute returning a ChatConnection. The TalmeTor
        // connection is created and cast the same way.
        ChatConnection alwaysOpenConnection =
                (ChatConnection) connectionServiceFactory.execute(new ConnectionFactoryImpl(connectionExecutor));

        // Added as a login listener together with the chat connection.
        application.addLoginListener(new LoggingListener(
                this, alwaysOpenConnection));

        AvatarManager avatarManager = AvatarManager
                .create(linkConfig,
                        alwaysOpenConnection, defaultSettings,
                        game.getTableRegistry().getPlayerInfo());

        IdleTimeoutScheduler idleTimeoutScheduler = new IdleTimeoutScheduler(new SystemClock());

        // Registry disposal is tied to the broadcaster. It comes after the game, login and
        // table-resource listeners and before the temp-file cleaner.
        lifecycleBroadcaster.addListener(new CloseOnlyLifecycle(registry));

        // Listener for worker jobs.
        ActivePlayerSource responseHandler = new ActivePlayerSource(
                this,
                game);

        // Built on the shared connection executor with the player-info TalmeTor repository and the
        // active-player source, then connected through the chat connection.
        TalmeTorListener workerConnection = (TalmeTorListener)
                connectionServiceFactory.execute(new TalmeTorConnectionFactory(
                        connectionExecutor, game.getTableRegistry().getTalmeTorRepository(),
                        responseHandler));

        alwaysOpenConnection.connect(workerConnection);

        GameRules tablePool =
                game.getGameRulesProvider().getSettings();

        // Listens to both player info and the rules' registration manager, and uses the TalmeTor
        // timeout setting in milliseconds.
        SeatStatusListener poolViewController = new SeatStatusListener(
                tablePool,
                workerConnection,
                settings.getTalmeTorTimeoutMs());
        game.getTableRegistry()
                .getPlayerInfo()
                .addListener(poolViewController);
        tablePool.getRegistrationManager().addListener(poolViewController);

        // No lock timeout is set up when the lock-client setting is off. The idle notification
        // timeout is read from the display settings.
        setupLockTimeout(
                settings.getLockClientEnabled(),
                game.getClientLock(),
                game.getSessionManager(),
                idleTimeoutScheduler,
                display.getIdleNotificationTimeout().longValue());

        SessionLimitController sessionLimitController = new SessionLimitController(
                game.getTableRegistry().getPlayerInfo(), messageFormatter);

        TableActions chipRecommender = new TableActionSender(uiCoreListener);

        // The table window factory gathers most of the objects built so far, including the chat
        // connection, the cash-games proxy and the avatar manager.
        TableWindowFactory tableWindowFactory = createTableWindowFactory(game, defaultSettings, componentFactory,
                linkConfig, display,
                navigator, persistableStore,
                browserSession, linkSender, wsCashGamesProxy,
                focusRouter, gameRuleChecker,
                alwaysOpenConnection, timerFactory, tournamentBlock,
                registrationService, tableSeating, chipRecommender,
                idleTimeoutScheduler, sessionLimitController,
                avatarManager);

        // The application session is registered with this manager together with the main window
        // content.
        TableWindowManager popupManager = new TableWindowManager(
                linkConfig.uiLayout.loadingDialog, componentFactory,
                tableWindowFactory, lobbyActions,
                resultListener);
        popupManager.register(SessionId.forApplication(), components);

        TableContextManager tableContextManager =
                new TableContextManager(linkConfig,
                        game.getTableRegistry(), componentFactory,
                        game.getClientSettings(), game.getOffsetClock(),
                        defaultSettings, popupManager, sessionStatusHandler);

        // The controller is added as a game listener. Its factory here is given the table status
        // tracker.
        TableWindowController tableController = createTableController(game, lobby, gameRuleChecker, preferencesManager,
                popupManager, tableStatusTracker,
                focusRouter, tableContextManager,
                lobbyActions, uiCoreListener, background);

        game.addListener(tableController);
        // Table messages get a factory with a null connection provider, while partition messages
        // get one with the table status tracker. Both use the core dispatcher.
        coreListener.subscribe(new MessageFilter(SessionId.forTables()), new TableActionListFactory(
                background, uiCoreListener, lobbyActions, game.getFilters(), null).createAction(SessionId.forTables()));
        coreListener.subscribe(new MessageFilter(SessionId.forPartitions()), new TableActionListFactory(
                background, uiCoreListener, lobbyActions, game.getFilters(), tableStatusTracker).createAction(SessionId.forPartitions()));

        // Two separate handlers take application-session messages on the core dispatcher: the
        // lobby handler and the lobby rows handler.
        coreListener.subscribe(applicationFilter,
                createLobbyMessageHandler(game, lobbyActions,
                        background, tableStatusTracker,
                        router, lobby, gameRuleChecker, lobbyRefresher,
                        historyListener, executorService, tableController, tournamentTracker));
        coreListener.subscribe(applicationFilter,
                new LobbyRowsHandler(game.getTableRegistry(), game.getLobbySubscriptions(), tournamentTracker.getTableManager()));

        // Records Strobe hand starts with the shared history writer and is registered for
        // disposal.
        StrobeHandStartsRecorder handStartsRecorder = new StrobeHandStartsRecorder(
                game.getTableRegistry(), game.getReportManager(), settings,
                game.getOffsetClock(), historyListener);
        registry.register(handStartsRecorder);

        // The same raw set is given to the Strobe game manager and to the pool guard factory, so
        // both work on one collection.
        HashSet set = new HashSet<>();
        StrobeGameManager strobeGameManager = new StrobeGameManager(
                popupManager, tableContextManager, handStartsRecorder,
                new TableCreator(game.getTableRegistry(), game.getTableRegistry().getPlayerInfo()),
                set, focusRouter);

        // In secure mode the session factory is wrapped so that sessions are also registered with
        // the secure table service.
        GameContainerFactory strobeReceiver = new SessionFactory(
                tableSeating, new SessionEventPublisher(uiCoreListener), strobeGameManager, handStartsRecorder);
        if (settings.getSecure()) {
            strobeReceiver = new RegisteringSessionFactory(strobeReceiver, tableSeating, secureTableService);
        }

        // The Strobe pool filter has two subscribers: this action list for Strobe sessions and the
        // round listener added next.
        coreListener.subscribe(new MessageFilter(SessionId.forStrobePools()), new TableActionListFactory(
                new StrobeSessionFactory(game.getObservers(), game.getTableRegistry(), game.getReportManager(), game.getMessageFormatter(),
                        game.getOffsetClock(), settings, gameRuleChecker, registrationService),
                uiCoreListener, lobbyActions, strobeGameManager, null).createAction(SessionId.forStrobePools()));

        PoolGuardFactory trackingReceiver = new PoolGuardFactory(set, strobeReceiver);
        coreListener.subscribe(new MessageFilter(SessionId.forStrobePools()),
                new StrobeRoundListener(tableSeating, trackingReceiver, handStartsRecorder));

        // Window placement uses the width from the display settings, and the placer is shared by
        // the lobby panel and the providers.
        WindowPlacer windowPlacer = new WindowPlacer(display.getWidth());

        LobbyController lobbyPanel = createLobbyPanel(components, lobby, tournamentBlock, browserSession,
                componentFactory, defaultSettings, game, tableStatusTracker,
                alwaysOpenConnection, linkConfig, display, navigator,
                persistableStore, linkSender, wsCashGamesProxy, focusRouter,
                tableSeating, trackingReceiver, registrationService, popupManager,
                lobbyActions, observableTableState, tournamentTracker, sessionStatusHandler,
                idleTimeoutScheduler, sessionLimitController, timeZoneChangeHandler, windowPlacer);

        // The store is set only after the table windows and lobby panel that share it have been
        // built.
        preferencesManager.setStore(persistableStore);
        navigator.remove(settings.getInitialLobby().getLobby());

        registry.register(popupManager);
        registry.register(lobbyPanel);
        registry.register(timerFactory);
        // One task shuts down both the sound/lobby executor and the connection executor when the
        // registry is disposed.
        registry.register(new MultiExecutorShutdownTask(this, executorService, connectionExecutor));

        // The subclass provider factory yields the window lifecycles, each added as a decorator on
        // the window content. The cast assumes the list holds only WindowLifecycle objects.
        for (WindowLifecycle component : (List<WindowLifecycle>) createProviderFactory(
                game, lobby, components, lobbyPanel).createProviders(windowPlacer)) {
            components.addDecorator(component);
        }

        registerSessionStart(game, lobbyPanel.getDialogs(), linkSender, dispatcher);

        // The session observer is set last, after every handler is in place, and just before the
        // window is shown.
        LoginStateObserver displayListener = EventDispatcherFactory.createDispatcher(display, components);
        game.getSessionManager().setObserver(displayListener);

        lifecycleBroadcaster.addListener(new TempFileCleaner());

        components.show();

        // onStart reaches the listeners in the order they were added. afterStart runs only after
        // all of them return.
        lifecycleBroadcaster.onStart();

        afterStart();
    }

    /**
     * The listener added here holds a deferred start task, the lobby dialogs, the link sender and
     * the HTTP service for work that follows login.
     */
    private void registerSessionStart(GameComponent game, PopupManager lobbyWindow, LinkSender linkSender,
            HttpService webService) {
        DeferredSessionTask startTask = new DeferredSessionTask(this, game);

        LoginManager sessionManager = game.getSessionManager();
        sessionManager
                .addListener(new LoggedInGate(
                        this, game, lobbyWindow, linkSender, webService, startTask, sessionManager));
    }

    /**
     * The partner id stays empty unless cellular triangulation is enabled, in which case it is the
     * player's status message. For example, with the flag off the service starts with the player
     * id and "".
     */
    final void startGeoLocation(GameComponent game) {
        PlayerInfo accountInfo = game.getTableRegistry().getPlayerInfo();
        LoginManager sessionManager = game.getSessionManager();

        GeoLocationService service = game.getGeoLocator();

        String partnerId = "";
        if (display.getCellularTriangulation()) {
            partnerId = accountInfo.getStatusMessage();
        }

        service.start(sessionManager.getPlayerId(), partnerId);
    }

    /**
     * When enabled, one holder for the lock, timeout and session manager is both scheduled on the
     * idle scheduler and added as a session listener.
     */
    private void setupLockTimeout(
            boolean enabled, ClientLock clientLock,
            LoginManager sessionManager, IdleTimeoutScheduler scheduler, long timeout) {

        if (!enabled) {
            return;
        }

        LoginLockHolder handler =
                new LoginLockHolder(clientLock, timeout, sessionManager);

        scheduler.schedule(handler);
        sessionManager.addListener(handler);

    }

    @Override
    public void stop() {
        // Prepare-disposal reaches every listener before any of them is disposed.
        lifecycleBroadcaster.onPrepareDisposal();
        lifecycleBroadcaster.onDispose();
    }

    private TorraTroPresenter createLobbyActions(
            GameComponent game, LobbyView lobbyController,
            GameTableListener tableOpener,
            LoadingInfo resultListener,
            LobbyManager tournamentTracker) {
        // The mode is looked up by enum name from the table selection setting. Enum valueOf throws
        // IllegalArgumentException for an unknown name and NullPointerException for null.
        TorraTroMode layoutMode = TorraTroMode
                .valueOf(settings.getTableSelectionStrategy());
        TorraTroBuilder layoutManager =
                new TorraTroBuilder(game.getGameRulesProvider(),
                        layoutMode, game.getLobbySubscriptions(),
                        game.getTableRegistry());
        // This instance is given a NoOpLifecycle, so it does not join the broadcaster.
        TorraTro openHandler = new TorraTro(
                resultListener, layoutManager, lobbyController,
                tableOpener, game.getMessageFormatter(),
                game.getTableRegistry(), new NoOpLifecycle(),
                game.getObservers());
        TorraTroPresenter actions = new TorraTroPresenter(
                tournamentTracker, lobbyController, openHandler);
        return actions;
    }

    /**
     * A null policy makes this enum switch throw NullPointerException.
     */
    public static void applyErrorPolicy(ErrorPolicy errorPolicy) {
        switch (errorPolicy) {
            case IGNORE:
                ErrorPolicies.setHandler(new IgnoringErrorHandler());
                break;
            case THROW_EXCEPTION:
                ErrorPolicies.setHandler(new ThrowingErrorHandler());
                break;
            default:
                break;
        }
    }

    public static void disableCertificateValidation() {
        try {
            AccessController.doPrivileged(new GcDisableAction());
        } catch (PrivilegedActionException | AccessControlException ignored) {
            Log.getInstance().error("FATAL: Could not disable certificate validation. Further usage of the client is not likely to work.");
        }
    }

    /**
     * The socket address is built from the connection info host and port. The round-trip interval
     * setting is passed as a Long.
     */
    private GfpClient createGfpClient(ConnectionInfo hostConfig,
            HwIdSafeLogger logger, ClientSettings protocolConfig) {
        InetSocketAddress remote = new InetSocketAddress(hostConfig.getHost(), hostConfig.getPort());
        Log.getInstance().debug(this, "Creating GFPClient with host: " + hostConfig.getHost() + ", port: "
                + hostConfig.getPort());

        return GFPClientFactoryDelegate.createClient(remote, new StaticLoggerFactory(logger),
                Long.valueOf(protocolConfig.getRoundTripIntervalMs()));
    }

    /**
     * Protocol logging from the application goes to the GENERIC reporter through a fixed logger
     * factory.
     */
    private ServerCallback createApplicationCallback(
            GfpClient gfpClient,
            ReportManager reportManager, ConnectionListener listener) {
        ErrorReporter reporter = reportManager.getReporter(ReportScope.GENERIC);
        ReportingLogger delegate = new ReportingLogger(reporter);
        return ApplicationFactory.createApplication(gfpClient, listener, new FixedLoggerFactory(delegate));
    }

    /**
     * Package-private and not final, so a subclass in this package can return a different
     * registry.
     */
    MessageRegistry createMessageRegistry(GfpClient gfpClient) {
        return RegistryFactory.create(gfpClient);
    }

    /**
     * The report URL, HTTP error reporting flag and client code come from the settings, which are
     * also passed whole.
     */
    private ReportManager createReportManager(
            ClientSettings protocolConfig) {
        return new ReportManager(
                protocolConfig.getExceptionReportUrl(),
                protocolConfig.getHttpErrorReporting(),
                protocolConfig.getClientCode(),
                null,
                protocolConfig);
    }

    /**
     * Static, with every dependency passed in. Its table seating writes to the history store, and
     * its lobby type selector uses the refresher and tournament tracker.
     */
    public static LobbyHandler createLobbyMessageHandler(
            GameComponent game,
            TorraTroPresenter lobbyActions,
            ActionFactory background,
            ConnectionProvider tableStatusSource,
            LinkResponseRouter router,
            LobbyView lobbyController,
            GameTableListener tableOpener,
            RegistrationPoller refresher,
            AsyncSolneNoWriter historyStore,
            Executor executor,
            ProcessListener tableControl,
            LobbyManager tournamentTracker) {

        TableSeating tableListController = new TableSeating(
                game.getTableRegistry(), historyStore);

        LobbyTypeSelector ixdeBexHandle = new LobbyTypeSelector(
                lobbyController, refresher,
                tournamentTracker);

        return new LobbyHandler(
                game.getTicketPoller(),
                refresher,
                game.getSessionManager(),
                game.getTableRegistry(),
                game.getLobbySubscriptions(),
                game.getClientSettings(),
                tableListController,
                lobbyActions,
                game.getPreferences(),
                background,
                tableStatusSource,
                tableControl,
                ixdeBexHandle,
                tableOpener,
                lobbyController,
                router);
    }

    /**
     * The throttled executor accepts 20 queued sounds on the given executor. Overflow goes through
     * a reporter throttled with argument 1 to the problem reporter, and clips come from an
     * AudioClipCache.
     */
    public static SoundSink createSoundSink(
            Preferences preferences,
            ProblemReporter problemReporter,
            Executor executor) {
        // At most 20 queued sounds; overflow is reported.
        ThrottledExecutor queue = new ThrottledExecutor(20, executor);
        ThrottledProblemReporter limiter =
                new ThrottledProblemReporter(problemReporter, 1);
        queue.addListener(new AudioOverflowListener(limiter));

        ClipProvider delegate =
                new AudioClipCache();
        AsyncSoundPlayer player =
                new AsyncSoundPlayer(delegate, preferences, problemReporter, queue);

        return player;
    }

    /**
     * Each call fills a static label table from the formatter, so later uses of these types depend
     * on it having run.
     */
    public static void initMessageFormatters(MessageFormatter formatter) {
        HandDescription.initNull(formatter);
        GameType.loadLabels(formatter);
        TournamentStatus.initLabels(formatter);
        ReserveResult.localizeMessages(formatter);
        BettingType.loadLabels(formatter);
        LevelUpRuleType.loadTexts(formatter);
        BlindType.loadTexts(formatter);
    }

    /**
     * Static builder. The focus router is passed twice to SessionStateFactory, and the resulting
     * session state factory is handed to the window factory.
     */
    public static TableWindowFactory createTableWindowFactory(
            GameComponent game,
            Preferences preferences,
            ComponentFactory componentFactory,
            AvatarSource linkConfig,
            DisplaySettings displaySettings,
            NavigationController navigator,
            PersistableStore persistableStore,
            BrowserSession browser,
            LinkSender linkSender,
            CashGamesControllerApi wsCashGamesProxy,
            BlockingFocusRouter focusRouter,
            GameTableListener tableOpener,
            ChatConnection alwaysOpenConnection,
            TimerFactory timerFactory,
            Messenger tournamentJoiner,
            AccountService registrar,
            PoolListener seatingService,
            TableActions chipAdvisor,
            IdleTimeoutScheduler idleTimeoutScheduler,
            SessionLimitController sessionLimitController,
            AvatarManager avatarManager) {
        CallbackFactory focusListenerFactory =
                new CallbackFactory(focusRouter);
        DeckImageCache tableNavigationTracker = new DeckImageCache(
                preferences, linkConfig,
                componentFactory.getConverter());
        SessionStateFactory tableFactory = new SessionStateFactory(
                registrar, timerFactory, game,
                browser, tableNavigationTracker,
                focusRouter, focusRouter, linkSender,
                navigator, tableOpener,
                tournamentJoiner,
                displaySettings, game.getLobbyManager(),
                seatingService,
                chipAdvisor,
                wsCashGamesProxy, alwaysOpenConnection,
                idleTimeoutScheduler,
                sessionLimitController,
                avatarManager);
        TableWindowFactory factory = new TableWindowFactory(
                focusListenerFactory, linkConfig,
                game.getReportManager(), displaySettings,
                persistableStore,
                browser, tableOpener, alwaysOpenConnection, tableFactory);
        return factory;
    }

    /**
     * Static builder. It creates its own TableActionListFactory with the given status provider,
     * and an ActionRegistry on the same messenger.
     */
    public static TableWindowController createTableController(
            GameComponent game,
            LobbyView lobbyController,
            GameTableListener tableOpener,
            PreferencesManager preferencesManager,
            WindowManager popupManager,
            ConnectionProvider tableStatusProvider,
            FocusHandler focusHandler,
            TableContextManager tableContextManager,
            TorraTroPresenter lobbyActions,
            messaging.Messenger messenger,
            ActionFactory background) {
        TableWindowController controller = new TableWindowController(
                lobbyActions, popupManager,
                tableContextManager, tableOpener, lobbyController,
                game.getTableRegistry(), preferencesManager,
                new TableActionListFactory(
                        background, messenger, lobbyActions, game.getFilters(), tableStatusProvider),
                new ActionRegistry(messenger), focusHandler);
        return controller;
    }

    /**
     * Adds the layout, modal-window and connection-release decorators to the window. It then
     * builds the lobby tabs in this order: quick seat, trial, cash, sit and go, scheduled, Strobe,
     * with optional rewards and tournament extras.
     */
    private LobbyController createLobbyPanel(
            WindowContent components,
            LobbyView lobbyController,
            Messenger tournamentJoiner,
            BrowserSession browser,
            ComponentFactory componentFactory,
            Preferences preferences,
            GameComponent game,
            ConnectionManager tableStatusProvider,
            ChatConnection alwaysOpenConnection,
            AvatarSource linkConfig,
            DisplaySettings displaySettings,
            NavigationController navigator,
            PersistableStore persistableStore,
            LinkSender linkSender,
            CashGamesControllerApi wsCashGamesProxy,
            BlockListener focusListenerSource,
            PoolListener seatingService,
            GameContainerFactory strobeReceiver,
            AccountService registrar,
            WindowManager popupManager,
            TorraTroPresenter lobbyActions,
            ObservableTableState observableTableState,
            LobbyManager tournamentTracker,
            Config sessionStatusHandler,
            IdleTimeoutScheduler idleTimeoutScheduler,
            SessionLimitController sessionLimitController,
            TimeZoneChangeHandler timeZoneChangeHandler,
            WindowPlacer windowPlacer) {

        ClientSettings clientSettings = game.getClientSettings();
        Dimension panelSize = new Dimension(
                clientSettings.getWindowBounds().getSize());

        // The subclass isLobbyEnabled hook is read here, when the layout decorator is built.
        components.addDecorator(new LayoutDecorator(
                isLobbyEnabled(), windowPlacer, panelSize));

        ContainerLayout torraTroComponent =
                new AbsoluteContainerLayout(components.getWindow().getLayeredPane());

        ModalWindow splitPaneComponent = new ModalWindow(false);
        components.addDecorator(splitPaneComponent);

        Lobby links = linkConfig.screens.lobby;

        LobbyPanelBuilder tabBuilder = new LobbyPanelBuilder(
                game.getSessionManager(),
                tournamentTracker.getLobbySelection(),
                componentFactory, clientSettings.getInitialLobby().getLobby(),
                linkSender, links.topNavigationBarLocation);

        ChatRoomView filterModel = GameViewFactory.createChat(
                clientSettings, displaySettings, alwaysOpenConnection, componentFactory,
                linkConfig,
                game.getTableRegistry(), focusListenerSource);

        PromoPanelFactory promoPanelFactory = new PromoPanelFactory(
                componentFactory, game, browser, linkSender, tournamentTracker);

        DefaultDisposableRegistry lobbyRegistry = new DefaultDisposableRegistry();
        // The lobby panel has its own disposable registry, released through this decorator rather
        // than the main registry.
        components.addDecorator(new ConnectionReleaseTask(this, lobbyRegistry));

        LoginDialog header = LobbyPanelFactory.createLobbyPanel(
                displaySettings, clientSettings, linkConfig,
                componentFactory, promoPanelFactory, lobbyRegistry, filterModel,
                game.getSessionManager());

        StrobeLobbyBuilder strobeLobbyBuilder = new StrobeLobbyBuilder(
                componentFactory, linkConfig, clientSettings,
                game.getTableRegistry(), tournamentTracker, lobbyController,
                game.getSessionManager(), seatingService, registrar, strobeReceiver, browser, linkSender,
                sessionStatusHandler);

        ToolbarActions avatarPanelFactory = new ToolbarActions(
                linkConfig);

        LobbyController lobbyPanel = new LobbyController(
                game, displaySettings,
                linkConfig, lobbyController,
                registrar,
                tournamentJoiner,
                torraTroComponent, splitPaneComponent,
                browser,
                componentFactory,
                preferences,
                components,
                linkSender,
                lobbyActions,
                tournamentTracker,
                sessionStatusHandler,
                focusListenerSource,
                sessionLimitController,
                avatarPanelFactory,
                timeZoneChangeHandler,
                idleTimeoutScheduler);
        TournamentStarter lobbySettings = new TournamentStarter(tournamentTracker);

        TournamentComponentFactory tournamentLobbyFactory =
                new TournamentComponentFactory(
                        game, linkConfig, componentFactory, lobbyPanel, observableTableState, tournamentTracker);

        LobbyControllerFactory viewFactory = new LobbyControllerFactory(game, linkConfig, componentFactory,
                lobbyController, tournamentJoiner, tournamentLobbyFactory, popupManager,
                lobbySettings, persistableStore, wsCashGamesProxy, lobbyPanel,
                observableTableState, tournamentTracker, sessionStatusHandler, lobbyPanel.getLobbyHandle());

        ixviren.TorraTroPresenter torraTroView = lobbyPanel.startTorraTro(persistableStore,
                viewFactory);

        // Only trial, sit and go and scheduled views are also registered with the navigator. Quick
        // seat, cash and Strobe are added as tabs only.
        tabBuilder.openPlainView(GameMode.QUICK_SEAT,
                links.torraTroButton, torraTroView);

        TalroTixTableView trialView = viewFactory.createCashPlayGames(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(GameMode.TRIAL,
                trialView);
        tabBuilder.openView(GameMode.TRIAL,
                links.trialGames, trialView);

        TalroTixWindow cashView = viewFactory.createCashRealGames(
                lobbyPanel,
                filterModel);
        tabBuilder.openView(GameMode.CASH,
                links.cashGames, cashView);

        IxdeBexTableView ixdeBexView = viewFactory.createSngWaitingGames(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(GameMode.SIT_AND_GO,
                ixdeBexView);
        tabBuilder.openView(GameMode.SIT_AND_GO,
                links.ixdeBex, ixdeBexView);

        ScheduledTableView scheduledView = viewFactory.createScheduledGames(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(GameMode.SCHEDULED,
                scheduledView);
        tabBuilder.openView(GameMode.SCHEDULED,
                links.tournaments, scheduledView);

        StrobeLobbyDialog strobeView = strobeLobbyBuilder.createLobby(
                lobbyPanel,
                filterModel,
                lobbyPanel.createActiveDialog());
        tabBuilder.openView(GameMode.STROBE,
                links.strobe, strobeView);

        // These two checks read the bootstrap's display field, not the displaySettings parameter.
        if (display.getRewardsViewEnabled()) {
            tabBuilder.installActions(
                    linkConfig,
                    browser,
                    game.getMessageRegistry(),
                    avatarPanelFactory);
        }

        if (display.getAdditionalContentHtmlEnabled()) {
            tabBuilder.openTournament(
                    linkConfig,
                    browser,
                    game.getCasinoTableManager(),
                    game.getSessionManager());
        }

        // Initialization comes after every tab is added, so the tab panel it receives is complete.
        lobbyPanel.initialize(tabBuilder.getPanel(),
                browser,
                header,
                idleTimeoutScheduler,
                windowPlacer,
                game.getHandshakeService());

        return lobbyPanel;
    }

    /**
     * The player notes: the server's (the PLAYERNOTES link) where server-side notes are on, else this
     * machine's by player id; the notes kept here by user name move to them once.
     */
    private NoteStore createNoteStore(LinkLoader links) {
        // IdNoteStore stays as the primary store when server-side notes are off or the PLAYERNOTES
        // URL is malformed. In both cases it is still mirrored with LocalNoteStore.
        NoteStore notes = new IdNoteStore();
        if (settings.getServerSidePlayerNotesEnabled()) {
            try {
                notes = new RemoteNoteService(new URL(links.findLink("PLAYERNOTES").getUrl()), false);
            } catch (MalformedURLException e) {
                Log.getInstance().warn(this, "The player notes service has no valid URL: " + e);
            }
        }
        return new MirroredNoteStore(notes, new LocalNoteStore());
    }

    /**
     * MalformedURLException extends IOException, so a bad URL and a failed read both just log. The
     * caller then gets whatever entries were loaded, often none.
     */
    private Properties loadClientProperties() {
        String configFileUrl = settings.getConfigUrl();

        Properties properties = new Properties();
        try {
            URL url = new URL(configFileUrl);
            try (InputStream in = url.openStream()) {
                properties.load(in);
            }
        } catch (IOException e) {
            Log.getInstance().warn(this, "Cannot read client configuration from url=" + configFileUrl);
        }

        return properties;

    }

    /**
     * Each of the five services gets the shared updater as its listener and is registered with the
     * manager under its own lobby id. The list is returned raw.
     */
    public static List createLobbySubscriptions(MessageDispatcher connector,
            GameComponent context,
            LobbySubscriptionManager scheduler,
            LobbyManager stateTracker) {
        SubscriptionUpdater listener = new SubscriptionUpdater(
                scheduler,
                stateTracker.getTableManager());
        List subscriptionFactories =
                PokerClientBootstrap.createLobbySubscriptionList(
                        connector,
                        context.getClientSettings());

        for (LobbySubscriptions factory : (List<LobbySubscriptions>) subscriptionFactories) {
            factory.addListener(listener);
            scheduler.registerLobby(
                    factory.getLobbyId(),
                    factory);
        }
        return subscriptionFactories;
    }

    /**
     * The order is cash games, quick seat, waiting lists, scheduled tournaments, Strobe.
     */
    private static List createLobbySubscriptionList(MessageDispatcher application,
            ClientSettings config) {
        List factories =
                new ArrayList<>();
        factories.add(
                // Cash games lobby:
                createCashGamesSubscription(application, config));
        factories.add(
                // Quick seat lobby:
                createTorraTroSubscription(application, config));
        factories.add(
                // Waiting lists lobby:
                createWaitingListsSubscription(application, config));
        factories.add(
                // Scheduled tournaments lobby:
                createScheduledTournamentsSubscription(application, config));
        factories.add(
                // Strobe lobby:
                createStrobeSubscription(application, config));
        return factories;
    }

    /**
     * Every subscription service gets its own cache size, the shared expiry in milliseconds, a new
     * SystemClock and a new ThreadScheduler.
     */
    private static LobbySubscriptions createScheduledTournamentsSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new LobbySubscriptionService(
                application,
                LobbyId.SCHEDULED_TOURNAMENTS,
                config.getTournamentCacheSize(),
                config.getSubscriptionCacheExpiryMs(),
                new SystemClock(),
                new ThreadScheduler());
    }

    private static LobbySubscriptions createWaitingListsSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new LobbySubscriptionService(
                application,
                LobbyId.WAITING_LISTS,
                config.getIxdeBexCacheSize(),
                config.getSubscriptionCacheExpiryMs(),
                new SystemClock(),
                new ThreadScheduler());
    }

    private static LobbySubscriptions createTorraTroSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new LobbySubscriptionService(
                application,
                LobbyId.QUICK_SEAT,
                config.getQuickSeatCacheSize(),
                config.getSubscriptionCacheExpiryMs(),
                new SystemClock(),
                new ThreadScheduler());
    }

    private static LobbySubscriptions createCashGamesSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new LobbySubscriptionService(
                application,
                LobbyId.CASH_GAMES,
                config.getTalroTixCacheSize(),
                config.getSubscriptionCacheExpiryMs(),
                new SystemClock(),
                new ThreadScheduler());
    }

    private static LobbySubscriptions createStrobeSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new LobbySubscriptionService(
                application,
                LobbyId.STROBE,
                config.getTalroTixCacheSize(),
                config.getSubscriptionCacheExpiryMs(),
                new SystemClock(),
                new ThreadScheduler());
    }

    /**
     * Called near the end of start(), after the lobby panel exists. Its providers become window
     * decorators.
     */
    protected abstract ProviderFactory createProviderFactory(
            GameComponent game, LobbyView lobby, WindowContent components, LobbyController lobbyController);

    /**
     * Called once the game component and logout controller are on the broadcaster.
     */
    protected abstract void initGame(GameComponent game);

    /**
     * Runs after the window is shown and onStart has been fired.
     */
    protected abstract void afterStart();

    /**
     * Read only while building the lobby panel's layout decorator.
     */
    protected abstract boolean isLobbyEnabled();

}
