package app.wiring;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;
import com.bwin.cashgamescontroller.api.WsCashGamesProxyFactory;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import com.melvanix.client.components.geolocator.api.GeoLocationServiceLoader;
import com.melvanix.gfp.client.GfpClient;

import java.awt.Dimension;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import sound.AudioClipCache;
import app.table.loader.TableResourceLoader;
import audiosettings.SoundToggle;
import app.avatar2.AvatarManager;
import avatarpanel.AvatarPanelFactory;
import backoff.FixedBackoff;
import app.browser2.BrowserSession;
import cashfields.TalroTixFields;
import elleren.TalroTixLobbyFactory;
import cashview.CashView;
import chips.ChipAdvisor;
import chips.ChipRecommender;
import cleanup.ShutdownCleanup;
import app.layout2.WindowContent;
import app.layout2.WindowLifecycle;
import clientcomponents.ImagePreloader;
import clientcomponents.MainWindowComponent;
import clientcomponents.TorraTroComponent;
import clientcomponents.SessionComponent;
import clientcomponents.SplitPaneComponent;
import app.client2.ClientSettings;
import app.clientlock.ClientLock;
import connectionapi.Connection;
import app.listener.ConnectionListener;
import connectionservice.ConnectionServiceFactory;
import connectionservice.PerformanceMonitor;
import app.ui.IdleTimeoutScheduler;
import connectivity.KeepAliveTask;
import connectivity.LiveTableRefresh;
import app.popup.PopupManager;
import app.ui.UserIdlingManager;
import app.gamecontainer.ContainerInfoManager;
import credentials.CredentialsBuilder;
import deeplink.ExternalLinkResponder;
import deeplink.LinkResponseRouter;
import deeplink.LinkSender;
import deeplink.LinkSenderImpl;
import delays.PollDelayCalculator;
import ui.dispatch.ListenerDispatcher;
import app.client.settings.DisplaySettings;
import app.bootstrap.EnvironmentFactory;
import app.bootstrap.ProviderFactory;
import app.bootstrap.SchemeRegistry;
import environment.TableFactory;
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
import focus.FocusListenerFactory;
import focus.FocusListenerSource;
import app.focus.FocusManager;
import focus.FocusRouter;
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
import app.solneno.HistoryListener;
import history.HistoryStore;
import history.LiveTableSubscriptionManager;
import http.AsyncWebService;
import app.http.HttpService;
import interceptor.InterceptorFactory;
import keys.BlindNames;
import app.job.SessionId;
import keys.GameNames;
import app.session2.AuthenticationInfoBuilder;
import app.session2.ConnectionInfo;
import app.session2.DefaultDisposableRegistry;
import app.session2.DisposableRegistry;
import app.callbacks.Lifecycle;
import app.session2.Application;
import app.session2.LifecycleBroadcaster;
import app.session2.LifecycleListenerList;
import limits.LimitNames;
import skin.AvatarSource;
import app.chat2.CasinoRedirectingHandler;
import linkhandlers.ExternalPageOpener;
import app.chat2.TextCommandHandler;
import links.LinkManager;
import listener.CompositeListener;
import app.lobby7.LobbyController;
import app.lobby4.LobbyId;
import lobbies.LobbyPage;
import lobbyactions.LobbyActions;
import norrovio.NorroVioModel;
import lobbyheader.LobbyHeader;
import lobbylinks.LobbyLinks;
import lobbymessages.LobbyMessageHandler;
import lobbypanel.LobbyFilters;
import lobbypanel.LobbyHeaders;
import lobbypanel.LobbyPanel;
import lobbypanel.LobbyTabBuilder;
import lobbypanel.LobbyViewFactory;
import lobbypanel.TournamentLobbySettings;
import lobbystatus.LobbyRefreshListener;
import lobbystatus.SessionStatusHandler;
import lobbystatus.StatusControllers;
import lobbystatus.StatusUpdateExecutor;
import lobbystatus.StrobeRestrictions;
import app.lobby5.LobbySubscriptions;
import app.lobby4.LobbyView;
import lobbysubscription.IxdeBexHandle;
import lobbysubscription.SubscriptionStateListener;
import lobbyui.GameTypeHandler;
import lobbyui.LobbyBackground;
import app.lobby3.LobbyHandler;
import lobbyui.LobbyRefresher;
import lobbyui.PoolHandler;
import lobbyui.TournamentHandler;
import lobbywindow.LobbyWindow;
import app.locale.LocaleSource;
import locktimeout.LockTimeoutHandler;
import app.logging.StaticLoggerFactory;
import app.logging.HwIdSafeLogger;
import app.logging.Log;
import logging.LogForwarder;
import app.logging.FixedLoggerFactory;
import logging.ReportingLogger;
import app.channel.MessageRegistry;
import app.channel.RegistryFactory;
import app.messages.CompositeMessageFormatter;
import app.messages.MessageFormatter;
import app.messages.ResourceBundleFormatter;
import model.ModelConverter;
import money.MoneyFormat;
import navigation.DefaultNavigator;
import app.navigation.NavigationRouter;
import navigation.Navigator;
import app.address.OpenHandler;
import permissions.ClientLockChecker;
import persistence.PersistableStore;
import app.keepalive.PingHandler;
import polling.ScheduledPoller;
import pool.PoolViewController;
import storage.PropertiesFile;
import storage.Storages;
import app.settings.SettingsController;
import queue.BoundedTaskQueue;
import torratro.TorraTroView;
import app.reauth.ReauthClient;
import app.events4.WrappingRegistrar;
import app.bugreport.AppInfo;
import app.bugreport.ErrorReporter;
import reporting.ProblemReportLimiter;
import app.bugreport.ProblemReporter;
import app.bugreport.ReportManager;
import app.bugreport.ReportScope;
import app.bugreport.UncaughtExceptionReporter;
import resources.ResourceLoader;
import resourcesetup.ResourceLoaderSetup;
import scheduledview.ScheduledView;
import seating.SeatingState;
import app.tablerequest.TableSeating;
import seatingapi.SeatingService;
import secure.SecureTableService;
import secure.SecureTableServices;
import securetables.SecureTableHandler;
import app.model.ServerCallback;
import app.session.ApplicationFactory;
import app.session.ProxyProvider;
import app.session.LogoutController;
import app.session.PokerApplication;
import app.session.ProxyRegistry;
import ui.sessionlimit.SessionLimitController;
import sessions.SessionListener;
import sessions.SessionManager;
import app.ixdebex.IxdeBexPingHandler;
import sitandgolobby.IxdeBexSource;
import sitandgoview.IxdeBexView;
import sound.AsyncSoundPlayer;
import sound.ClipProvider;
import sound.SoundSink;
import speed.SpeedNames;
import status.StatusController;
import app.strobe.StrobeGameOpener;
import strobe.StrobeLobbyBackground;
import app.strobe.StrobeProxyFactory;
import dalrino.StrobeGameManager;
import dalrino.StrobeHandStartsRecorder;
import dalrino.StrobeReceiver;
import dalrino.StrobeRoundListener;
import dalrino.StrobeTableCreator;
import strobejoin.SecureStrobeJoiner;
import strobejoin.StrobeJoinSender;
import strobejoin.StrobeJoiner;
import strobejoin.TrackingStrobeReceiver;
import strobelobby.StrobeFields;
import app.strobe2.StrobeLobbyBuilder;
import app.strobe2.StrobeLobbyDialog;
import strobemessages.StrobeMessageHandler;
import subscriptions.LobbySubscription;
import subscriptions.PollingLobbySubscription;
import summaries.SummaryFactoryRegistry;
import table.TableContextManager;
import tablecontext.TableController;
import tablecontrol.TableControl;
import tablelayout.TableLayoutManager;
import tablelayout.TableLayoutMode;
import tablelist.TableListController;
import app.lobby6.LobbyEventHandler;
import tablenav.TableNavigationTracker;
import tableopen.TableOpenHandler;
import tableopening.SeatNames;
import tableopening.TableNames;
import tableopening.TableOpener;
import app.table.requests.TableActionSender;
import app.tablerequest.TableRequestSender;
import tablerules.GameRulesChecker;
import tablerules.RulesChecker;
import tablerules.TournamentBlock;
import tables.AccountInfo;
import app.table.EdtChecker;
import connection2.ResultListener;
import tables.TablePool;
import tables.TournamentTracker;
import tableselection.DefaultTableSelector;
import app.tablestate.NoOpTableStateListener;
import app.tablestate.ObservableTableState;
import tablestatus.TableStatusSource;
import tablestatus.TableStatusTracker;
import tablestatusapi.TableStatusProvider;
import tableview.TableStatusView;
import tableview.TableViewDefaults;
import tablewindow.DefaultTableWindowFactory;
import tablewindow.TableWindowFactory;
import clock.SystemClock;
import app.timezone.TimeZoneChangeHandler;
import animation.TimerFactory;
import app.token.TokenProvider;
import app.token.TokenServiceConfigImpl;
import app.token.TokenServiceProxy;
import app.tournament.TournamentGameCreator;
import app.tournament.TournamentGameProxyFactory;
import tournamentfields.TournamentFields;
import tournamentjoin.TournamentJoinService;
import tournamentjoin.TournamentJoiner;
import tournamentjoin.TournamentRegistrar;
import tournamentjoin.TournamentRegistrationService;
import tournamentlobby.TournamentLobbyFactory;
import tournament.schedule.TournamentStatusListener;
import transport.ExecutorConnectionSpec;
import triallobby.TrialView;
import app.ui.actions.ComponentFactory;
import app.prefs3.Preferences;
import app.prefs3.PreferencesDefaults;
import app.prefs3.PreferencesManager;
import config.ConfigVersionReader;
import app.waitinglist.WaitingListControl;
import app.waitinglist.WaitingListSubscriptionManager;
import waitinglistfields.WaitingListFields;
import window.layout.WindowPlacer;
import worker.WorkerConnection;
import worker.WorkerConnectionSpec;

