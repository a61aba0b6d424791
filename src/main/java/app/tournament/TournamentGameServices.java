/*
 * Acts as the tournament implementation of the table window services: each factory method
 * assembles one part of a tournament table window from the services given to the constructor plus
 * the per-window arguments of the call. The view factory, runnable factory, table view and
 * presenter are built as TournamentGameProxy, TournamentEngine, TournamentTableView and a
 * TablePresenter with a TournamentSessionFactory, so tournament behaviour enters the window
 * through these types. Nothing is cached: every call creates new objects.
 */
package app.tournament;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import animation.AnimationFactory;
import animation.TimerFactory;
import app.autopost.InfoTextBuilderFactory;
import app.avatar2.AvatarManager;
import app.browser2.BrowserSession;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.focus.BlockListener;
import app.focus.FocusHandler;
import app.focus.Gate;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.layout2.Window;
import app.layout2.WindowContent;
import app.launch.RunnableFactory;
import app.navigation.NavigationController;
import app.poker.view.DeckImageCache;
import app.evrerio.EvreRioTracker;
import app.session2.DisposableRegistry;
import app.session4.AccountService;
import app.session4.Messenger;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table5.AbstractTableView;
import app.table5.TablePresenter;
import app.table5.TableViewFactory;
import app.table5.TableCollectionSource;
import app.ui.IdleTimeoutScheduler;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;

import chat.ChatConnection;
import deeplink.LinkSender;
import tablewindow.TableWindowServices;
import poker.game.GameTableListener;
import table.TableContext;
import tablemodel.ListTransformFactory;
import ui.sessionlimit.SessionLimitController;

/**
 * Provides factory methods for instantiating the various types of values that can be part of a single table window of a tournament.
 */
public class TournamentGameServices implements TableWindowServices {

	/**
	 * The field names do not match the types they hold, for example tableRegistry is a Messenger
	 * and geoService is DisplaySettings; go by the type when wiring, since the constructors below
	 * take them by position.
	 */
	private final Messenger tableRegistry;
	private final AccountService seatRegistry;
	private final TableRegistry gameClient;
	private final GameComponent sessionHolder;
	private final DisplaySettings geoService;
	private final FocusHandler accountStore;
	private final DeckImageCache messageBus;
	private final NavigationController logger;
	private final BlockListener eventBus;
	private final GameTableListener clockSource;
	private final LinkSender timerSource;
	private final BrowserSession flowHandler;
	private final TimerFactory tableTypes;
	private final LobbyManager tournamentData;
	private final ChatConnection playerInfo;
    private final CashGamesControllerApi apiClient;

    private final IdleTimeoutScheduler settingsStore;
    private final SessionLimitController activityTracker;

    /**
     * The only non-final field; it is set once in the constructor and passed on only to the
     * session factory in createPresenter.
     */
    private AvatarManager eventConsumer;

    public TournamentGameServices(Messenger tableRegistry, AccountService seatRegistry, TableRegistry gameClient, GameComponent sessionHolder, DisplaySettings geoService, FocusHandler accountStore, DeckImageCache messageBus, NavigationController logger, BlockListener eventBus, GameTableListener clockSource, LinkSender timerSource, BrowserSession flowHandler, TimerFactory tableTypes, LobbyManager tournamentData, ChatConnection playerInfo, CashGamesControllerApi apiClient, IdleTimeoutScheduler settingsStore, SessionLimitController activityTracker, AvatarManager eventConsumer) {
		this.tableRegistry = tableRegistry;
		this.seatRegistry = seatRegistry;
		this.gameClient = gameClient;
		this.sessionHolder = sessionHolder;
		this.geoService = geoService;
		this.accountStore = accountStore;
		this.messageBus = messageBus;
		this.logger = logger;
		this.eventBus = eventBus;
		this.clockSource = clockSource;
		this.timerSource = timerSource;
		this.flowHandler = flowHandler;
		this.tableTypes = tableTypes;
		this.tournamentData = tournamentData;
		this.playerInfo = playerInfo;
		this.apiClient = apiClient;
		this.settingsStore = settingsStore;
		this.activityTracker = activityTracker;
		this.eventConsumer = eventConsumer;
	}

	@Override
	public TableViewFactory createViewFactory(TableContext context, ScalableLayer scalable, ContainerLayout container, RunnableFactory runnableFactory, DisposableRegistry disposableRegistry) {
		// Arguments go by position into TournamentGameProxy's constructor, so this order decides
		// which service fills which slot: tableRegistry is its Messenger, timerSource its
		// LinkSender, sessionHolder its GameComponent and clockSource its GameTableListener.
		return new TournamentGameProxy(scalable, container, context, tableRegistry, seatRegistry, timerSource, gameClient, sessionHolder, geoService, clockSource, accountStore, messageBus, runnableFactory, logger, eventBus, tournamentData);
	}

	@Override
	public RunnableFactory createRunnableFactory(TableContext context, WindowContent config) {
		// The geolocation service is read from the session holder at call time rather than kept in
		// a field.
		return new TournamentEngine(context, clockSource, logger, config, sessionHolder.getGeoLocator());
	}

	@Override
	public AbstractTableView createTableView(TableContext tableContext, Window window, ScalableLayer layer, ContainerLayout container, TableViewFactory session, WindowContent windowContent) {
		// The stack panel wraps the side container and the scalable layer in listener adapters,
		// the same two adapter types that createPresenter builds for its session factory.
		HiddenComponentStack stackPanel = new HiddenComponentStack(new DelegatingListener(container), new ForwardingListener(layer));
		// The table view receives settingsStore and activityTracker last, as its idle timeout and
		// session limit services.
		return new TournamentTableView(window, tableContext, sessionHolder, geoService, session, stackPanel, flowHandler, tableTypes, windowContent, settingsStore, activityTracker);
	}

	@Override
	public TablePresenter createPresenter(ScalableLayer layer, ContainerLayout container, TableContext tableContext, Gate gate, TableCollectionSource source, EvreRioTracker evreRioTracker) {
        // A fresh AnimationFactory is made from the table context's preferences and the offset
        // clock is read from the session holder, so each presenter gets its own animation factory.
        TournamentSessionFactory sessionFactory = new TournamentSessionFactory(tableContext, sessionHolder, new DelegatingListener(container), new ForwardingListener(layer), new AnimationFactory(tableContext.getPreferences()), clockSource, gate, geoService, timerSource, apiClient, tournamentData, playerInfo, tableTypes, messageBus, sessionHolder.getOffsetClock(), evreRioTracker, eventConsumer);

		// The list transform is derived from the display settings held in geoService.
		return new TablePresenter(layer, container, tableContext, ListTransformFactory.createTransform(geoService), evreRioTracker, sessionFactory, source);
	}

	/**
	 * Attaches a seat rotation tracker to the given table context.
	 */
	@Override
	public EvreRioTracker createEvreRioTracker(TableContext tableContext, DisposableRegistry registry) {
		return EvreRioTracker.attach(tableContext, registry);
	}

	@Override
	public boolean isRotationEnabled() {
		// Reads the client settings at call time, so the answer can change between calls.
		return this.sessionHolder.getClientSettings().getTableRotationEnabled();
	}

	@Override
	public void dispose() {

	}

	@Override
	public InfoTextBuilderFactory getInfoTextBuilderFactory() {
		// Each call creates a new partition factory on the session holder's message formatter.
		return new TournamentPartitionFactory(sessionHolder.getMessageFormatter());
	}
}
