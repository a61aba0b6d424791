/*
 * Creates the window services for one table, choosing among three implementations by the table's
 * type and passing each the shared client components captured at construction. Pot limit is tested
 * before tournament, so a pot-limit tournament table gets TableScreenProvider, and a table that is
 * neither goes to TalroTixTableFactory. Each call builds a new services object, and the factory
 * keeps no record of the tables it has served.
 */
package app.bootstrap;

import app.browser2.BrowserSession;
import app.talrotix.table.TalroTixTableFactory;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.focus.BlockListener;
import app.focus.FocusHandler;
import app.navigation.NavigationController;
import app.poker.view.DeckImageCache;
import app.session4.AccountService;
import app.session4.Messenger;
import app.table.LobbyManager;
import app.table.Table;
import app.table.requests.TableActions;
import app.tournament.TournamentGameServices;
import app.pool2.TableScreenProvider;
import app.ui.IdleTimeoutScheduler;
import app.visitor.PoolListener;
import tablewindow.TableWindowServices;
import tablewindow.WindowServicesFactory;
import app.avatar2.AvatarManager;
import animation.TimerFactory;
import chat.ChatConnection;
import com.bwin.cashgamescontroller.api.CashGamesControllerApi;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;
import ui.sessionlimit.SessionLimitController;

public class SessionStateFactory implements WindowServicesFactory {
	private final AccountService gameStore;
	private final TimerFactory tableRegistry;
	private final GameComponent eventBus;
	private final BrowserSession playerStore;
	private final DeckImageCache clock;
	private final BlockListener messageQueue;
	private final FocusHandler network;
	private final LinkSender settings;
	private final NavigationController scheduler;
	private final GameTableListener configLoader;
	private final Messenger tableMonitor;
	private final DisplaySettings notifier;
	private final LobbyManager lobbyState;
	private final PoolListener wallet;
	private final TableActions securityPolicy;
	private final CashGamesControllerApi controllerApi;
	private final ChatConnection sessionLog;
	private final IdleTimeoutScheduler statsStore;
	private final SessionLimitController resourceLoader;
	private AvatarManager stateMachine;

	/**
	 * Stores all twenty collaborators without building anything, so every create call hands out
	 * these same instances.
	 */
	public SessionStateFactory(final AccountService argGameStore, final TimerFactory argTableRegistry,
			final GameComponent argEventBus, final BrowserSession argPlayerStore, final DeckImageCache argClock,
			final BlockListener argMessageQueue, final FocusHandler argNetwork, final LinkSender argSettings,
			final NavigationController argScheduler, final GameTableListener argConfigLoader,
			final Messenger argTableMonitor, final DisplaySettings argNotifier, final LobbyManager argLobbyState,
			final PoolListener argWallet, final TableActions argSecurityPolicy,
			final CashGamesControllerApi argControllerApi, final ChatConnection argSessionLog,
			final IdleTimeoutScheduler argStatsStore, final SessionLimitController argResourceLoader,
			final AvatarManager argStateMachine) {
		this.gameStore = argGameStore;
		this.tableRegistry = argTableRegistry;
		this.eventBus = argEventBus;
		this.playerStore = argPlayerStore;
		this.clock = argClock;
		this.messageQueue = argMessageQueue;
		this.network = argNetwork;
		this.settings = argSettings;
		this.scheduler = argScheduler;
		this.configLoader = argConfigLoader;
		this.tableMonitor = argTableMonitor;
		this.notifier = argNotifier;
		this.lobbyState = argLobbyState;
		this.wallet = argWallet;
		this.securityPolicy = argSecurityPolicy;
		this.controllerApi = argControllerApi;
		this.sessionLog = argSessionLog;
		this.statsStore = argStatsStore;
		this.resourceLoader = argResourceLoader;
		this.stateMachine = argStateMachine;
	}

	@Override
	public TableWindowServices create(final TableContext table) {
		// The table registry is fetched from eventBus on each call instead of being kept in a
		// field.
		final Table tableModel = table.getTable();
		// Only the pot-limit branch receives the wallet, securityPolicy and the TableContext
		// itself, and the tournament and fallback constructors omit them. TalroTixTableFactory
		// takes controllerApi ahead of sessionLog, the reverse of TournamentGameServices, so keep
		// that order when editing either call.
		if (tableModel.isPotLimit())
			return new TableScreenProvider(this.tableMonitor, this.gameStore, this.eventBus.getTableRegistry(),
					this.eventBus, this.notifier, this.network, this.clock, this.scheduler, this.messageQueue,
					this.configLoader, this.settings, this.playerStore, this.tableRegistry, this.lobbyState,
					this.wallet, this.securityPolicy, this.sessionLog, this.controllerApi, this.statsStore, table,
					this.resourceLoader, this.stateMachine);
		else
			return tableModel.isTournamentTable()
					? new TournamentGameServices(this.tableMonitor, this.gameStore, this.eventBus.getTableRegistry(),
							this.eventBus, this.notifier, this.network, this.clock, this.scheduler, this.messageQueue,
							this.configLoader, this.settings, this.playerStore, this.tableRegistry, this.lobbyState,
							this.sessionLog, this.controllerApi, this.statsStore, this.resourceLoader, this.stateMachine)
					: new TalroTixTableFactory(this.tableMonitor, this.gameStore, this.eventBus.getTableRegistry(),
							this.eventBus, this.notifier, this.network, this.clock, this.scheduler, this.messageQueue,
							this.configLoader, this.settings, this.playerStore, this.tableRegistry, this.lobbyState,
							this.controllerApi, this.sessionLog, this.statsStore, this.resourceLoader,
							this.stateMachine);
	}
}