public abstract class PokerClientBootstrap implements Lifecycle {

    final ClientSettings settings;
    final DisplaySettings display;
    private final BrowserSession browserSession;
    private final EnvironmentFactory environmentFactory;
    private InterceptorFactory interceptorFactory;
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
        lifecycleBroadcaster = new Application(new LifecycleListenerList());
    }

    @Override
    public void start() {

        ResourceLoader resourceLoader = environmentFactory.createSource();
        LookAndFeelSetup resourceSetup = new LookAndFeelSetup();
        resourceSetup.applyLookAndFeel();

        {
            List strategies = new ArrayList<>();
            strategies.add(new JavaFxFontLoader());
            strategies.add(new AwtFontLoader());

            FontLoader fontLoader = new FontLoader(resourceLoader, strategies);
            fontLoader.loadFonts("pokerfonts");
        }

        {
            LocaleSource.setLocale(environmentFactory.createNavigator().getFormatLocale());
            LocaleSource.setLocale(Locale.UK);
        }

        // set up message formatter with standard messages & environment specific message
        CompositeMessageFormatter messageFormatter = new CompositeMessageFormatter();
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

        ResourceBundle baseResource = ResourceBundle.getBundle("davinciconfig/lang", settings.getLocale());
        messageFormatter.addFormatter(new ResourceBundleFormatter(baseResource));

        LinkManager linkManager = new LinkManager(resourceLoader, settings, messageFormatter);
        linkManager.init();

        SoundToggle.setEnabled(display.getSoundsEnabled());

        AvatarSource linkConfig = linkManager.getLinkHandler().getConfigBuilder();
        resourceSetup.applyColorTheme(linkConfig);

        DisposableRegistry registry = new DefaultDisposableRegistry();

        ReportManager reportManager = createReportManager(settings);

        Properties properties = loadClientProperties();

        ConnectionInfo connectionInfo = ConnectionInfo.fromSettings(
                settings);

        // Logger handed to the GFP client.
        HwIdSafeLogger hwidSafeLogger = new HwIdSafeLogger(reportManager.getReporter(ReportScope.GENERIC));

        GfpClient gfpClient = createGfpClient(
                connectionInfo, hwidSafeLogger, this.settings);

        CompositeListener compositeListener = new CompositeListener();
        ServerCallback applicationCallback = createApplicationCallback(
                gfpClient, reportManager, compositeListener);

        MessageRegistry regManager = createMessageRegistry(gfpClient);

        WrappingRegistrar registrar = new WrappingRegistrar(regManager);

        /*
         * Create response router and a fallback.
         */
        OpenHandler openHandler = interceptorFactory.createHandler();
        LinkResponseRouter router = new LinkResponseRouter();
        router.setFallback(new ExternalLinkResponder(openHandler));

        // Listener for non-ui core threads
        MessageDispatcher coreListener = new DirectMessageDispatcher();
        coreListener.addHandler(new UndispatchedMessageHandler());

        ErrorReporter appReporter = reportManager.getReporter(ReportScope.APPLICATION);

        ReportingScheduledExecutor uiExecutor = new ReportingScheduledExecutor(1, appReporter);

        registry.register(new ExecutorShutdownTask(this, uiExecutor));

        // Listener for ui core threads
        ExecutorMessageDispatcher uiCoreListener = new ExecutorMessageDispatcher(
                uiExecutor, appReporter);

        uiCoreListener.addHandler(new UndispatchedMessageHandler());

        CredentialsBuilder credentials = CredentialsBuilder.forResources(resourceLoader);
        AuthenticationInfoBuilder authInfo = new AuthenticationInfoBuilder(credentials, settings);

        ReportingScheduledExecutor executor = new ReportingScheduledExecutor(5, appReporter);
        registry.register(new ExecutorForceShutdownTask(this, executor));

        HttpService dispatcher = new ListenerDispatcher(
                new AsyncWebService(executor, settings.getRequestTimeout()));

        TokenServiceConfigImpl tokenServiceConfig = new TokenServiceConfigImpl(
                settings,
                linkManager.getLinkLoader());
        ReauthClient reauthClient = new ReauthClient(
                authInfo, tokenServiceConfig, dispatcher);
        ClientLock clientLock = new ClientLock(settings.getZoomLevel(), reauthClient);

        GeoLocationRequester geoLocationRequester = new GeoLocationRequester(gfpClient);

        GeoLocationService service = GeoLocationServiceLoader.load();

        GeoLocationListener geoLocationListener =
                new GeoLocationListener(reportManager.getProblemReporter());
        service.addStatusListener(geoLocationListener);
        service.addLogListener(geoLocationListener);
        service.init(environmentFactory
                .createGeoLocationActions(resourceLoader, geoLocationRequester));

        TokenProvider tokenProvider = TokenServiceProxy.create(executor, tokenServiceConfig);

        GameComponent game = new GameComponentImpl(
                settings,
                messageFormatter,
                linkManager.getLinkLoader(),
                new ModelConverter(linkConfig),
                environmentFactory.createStorage(),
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
                display.getShowTitle());

        game.getSessionManager().startConnecting();

        boolean enforceEdt = settings.getOffline();
        EdtChecker.setEnforced(enforceEdt);

        ConfigVersionReader.init(settings);

        applyErrorPolicy(settings.getErrorPolicy());

        if (settings.getCertAccepted()) {
            ErrorReporter applicationReporter = game
                    .getRegistry()
                    .getReporter(ReportScope.APPLICATION);
            Thread.setDefaultUncaughtExceptionHandler(
                    new UncaughtExceptionReporter(applicationReporter));
        }

        Log.getInstance().info(this,
                "Starting poker client with Version: " + AppInfo.getInstance().getVersion()
                + ", Build date: " + AppInfo.getInstance().getBuildDate() + ", Format locale: "
                + LocaleSource.current());

        LogoutController loginSession = new LogoutController(
                coreListener, uiCoreListener);

        ProxyProvider poker = new ProxyProvider(
                gfpClient, applicationCallback, game.getCodec(),
                coreListener, uiCoreListener, executor, reportManager,
                game.getListeners(), game.getParent(),
                game.getHub());

        ProxyRegistry proxyRegistry = new ProxyRegistry(
                poker, loginSession, uiCoreListener);

        ContainerInfoManager requester =
                new ContainerInfoManager(applicationCallback);

        PokerApplication application =
                proxyRegistry.connectApplication(game.getBus(), requester);
        proxyRegistry.bindApplication(application);

        SecureTableService secureTableService =
                SecureTableServices.create(settings, gfpClient, executor);

        uiCoreListener.subscribe(
                proxyRegistry.getTablePartitionId(), proxyRegistry);

        PropertiesFile preferenceStore = new PropertiesFile(
                Storages.local(),
                settings.getClientVersion(),
                "preferences.properties");
        SettingsController settingsController = new SettingsController(
                preferenceStore, coreListener);
        loginSession.onMessageSent(settingsController);

        initFeatures(coreListener, game, executor, loginSession);

        application.addListener(new LobbyRefreshListener(coreListener));

        SessionStatusHandler sessionStatusHandler = new SessionStatusHandler(reportManager);

        TimeZoneChangeHandler timeZoneChangeHandler =
                new TimeZoneChangeHandler(display.getShowMenu());
        application.addLoginListener(timeZoneChangeHandler);

        if (settings.getTrackStats()) {
            StrobeProxyFactory factory = new StrobeProxyFactory(
                    applicationCallback, coreListener, uiCoreListener,
                    application, loginSession);
            StrobeGameOpener opener = new StrobeGameOpener(factory, uiCoreListener);
            uiCoreListener.subscribe(new MessageFilter(SessionId.forApplication()), opener);
            application.addLobby(LobbyId.STROBE);
            application.registerContainerHandler(
                    "P5S", new StrobeMessageHandler(application, coreListener));
        }

        if (settings.getLogEnabled()) {
            application.addLobby(LobbyId.CASH_GAMES);
        }

        application.addLobby(LobbyId.QUICK_SEAT);

        application.addLobby(LobbyId.WAITING_LISTS);
        application.registerContainerHandler(
                "P5P", new PingHandler(coreListener));

        application.registerContainerHandler(
                "SnG5", new IxdeBexPingHandler(coreListener));

        application.addLobby(LobbyId.SCHEDULED_TOURNAMENTS);
        application.registerContainerHandler(
                "P5T", new TournamentStatusListener(coreListener, requester));

        TournamentGameProxyFactory tourneyProxyFactory = new TournamentGameProxyFactory(
                applicationCallback, coreListener, uiCoreListener, application);
        TournamentGameCreator tourneyCreator = new TournamentGameCreator(
                tourneyProxyFactory, loginSession, uiCoreListener);
        uiCoreListener.subscribe(new MessageFilter(SessionId.forApplication()), tourneyCreator);

        TournamentTracker tournamentTracker = game.getTournamentTracker();
        GameRules rules = game.getRules();

        ObservableTableState observableTableState = new ObservableTableState(
                new NoOpTableStateListener());

        WaitingListSubscriptionManager lobbyHandler =
                new WaitingListSubscriptionManager(uiCoreListener, observableTableState);
        registry.register(lobbyHandler);

        WaitingListControl gatedLobbyHandler = new WaitingListControl(
                lobbyHandler, game.getTableManager());

        LobbySubscriptions lobbySubscriptions = new LobbySubscriptions(uiCoreListener);
        registry.register(lobbySubscriptions);
        createLobbySubscriptions(uiCoreListener, game, lobbySubscriptions, tournamentTracker);

        LobbyView lobby = new LobbyView(
                game.getTableManager(),
                uiCoreListener,
                authInfo,
                lobbySubscriptions,
                gatedLobbyHandler,
                tournamentTracker,
                rules, settings, game.getAccountService(), game.getSessionManager(),
                game.getTableSettings(), game.getNetworkMonitor(), game.getIdleMonitor(),
                game.getWindowSettings());

        registry.register(lobby);

        RulesChecker rulesChecker = new RulesChecker();
        rulesChecker.addCheck(new GeoLocationChecker(service));
        rulesChecker.addCheck(new ClientLockChecker(
                game.getSettings()));

        GameRulesChecker gameRuleChecker = new GameRulesChecker(
                game.getAccountService(), uiCoreListener, rulesChecker);

        registry.register(gameRuleChecker);

        TournamentJoinService joinService =
                new TournamentJoinService(uiCoreListener, tournamentTracker);

        TournamentBlock tournamentBlock = new TournamentBlock(
                joinService, rulesChecker);

        TournamentRegistrationService registrationService = new TournamentRegistrationService(
                uiCoreListener, game.getListeners());

        MessageFilter applicationFilter = new MessageFilter(SessionId.forApplication());
        coreListener.subscribe(applicationFilter, sessionStatusHandler);
        coreListener.subscribe(applicationFilter, registrationService);

        registry.register(HeartbeatFactory.createHeartbeat(game.getSessionManager(), game.getHub(), settings, executor));

        TableStatusTracker tableStatusTracker = new TableStatusTracker(uiCoreListener);

        HistoryListener historyListener =
                new HistoryListener(settings.getMaxBytes(),
                        settings.getMaxItems());
        registry.register(historyListener);

        ResultListener resultListener =
                new ResultListener(game.getRegistry());

        LobbyActions lobbyActions = createLobbyActions(game, lobby,
                gameRuleChecker, resultListener,
                tournamentTracker);

        LobbyBackground background = new LobbyBackground(
                game.getTableLauncher(),
                game.getAccountService(),
                game.getRegistry(),
                game.getListeners(),
                game.getListeners(),
                settings,
                gameRuleChecker,
                registrationService);

        LobbyRefresher lobbyRefresher = new LobbyRefresher(settings.getRefreshInterval());
        lobbyRefresher.attach(uiCoreListener);

        ExecutorService executorService = Executors.newSingleThreadExecutor();

        coreListener.subscribe(applicationFilter, createLobbyHandler(uiCoreListener, game, lobbyRefresher));

        MessageFilter cashFilter = new MessageFilter(LobbyId.CASH_GAMES);
        MessageFilter scheduledFilter = new MessageFilter(LobbyId.SCHEDULED_TOURNAMENTS);

        LobbyEventHandler lobbyEventHandler =
                new LobbyEventHandler(observableTableState, tournamentTracker);
        coreListener.subscribe(new MessageFilter(LobbyId.WAITING_LISTS), lobbyEventHandler);

        // Secure mode handles cash, tourney and scheduled table messages.
        if (settings.getSecure()) {
            MessageFilter tourneyFilter = new MessageFilter(SessionId.forPartitions());
            SecureTableHandler secureTableHandler = new SecureTableHandler(
                    game.getAccountService(), secureTableService);

            coreListener.subscribe(cashFilter, secureTableHandler);
            coreListener.subscribe(tourneyFilter, secureTableHandler);
            coreListener.subscribe(scheduledFilter, secureTableHandler);
        }

        game.getSessionManager().addListener(lobby);
        sessionStatusHandler.attach(uiCoreListener);

        lifecycleBroadcaster.addListener(game);
        lifecycleBroadcaster.addListener(loginSession);

        initGame(game);

        new ResourceLoaderSetup().apply(settings);

        AudioClipCache audioClipCache = new AudioClipCache(
                resourceLoader,
                linkManager.getLinkHandler(),
                resultListener);

        TableResourceLoader tableResourceLoader = new TableResourceLoader(audioClipCache);

        lifecycleBroadcaster.addListener(tableResourceLoader);

        if (settings.getAnimate()) {
            ImagePreloader.preload();
        }

        WindowContent components = environmentFactory.createRequestHandler();

        LinkSender linkSender = new LinkSenderImpl(uiCoreListener, router, openHandler);

        Navigator navigator = new DefaultNavigator(tournamentTracker.getLobbyState(), components);

        ExternalPageOpener pageOpener = new ExternalPageOpener(linkSender);

        boolean useUserInfo =
                browserSession.isStarted() && display.getShowChips();
        NavigationRouter userInfoRouter = new NavigationRouter(
                navigator, LobbyPage.USERINFO);

        if (useUserInfo) {
            interceptorFactory.register(userInfoRouter);
        } else {
            interceptorFactory.register(new TextCommandHandler(userInfoRouter, pageOpener));
        }

        boolean useTitle = browserSession.isStarted() && display.getShowTitle();
        NavigationRouter titleRouter = new NavigationRouter(
                navigator, LobbyPage.CASINO);

        if (useTitle) {
            interceptorFactory.register(titleRouter);
        } else {
            interceptorFactory.register(new CasinoRedirectingHandler(titleRouter, pageOpener));
        }

        CashGamesControllerApi wsCashGamesProxy = WsCashGamesProxyFactory
                .create(gfpClient);

        TableSeating tableSeating = new TableSeating(
                new SeatingState(),
                new TableRequestSender(
                        new TableActionSender(applicationCallback),
                        new TableRequestCallback()));

        initMessageFormatters(game.getListeners());

        PreferencesDefaults preferencesDefaults = new PreferencesDefaults(linkConfig.preferenceDefaults);
        Preferences defaultSettings = preferencesDefaults.createDefaultPreferences();

        PreferencesManager preferencesManager = new PreferencesManager(
                defaultSettings, preferencesDefaults, lobby,
                game.getParent());

        SoundSink soundSink = createSoundSink(
                defaultSettings,
                reportManager.getProblemReporter(),
                executorService);

        ComponentFactory componentFactory = new ComponentFactory(
                game.getListeners(), soundSink);

        FocusRouter focusRouter = new FocusRouter(
                new FocusManager(defaultSettings, new CallbackFactory()));

        PersistableStore persistableStore = new PersistableStore();

        TimerFactory timerFactory = new TimerFactory(
                game.getRegistry().getReporter(ReportScope.APPLICATION));

        ConnectionServiceFactory connectionServiceFactory = new ConnectionServiceFactory(
                new PerformanceMonitor(properties),
                new LogForwarder(Log.getInstance()));

        ExecutorService connectionExecutor = Executors.newSingleThreadExecutor();

        Connection alwaysOpenConnection =
                (Connection) connectionServiceFactory.createConnection(new ExecutorConnectionSpec(connectionExecutor));

        application.addListener(new ConnectionOpenListener(
                this, alwaysOpenConnection));

        AvatarManager avatarManager = AvatarManager
                .create(linkConfig,
                        alwaysOpenConnection, defaultSettings,
                        game.getAccountService().getAccountInfo());

        IdleTimeoutScheduler idleTimeoutScheduler = new IdleTimeoutScheduler(new SystemClock());
        idleTimeoutScheduler.schedule(
                new KeepAliveTask(alwaysOpenConnection, settings.getCacheLifetime()));

        lifecycleBroadcaster.addListener(new LiveTableRefresh(alwaysOpenConnection));
        lifecycleBroadcaster.addListener(new RegistryLifecycle(registry));

        // Listener for worker jobs.
        WorkerResponseHandler responseHandler = new WorkerResponseHandler(
                this,
                game);

        WorkerConnection workerConnection = (WorkerConnection)
                connectionServiceFactory.createConnection(new WorkerConnectionSpec(
                        connectionExecutor, game.getAccountService().getCredentials(),
                        responseHandler));

        alwaysOpenConnection.setWorkerConnection(workerConnection);

        TablePool tablePool =
                game.getTableManager().getTablePool();

        PoolViewController poolViewController = new PoolViewController(
                tablePool,
                workerConnection,
                settings.getBandwidth());
        game.getAccountService()
                .getAccountInfo()
                .addListener(poolViewController);
        tablePool.getModel().addListener(poolViewController);

        setupLockTimeout(
                settings.getReadOnly(),
                game.getSettings(),
                game.getSessionManager(),
                idleTimeoutScheduler,
                display.getLockTimeout().longValue());

        SessionLimitController sessionLimitController = new SessionLimitController(
                game.getUserInfoModel(), messageFormatter);

        ChipRecommender chipRecommender = new ChipRecommender(uiCoreListener);

        TableWindowFactory tableWindowFactory = createTableWindowFactory(game, defaultSettings, componentFactory,
                linkConfig, display,
                navigator, persistableStore,
                browserSession, linkSender, wsCashGamesProxy,
                focusRouter, gameRuleChecker,
                alwaysOpenConnection, timerFactory, tournamentBlock,
                registrationService, tableSeating, chipRecommender,
                idleTimeoutScheduler, sessionLimitController,
                avatarManager);

        PopupManager popupManager = new PopupManager(
                linkConfig.table.popupLinks, componentFactory,
                tableWindowFactory, lobbyActions,
                resultListener);
        popupManager.register(SessionId.forApplication(), components);

        TableContextManager tableContextManager =
                new TableContextManager(linkConfig,
                        game.getAccountService(), componentFactory,
                        game.getParent(), game.getListeners(),
                        defaultSettings, popupManager, sessionStatusHandler);

        TableController tableController = createTableController(game, lobby, gameRuleChecker, preferencesManager,
                popupManager, tableStatusTracker,
                focusRouter, tableContextManager,
                lobbyActions);

        game.setTableController(tableController);

        coreListener.subscribe(applicationFilter,
                createLobbyMessageHandler(game, lobbyActions,
                        background, tableStatusTracker,
                        router, lobby, gameRuleChecker, lobbyRefresher,
                        historyListener, executorService, tableController, tournamentTracker));

        coreListener.subscribe(scheduledFilter,
                createTournamentHandler(coreListener, uiCoreListener, game,
                        background, tableStatusTracker, tableController));

        coreListener.subscribe(cashFilter,
                new GameTypeHandler(uiCoreListener, lobbyActions, lobbyActions, background, tableController));

        coreListener.subscribe(new MessageFilter(SessionId.forStrobePools()),
                new PoolHandler(game.getTableManager().getTablePool(), game.getTableLauncher(),
                        game.getAccountService(), tableController));

        StrobeHandStartsRecorder handStartsRecorder = new StrobeHandStartsRecorder(
                game.getAccountService(), game.getRegistry(), settings,
                game.getListeners(), historyListener);
        registry.register(handStartsRecorder);

        HashSet set = new HashSet<>();
        StrobeGameManager strobeGameManager = new StrobeGameManager(
                popupManager, tableContextManager, handStartsRecorder,
                new StrobeTableCreator(game.getAccountService(), game.getAccountService().getAccountInfo()),
                set, focusRouter);

        coreListener.subscribe(new MessageFilter(LobbyId.STROBE),
                new GameTypeHandler(uiCoreListener, lobbyActions, lobbyActions,
                        createStrobeBackground(game, gameRuleChecker, registrationService), strobeGameManager));

        StrobeReceiver strobeReceiver = new StrobeJoiner(
                tableSeating, new StrobeJoinSender(uiCoreListener), strobeGameManager, handStartsRecorder);
        if (settings.getSecure()) {
            strobeReceiver = new SecureStrobeJoiner(strobeReceiver, tableSeating, secureTableService);
        }

        TrackingStrobeReceiver trackingReceiver = new TrackingStrobeReceiver(set, strobeReceiver);
        coreListener.subscribe(new MessageFilter(LobbyId.STROBE),
                new StrobeRoundListener(tableSeating, trackingReceiver, handStartsRecorder));

        WindowPlacer windowPlacer = new WindowPlacer(display.getScreenBounds());

        LobbyPanel lobbyPanel = createLobbyPanel(components, lobby, tournamentBlock, browserSession,
                componentFactory, defaultSettings, game, tableStatusTracker,
                alwaysOpenConnection, linkConfig, display, navigator,
                persistableStore, linkSender, wsCashGamesProxy, focusRouter,
                tableSeating, trackingReceiver, registrationService, popupManager,
                lobbyActions, observableTableState, tournamentTracker, sessionStatusHandler,
                idleTimeoutScheduler, sessionLimitController, timeZoneChangeHandler, windowPlacer);

        preferencesManager.setPersistableStore(persistableStore);
        navigator.setStartPage(settings.getStartPage().getId());

        registry.register(popupManager);
        registry.register(lobbyPanel);
        registry.register(timerFactory);
        registry.register(new ExecutorsShutdownTask(this, executorService, connectionExecutor));

        UserIdlingManager userIdlingManager =
                new UserIdlingManager(
                        game, idleTimeoutScheduler);

        clientLock.addListener(userIdlingManager);

        for (WindowLifecycle component : (List<WindowLifecycle>) createProviderFactory(
                game, lobby, components, lobbyController).createProviders(windowPlacer)) {
            components.addDecorator(component);
        }

        registerSessionStart(game, lobbyPanel.getLobbyWindow(), linkSender, dispatcher);

        SessionListener displayListener = DisplaySessionListeners.create(display, components);
        game.getSessionManager().addListener(displayListener);

        lifecycleBroadcaster.addListener(userIdlingManager);
        lifecycleBroadcaster.addListener(new ShutdownCleanup());

        components.init();

        lifecycleBroadcaster.start();

        afterStart();
    }

    private void registerSessionStart(GameComponent game, LobbyWindow lobbyWindow, LinkSender linkSender,
            WebService webService) {
        GeoLocationStartTask startTask = new GeoLocationStartTask(this, game);

        SessionManager sessionManager = game.getSessionManager();
        sessionManager
                .addListener(new SessionStartListener(
                        this, game, lobbyWindow, linkSender, webService, startTask, sessionManager));
    }

    final void startGeoLocation(GameComponent game) {
        AccountInfo accountInfo = game.getAccountService().getAccountInfo();
        SessionManager sessionManager = game.getSessionManager();

        GeoLocationService service = game.getGeoLocator();

        String partnerId = "";
        if (display.isPartnerIdRequired()) {
            partnerId = accountInfo.getPartnerId();
        }

        service.start(sessionManager.getUserId(), partnerId);
    }

    private void setupLockTimeout(
            boolean enabled, ClientLock clientLock,
            SessionManager sessionManager, IdleTimeoutScheduler scheduler, long timeout) {

        if (!enabled) {
            return;
        }

        LockTimeoutHandler handler =
                new LockTimeoutHandler(clientLock, timeout, sessionManager);

        scheduler.schedule(handler);
        sessionManager.addListener(handler);

    }

    @Override
    public void stop() {
        lifecycleBroadcaster.stop();
        lifecycleBroadcaster.dispose();
    }

    private void initFeatures(MessageDispatcher dispatcher,
            GameComponent game,
            ScheduledExecutorService scheduledExecutor,
            LoginSession loginSession) {
        StatusController controller =
                StatusControllers.create(game.getSessionManager(), settings);

        StatusUpdateExecutor statusUpdateExecutor = new StatusUpdateExecutor(
                controller, game.getAccountService()
                .getAccountInfo(), dispatcher,
                new StrobeRestrictions(settings, game.getStrobeSettings()).create(),
                new ScheduledPoller(
                        scheduledExecutor,
                        new FixedBackoff()),
                settings);

        loginSession.addListener(statusUpdateExecutor);
    }

    private LobbyBackground createStrobeBackground(
            GameComponent game, TableOpener tableOpener,
            TournamentRegistrar registrar) {
        return new StrobeLobbyBackground(game.getTableLauncher(),
                game.getAccountService(),
                game.getRegistry(),
                game.getListeners(),
                game.getListeners(),
                settings,
                tableOpener, registrar);
    }

    private LobbyActions createLobbyActions(
            GameComponent game, LobbyController lobbyController,
            TableOpener tableOpener,
            ResultListener resultListener,
            TournamentTracker tournamentTracker) {
        TableLayoutMode layoutMode = TableLayoutMode
                .valueOf(settings.getMode());
        TableLayoutManager layoutManager =
                new TableLayoutManager(game.getTableManager(),
                        layoutMode, game.getTableSettings(),
                        game.getAccountService());
        TableOpenHandler openHandler = new TableOpenHandler(
                resultListener, layoutManager, lobbyController,
                tableOpener, game.getListeners(),
                game.getAccountService(), new DefaultTableSelector(),
                game.getTableLauncher());
        LobbyActions actions = new LobbyActions(
                tournamentTracker, lobbyController, openHandler);
        return actions;
    }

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

    private GfpClient createGfpClient(ConnectionInfo hostConfig,
            HwIdSafeLogger logger, ClientSettings protocolConfig) {
        InetSocketAddress remote = new InetSocketAddress(hostConfig.getHost(), hostConfig.getPort());
        Log.getInstance().debug(this, "Creating GFPClient with host: " + hostConfig.getHost() + ", port: "
                + hostConfig.getPort());

        return GFPClientFactoryDelegate.createClient(remote, new StaticLoggerFactory(logger),
                Long.valueOf(protocolConfig.getTableCount()));
    }

    private ServerCallback createApplicationCallback(
            GfpClient gfpClient,
            ReportManager reportManager, ConnectionListener listener) {
        ErrorReporter reporter = reportManager.getReporter(ReportScope.GENERIC);
        ReportingLogger delegate = new ReportingLogger(reporter);
        return ApplicationFactory.createApplication(gfpClient, listener, new FixedLoggerFactory(delegate));
    }

    MessageRegistry createMessageRegistry(GfpClient gfpClient) {
        return RegistryFactory.create(gfpClient);
    }

    private ReportManager createReportManager(
            ClientSettings protocolConfig) {
        return new ReportManager(
                protocolConfig.getServerUrl(),
                protocolConfig.getVerbose(),
                protocolConfig.getClientVersion(),
                null,
                protocolConfig);
    }

    public static LobbyMessageHandler createLobbyMessageHandler(
            GameComponent game,
            LobbyActions lobbyActions,
            LobbyBackground background,
            TableStatusSource tableStatusSource,
            LinkResponseRouter router,
            LobbyController lobbyController,
            TableOpener tableOpener,
            LobbyRefresher refresher,
            HistoryStore historyStore,
            Executor executor,
            TableControl tableControl,
            TournamentTracker tournamentTracker) {

        LiveTableSubscriptionManager liveTableSubscriptionManager =
                new LiveTableSubscriptionManager(
                        game.getAccountService(), game.getParent(), executor);

        TableListController tableListController = new TableListController(
                game.getAccountService(), historyStore,
                liveTableSubscriptionManager);

        IxdeBexHandle ixdeBexHandle = new IxdeBexHandle(
                lobbyController, refresher,
                tournamentTracker);

        return new LobbyMessageHandler(
                game.getLobbyModel(),
                refresher,
                game.getSessionManager(),
                game.getAccountService(),
                game.getTableSettings(),
                game.getParent(),
                tableListController,
                lobbyActions,
                game.getFilterModel(),
                background,
                tableStatusSource,
                tableControl,
                ixdeBexHandle,
                tableOpener,
                lobbyController,
                router);
    }

    public static LobbyHandler createLobbyHandler(
            MessageDispatcher dispatcher,
            GameComponent game,
            LobbyRefresher refresher) {

        return new LobbyHandler(
                game.getAccountService(), game.getTournamentTracker(),
                game.getTableSettings(), game.getTableManager().getTablePool(),
                refresher, game.getListeners(),
                dispatcher, game.getTableLauncher(),
                new SummaryFactoryRegistry(createSummaryFactories()));
    }

    private static Map createSummaryFactories() {
        Map factories =
                new HashMap<>();
        factories.put(LobbyId.CASH_GAMES,
                TalroTixFields.create());
        factories.put(LobbyId.QUICK_SEAT,
                TalroTixFields.create());
        factories.put(LobbyId.WAITING_LISTS,
                WaitingListFields.create());
        factories.put(LobbyId.SCHEDULED_TOURNAMENTS,
                TournamentFields.create());
        factories.put(LobbyId.STROBE,
                StrobeFields.create());
        return factories;
    }

    public static TournamentHandler createTournamentHandler(
            MessageDispatcher primary,
            MessageDispatcher secondary,
            GameComponent game,
            LobbyBackground background,
            TableStatusSource tableStatusSource,
            TableControl tableControl) {
        return new TournamentHandler(
                game.getAccountService(), primary, secondary,
                background, game.getListeners(), tableStatusSource, tableControl);
    }

    public static SoundSink createSoundSink(
            Preferences preferences,
            ProblemReporter problemReporter,
            Executor executor) {
        // At most 20 queued sounds; overflow is reported.
        BoundedTaskQueue queue = new BoundedTaskQueue(20, executor);
        ProblemReportLimiter limiter =
                new ProblemReportLimiter(problemReporter, 1);
        queue.setOverflowListener(new AudioOverflowListener(limiter));

        ClipProvider delegate =
                new ClipProvider();
        AsyncSoundPlayer player =
                new AsyncSoundPlayer(delegate, preferences, problemReporter, queue);

        return player;
    }

    public static void initMessageFormatters(MessageFormatter formatter) {
        MoneyFormat.setFormatter(formatter);
        GameNames.setFormatter(formatter);
        TableNames.setFormatter(formatter);
        SeatNames.setFormatter(formatter);
        LimitNames.setFormatter(formatter);
        SpeedNames.setFormatter(formatter);
        BlindNames.setFormatter(formatter);
    }

    public static TableWindowFactory createTableWindowFactory(
            GameComponent game,
            Preferences preferences,
            ComponentFactory componentFactory,
            LinkConfig linkConfig,
            DisplaySettings displaySettings,
            Navigator navigator,
            PersistableStore persistableStore,
            BrowserSession browser,
            LinkSender linkSender,
            CashGamesControllerApi wsCashGamesProxy,
            FocusRouter focusRouter,
            TableOpener tableOpener,
            Connection alwaysOpenConnection,
            TimerFactory timerFactory,
            TournamentJoiner tournamentJoiner,
            TournamentRegistrar registrar,
            SeatingService seatingService,
            ChipAdvisor chipAdvisor,
            IdleTimeoutScheduler idleTimeoutScheduler,
            SessionLimitController sessionLimitController,
            AvatarManager avatarManager) {
        FocusListenerFactory focusListenerFactory =
                new FocusListenerFactory(focusRouter);
        TableNavigationTracker tableNavigationTracker = new TableNavigationTracker(
                preferences, linkConfig,
                componentFactory.getTheme());
        TableFactory tableFactory = new TableFactory(
                registrar, timerFactory, game,
                browser, tableNavigationTracker,
                focusRouter, focusRouter, linkSender,
                navigator, tableOpener,
                tournamentJoiner,
                displaySettings, game.getTournamentTracker(),
                seatingService,
                chipAdvisor,
                wsCashGamesProxy, alwaysOpenConnection,
                idleTimeoutScheduler,
                sessionLimitController,
                avatarManager);
        DefaultTableWindowFactory factory = new DefaultTableWindowFactory(
                focusListenerFactory, linkConfig,
                game.getRegistry(), displaySettings,
                persistableStore,
                browser, tableOpener, alwaysOpenConnection, tableFactory);
        return factory;
    }

    public static TableController createTableController(
            GameComponent game,
            LobbyController lobbyController,
            TableOpener tableOpener,
            PreferencesManager preferencesManager,
            PopupManager popupManager,
            TableStatusProvider tableStatusProvider,
            FocusHandler focusHandler,
            TableContextManager tableContextManager,
            LobbyActions lobbyActions) {
        TableController controller = new TableController(
                lobbyActions, popupManager,
                tableContextManager, tableOpener, lobbyController,
                game.getAccountService(), preferencesManager,
                new TableStatusView(
                        game.getAccountService(), tableStatusProvider),
                new TableViewDefaults(), focusHandler);
        return controller;
    }

    private LobbyPanel createLobbyPanel(
            ComponentRegistry components,
            LobbyController lobbyController,
            TournamentJoiner tournamentJoiner,
            BrowserSession browser,
            ComponentFactory componentFactory,
            Preferences preferences,
            GameComponent game,
            TableStatusProvider tableStatusProvider,
            Connection alwaysOpenConnection,
            LinkConfig linkConfig,
            DisplaySettings displaySettings,
            Navigator navigator,
            PersistableStore persistableStore,
            LinkSender linkSender,
            CashGamesControllerApi wsCashGamesProxy,
            FocusListenerSource focusListenerSource,
            SeatingService seatingService,
            StrobeReceiver strobeReceiver,
            TournamentRegistrar registrar,
            PopupManager popupManager,
            LobbyActions lobbyActions,
            ObservableTableState observableTableState,
            TournamentTracker tournamentTracker,
            SessionStatusHandler sessionStatusHandler,
            IdleTimeoutScheduler idleTimeoutScheduler,
            SessionLimitController sessionLimitController,
            TimeZoneChangeHandler timeZoneChangeHandler,
            WindowPlacer windowPlacer) {

        ClientSettings clientSettings = game.getParent();
        Dimension panelSize = new Dimension(
                clientSettings.getLobbySize().getSize());

        components.add(new MainWindowComponent(
                isLobbyEnabled(), windowPlacer, panelSize));

        TorraTroComponent torraTroComponent =
                new TorraTroComponent(false);
        components.add(torraTroComponent);

        SplitPaneComponent splitPaneComponent = new SplitPaneComponent(false);
        components.add(splitPaneComponent);

        components.add(new SessionComponent(game.getSessionManager()));

        LobbyTabBuilder tabBuilder = new LobbyTabBuilder(
                game.getSessionManager(),
                tournamentTracker.getLobbyState(),
                componentFactory, clientSettings.getStartPage().getId(),
                linkSender, linkConfig.lobby.links.home);

        NorroVioModel filterModel = LobbyFilters.create(
                clientSettings, displaySettings, alwaysOpenConnection, componentFactory,
                linkConfig,
                game.getAccountService(), focusListenerSource);

        TalroTixLobbyFactory elleRenFactory = new TalroTixLobbyFactory(
                componentFactory, game, browser, linkSender, tournamentTracker);

        DefaultDisposableRegistry lobbyRegistry = new DefaultDisposableRegistry();
        components.add(new RegistryDisposingComponent(this, lobbyRegistry));

        LobbyHeader header = LobbyHeaders.create(
                displaySettings, clientSettings, linkConfig,
                componentFactory, elleRenFactory, lobbyRegistry, filterModel,
                game.getSessionManager());

        StrobeLobbyBuilder strobeLobbyBuilder = new StrobeLobbyBuilder(
                componentFactory, linkConfig, clientSettings,
                game.getAccountService(), tournamentTracker, lobbyController,
                game.getSessionManager(), seatingService, registrar, strobeReceiver, browser, linkSender,
                sessionStatusHandler);

        AvatarPanelFactory avatarPanelFactory = new AvatarPanelFactory(
                linkConfig);

        LobbyPanel lobbyPanel = new LobbyPanel(
                game, displaySettings,
                linkConfig, lobbyController,
                tournamentJoiner,
                registrar,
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
        IxdeBexSource ixdeBexSource = lobbyPanel.getIxdeBexSource();
        TournamentLobbySettings lobbySettings = new TournamentLobbySettings(tournamentTracker);

        TournamentLobbyFactory tournamentLobbyFactory =
                new TournamentLobbyFactory(
                        game, linkConfig, game.getAccountService(),
                        clientSettings, lobbyPanel, lobbyController, tournamentJoiner,
                        componentFactory, tableStatusProvider, popupManager,
                        lobbySettings, observableTableState, tournamentTracker, sessionStatusHandler);

        LobbyViewFactory viewFactory = new LobbyViewFactory(game, linkConfig, componentFactory,
                lobbyController, tournamentJoiner, tournamentLobbyFactory, popupManager,
                lobbySettings, persistableStore, wsCashGamesProxy, lobbyPanel,
                observableTableState, tournamentTracker, sessionStatusHandler, lobbyPanel.getSummaryView());

        LobbyLinks links = linkConfig.lobby.links;
        TorraTroView torraTroView = lobbyPanel.createTorraTroView(persistableStore,
                viewFactory);

        if (clientSettings.isTorraTroEnabled()) {
            tabBuilder.addHiddenTab(LobbyPage.QUICK_SEAT,
                    links.torraTro, torraTroView);
        }

        TrialView trialView = viewFactory.createTrialView(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(LobbyPage.TRIAL,
                trialView);
        tabBuilder.addTab(LobbyPage.TRIAL,
                links.trial, trialView);

        CashView cashView = viewFactory.createCashView(
                lobbyPanel,
                filterModel);
        tabBuilder.addTab(LobbyPage.CASH,
                links.cash, cashView);

        IxdeBexView ixdeBexView = viewFactory.createIxdeBexView(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(LobbyPage.SIT_AND_GO,
                ixdeBexView);
        tabBuilder.addTab(LobbyPage.SIT_AND_GO,
                links.ixdeBex, ixdeBexView);

        ScheduledView scheduledView = viewFactory.createScheduledView(
                lobbyPanel,
                tableStatusProvider,
                filterModel);
        navigator.register(LobbyPage.SCHEDULED,
                scheduledView);
        tabBuilder.addTab(LobbyPage.SCHEDULED,
                links.scheduled, scheduledView);

        StrobeLobbyDialog strobeView = strobeLobbyBuilder.createStrobeView(
                lobbyPanel,
                filterModel,
                ixdeBexSource);
        tabBuilder.addTab(LobbyPage.STROBE,
                links.strobe, strobeView);

        if (display.getShowChips()) {
            tabBuilder.addUserInfoTab(
                    linkConfig,
                    browser,
                    game.getUserInfoModel(),
                    avatarPanelFactory);
        }

        if (display.getShowTitle()) {
            tabBuilder.addNorraTec(
                    linkConfig,
                    browser,
                    game.getGeoLocator(),
                    game.getSessionManager());
        }

        lobbyPanel.init(tabBuilder.build(),
                browser,
                header,
                idleTimeoutScheduler,
                windowPlacer,
                game.getWindowSettings());

        return lobbyPanel;
    }

    private Properties loadClientProperties() {
        String configFileUrl = settings.getConfigUrl();

        Properties properties = new Properties();
        try {
            URL url = new URL(configFileUrl);
            properties.load(url.openStream());
        } catch (IOException e) {
            Log.getInstance().warn(this, "Cannot read client configuration from url=" + configFileUrl);
        }

        return properties;

    }

    public static List createLobbySubscriptions(MessageDispatcher connector,
            GameComponent context,
            LobbySubscriptions scheduler,
            TournamentTracker stateTracker) {
        SubscriptionStateListener listener = new SubscriptionStateListener(
                scheduler,
                stateTracker.getStateListeners());
        List subscriptionFactories =
                PokerClientBootstrap.createLobbySubscriptionList(
                        connector,
                        context.getParent());

        for (LobbySubscription factory : (List<LobbySubscription>) subscriptionFactories) {
            factory.addListener(listener);
            scheduler.register(
                    factory.getLobbyId(),
                    factory);
        }
        return subscriptionFactories;
    }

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

    private static LobbySubscription createScheduledTournamentsSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new PollingLobbySubscription(
                application,
                LobbyId.SCHEDULED_TOURNAMENTS,
                config.getScheduledTournamentsInterval(),
                config.getMinInterval(),
                new SystemClock(),
                new PollDelayCalculator());
    }

    private static LobbySubscription createWaitingListsSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new PollingLobbySubscription(
                application,
                LobbyId.WAITING_LISTS,
                config.getWaitingListsInterval(),
                config.getMinInterval(),
                new SystemClock(),
                new PollDelayCalculator());
    }

    private static LobbySubscription createTorraTroSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new PollingLobbySubscription(
                application,
                LobbyId.QUICK_SEAT,
                config.getTorraTroInterval(),
                config.getMinInterval(),
                new SystemClock(),
                new PollDelayCalculator());
    }

    private static LobbySubscription createCashGamesSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new PollingLobbySubscription(
                application,
                LobbyId.CASH_GAMES,
                config.getCashGamesInterval(),
                config.getMinInterval(),
                new SystemClock(),
                new PollDelayCalculator());
    }

    private static LobbySubscription createStrobeSubscription(
            MessageDispatcher application,
            ClientSettings config) {
        return new PollingLobbySubscription(
                application,
                LobbyId.STROBE,
                config.getCashGamesInterval(),
                config.getMinInterval(),
                new SystemClock(),
                new PollDelayCalculator());
    }

    protected abstract ProviderFactory createProviderFactory(
            GameComponent game, LobbyView lobby, WindowContent components, LobbyController lobbyController);

    protected abstract void initGame(GameComponent game);

    protected abstract void afterStart();

    protected abstract boolean isLobbyEnabled();

}
