package app.talrotix.table;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import app.autopost.InfoTextBuilderFactory;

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
import app.launch.StartupRunnableFactory;

import app.navigation.NavigationController;

import app.poker.view.DeckImageCache;

import app.evrerio.EvreRioTracker;

import app.session2.DisposableRegistry;

import app.session4.AccountService;
import app.session4.Messenger;

import app.table.LobbyManager;
import app.table.TableRegistry;

import tablewindow.TableWindowServices;

import app.table5.AbstractTableView;
import app.table5.TableComponentFactory;
import app.table5.TableCollectionSource;
import app.table5.TablePresenter;
import app.table5.TableViewFactory;

import app.ui.IdleTimeoutScheduler;

import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;

import app.avatar2.AvatarManager;

import poker.game.GameTableListener;

import deeplink.LinkSender;

import ui.sessionlimit.SessionLimitController;

import animation.AnimationFactory;
import animation.TimerFactory;

import chat.ChatConnection;

import table.TableContext;

import tablemodel.ListTransformFactory;

/**
 * Supplies the parts of a cash-game table window. The services it holds are shared by every window
 * it builds, and they are passed on positionally to the part constructors.
 */
public class TalroTixTableFactory implements TableWindowServices {

    private final Messenger gameContext;
    private final AccountService talroTixConfig;
    private final TableRegistry playerPool;
    private final GameComponent tableState;
    private final DisplaySettings seatLayout;
    private final FocusHandler blindSchedule;
    private final DeckImageCache tableOptions;
    private final NavigationController lobbyRoster;
    private final BlockListener solneNo;
    private final GameTableListener chipStore;
    private final LinkSender statsTracker;
    private final BrowserSession betValidator;
    private final TimerFactory viewFactory;
    private final LobbyManager eventBus;
    private final CashGamesControllerApi controllerApi;
    private final ChatConnection userSession;
    private final SessionLimitController timerService;
    private final IdleTimeoutScheduler clock;
    /**
     * This is the only non-final field, but the shown code sets it only in the constructor.
     */
    private AvatarManager dialogFactory;

    /**
     * The clock and timerService parameters come in the opposite order to their fields. Their
     * types differ, so swapping them at a call site fails to compile.
     */
    public TalroTixTableFactory(Messenger gameContext, AccountService talroTixConfig, TableRegistry playerPool,
                                GameComponent tableState, DisplaySettings seatLayout, FocusHandler blindSchedule,
                                DeckImageCache tableOptions, NavigationController lobbyRoster, BlockListener solneNo,
                                GameTableListener chipStore, LinkSender statsTracker,
                                BrowserSession betValidator, TimerFactory viewFactory,
                                LobbyManager eventBus, CashGamesControllerApi controllerApi,
                                ChatConnection userSession, IdleTimeoutScheduler clock, SessionLimitController timerService,
                                AvatarManager dialogFactory) {
        this.gameContext = gameContext;
        this.talroTixConfig = talroTixConfig;
        this.playerPool = playerPool;
        this.tableState = tableState;
        this.seatLayout = seatLayout;
        this.blindSchedule = blindSchedule;
        this.tableOptions = tableOptions;
        this.lobbyRoster = lobbyRoster;
        this.solneNo = solneNo;
        this.chipStore = chipStore;
        this.statsTracker = statsTracker;
        this.betValidator = betValidator;
        this.viewFactory = viewFactory;
        this.eventBus = eventBus;
        this.controllerApi = controllerApi;
        this.userSession = userSession;
        this.clock = clock;
        this.timerService = timerService;
        this.dialogFactory = dialogFactory;
    }

    @Override
    public TableViewFactory createViewFactory(TableContext context, ScalableLayer scalable, ContainerLayout layout, RunnableFactory runnables, DisposableRegistry disposables) {
        return new TableViewFactory(scalable, layout, context, this.gameContext, this.talroTixConfig, this.statsTracker, this.playerPool, this.tableState, this.seatLayout, this.chipStore, this.blindSchedule, this.tableOptions, runnables, this.lobbyRoster, this.solneNo, this.eventBus);
    }

    @Override
    public RunnableFactory createRunnableFactory(TableContext context, WindowContent windowContent) {
        // The geo locator is read from tableState on each call, not cached here.
        return new StartupRunnableFactory(context, this.chipStore, this.lobbyRoster, windowContent, this.tableState.getGeoLocator());
    }

    @Override
    public AbstractTableView createTableView(TableContext context, Window window, ScalableLayer scalable, ContainerLayout layout, TableViewFactory viewFactory, WindowContent windowContent) {
        // The view's hidden-component stack gets its own listeners around layout and scalable.
        // createPresenter builds separate listener instances, so the view and the presenter never
        // share them.
        HiddenComponentStack stack = new HiddenComponentStack(new DelegatingListener(layout), new ForwardingListener(scalable));
        return new TalroTixTableView(window, context, this.tableState, this.seatLayout, viewFactory, stack, this.betValidator, this.viewFactory, this.clock, this.timerService);
    }

    @Override
    public TablePresenter createPresenter(ScalableLayer scalableLayer, ContainerLayout containerLayout, TableContext context, Gate gate, TableCollectionSource collectionSource, EvreRioTracker evreRioTracker) {
        // Animations run on the table context's scheduler. The same evreRioTracker goes to
        // both the component factory and the presenter, so both follow one rotation state.
        TableComponentFactory tableComponentFactory = new TableComponentFactory(context, this.tableState, new DelegatingListener(containerLayout), new ForwardingListener(scalableLayer), new AnimationFactory(context.getScheduler()), this.chipStore, gate, this.seatLayout, this.statsTracker, this.controllerApi, this.eventBus, this.userSession, this.viewFactory, this.tableOptions, this.tableState.getBus(), evreRioTracker, this.dialogFactory);
        // The list transform is derived from the display settings each time a presenter is
        // created.
        return new TablePresenter(scalableLayer, containerLayout, context, ListTransformFactory.createTransform(this.seatLayout), evreRioTracker, tableComponentFactory, collectionSource);
    }

    @Override
    public EvreRioTracker createEvreRioTracker(TableContext context, DisposableRegistry disposables) {
        // The tracker is tied to the context and to the disposables, so its lifetime follows
        // theirs.
        return EvreRioTracker.attach(context, disposables);
    }

    @Override
    public boolean isRotationEnabled() {
        // The client settings hold the table-rotation feature flag under this getter.
        return this.tableState.getParent().getTableRotationEnabled();
    }

    @Override
    public void dispose() {
    }

    @Override
    public InfoTextBuilderFactory getInfoTextBuilderFactory() {
        // tableState's listeners serve as the MessageFormatter for info text.
        return new MiveTecViewFactory(this.tableState.getListeners());
    }
}
