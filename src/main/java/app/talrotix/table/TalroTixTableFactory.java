/*
 * Supplies the per-table objects a table window needs: a view factory, a startup runnable factory,
 * the table view, its presenter, a rotation tracker and an info-text factory. Services shared by
 * all tables arrive once through the constructor and are kept in fields; each create method
 * combines them with the context, layers and layouts passed to that call. The parameter types set
 * an order: a RunnableFactory is needed to make the view factory, that view factory to make the
 * table view, and an EvreRioTracker to make the presenter.
 */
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

public class TalroTixTableFactory implements TableWindowServices {

    private final Messenger messenger;
    private final AccountService accountService;
    private final TableRegistry tableRegistry;
    private final GameComponent gameComponent;
    private final DisplaySettings displaySettings;
    private final FocusHandler focusHandler;
    private final DeckImageCache deckImages;
    private final NavigationController navigationController;
    private final BlockListener blockListener;
    private final GameTableListener gameTableListener;
    private final LinkSender linkSender;
    private final BrowserSession browserSession;
    private final TimerFactory timerFactory;
    private final LobbyManager lobbyManager;
    private final CashGamesControllerApi controllerApi;
    private final ChatConnection chatConnection;
    private final SessionLimitController sessionLimitController;
    private final IdleTimeoutScheduler idleTimeoutScheduler;
    private AvatarManager avatarManager;

    /**
     * The idleTimeoutScheduler and sessionLimitController parameters come in the opposite order to their fields. Their
     * types differ, so swapping them at a call site fails to compile.
     */
    public TalroTixTableFactory(Messenger messenger, AccountService accountService, TableRegistry tableRegistry,
                                GameComponent gameComponent, DisplaySettings displaySettings, FocusHandler focusHandler,
                                DeckImageCache deckImages, NavigationController navigationController, BlockListener blockListener,
                                GameTableListener gameTableListener, LinkSender linkSender,
                                BrowserSession browserSession, TimerFactory timerFactory,
                                LobbyManager lobbyManager, CashGamesControllerApi controllerApi,
                                ChatConnection chatConnection, IdleTimeoutScheduler idleTimeoutScheduler, SessionLimitController sessionLimitController,
                                AvatarManager avatarManager) {
        this.messenger = messenger;
        this.accountService = accountService;
        this.tableRegistry = tableRegistry;
        this.gameComponent = gameComponent;
        this.displaySettings = displaySettings;
        this.focusHandler = focusHandler;
        this.deckImages = deckImages;
        this.navigationController = navigationController;
        this.blockListener = blockListener;
        this.gameTableListener = gameTableListener;
        this.linkSender = linkSender;
        this.browserSession = browserSession;
        this.timerFactory = timerFactory;
        this.lobbyManager = lobbyManager;
        this.controllerApi = controllerApi;
        this.chatConnection = chatConnection;
        this.idleTimeoutScheduler = idleTimeoutScheduler;
        this.sessionLimitController = sessionLimitController;
        this.avatarManager = avatarManager;
    }

    /**
     * Each call returns a new TableViewFactory that shares this object's services with every other
     * one made here; only the scalable layer, layout, context and runnables differ from call to
     * call.
     */
    @Override
    public TableViewFactory createViewFactory(TableContext context, ScalableLayer scalable, ContainerLayout layout, RunnableFactory runnables, DisposableRegistry disposables) {
        return new TableViewFactory(scalable, layout, context, this.messenger, this.accountService, this.linkSender, this.tableRegistry, this.gameComponent, this.displaySettings, this.gameTableListener, this.focusHandler, this.deckImages, runnables, this.navigationController, this.blockListener, this.lobbyManager);
    }

    @Override
    public RunnableFactory createRunnableFactory(TableContext context, WindowContent windowContent) {
        // The geo locator is read from gameComponent on each call, not cached here.
        return new StartupRunnableFactory(context, this.gameTableListener, this.navigationController, windowContent, this.gameComponent.getGeoLocator());
    }

    /**
     * The HiddenComponentStack receives a DelegatingListener over the layout and a
     * ForwardingListener over the scalable layer; every view made here gets the same idle-timeout
     * scheduler and session-limit controller held by this factory.
     */
    @Override
    public AbstractTableView createTableView(TableContext context, Window window, ScalableLayer scalable, ContainerLayout layout, TableViewFactory viewFactory, WindowContent windowContent) {
        HiddenComponentStack stack = new HiddenComponentStack(new DelegatingListener(layout), new ForwardingListener(scalable));
        return new TalroTixTableView(window, context, this.gameComponent, this.displaySettings, viewFactory, stack, this.browserSession, this.timerFactory, this.idleTimeoutScheduler, this.sessionLimitController);
    }

    /**
     * Each call builds its own TableComponentFactory, fed the shared services plus this call's
     * gate, layers and the game component's offset clock, and gives it only to the presenter
     * returned.
     */
    @Override
    public TablePresenter createPresenter(ScalableLayer scalableLayer, ContainerLayout containerLayout, TableContext context, Gate gate, TableCollectionSource collectionSource, EvreRioTracker evreRioTracker) {
        // Animations run on the table context's scheduler. The same evreRioTracker goes to
        // both the component factory and the presenter, so both follow one rotation state.
        TableComponentFactory tableComponentFactory = new TableComponentFactory(context, this.gameComponent, new DelegatingListener(containerLayout), new ForwardingListener(scalableLayer), new AnimationFactory(context.getPreferences()), this.gameTableListener, gate, this.displaySettings, this.linkSender, this.controllerApi, this.lobbyManager, this.chatConnection, this.timerFactory, this.deckImages, this.gameComponent.getOffsetClock(), evreRioTracker, this.avatarManager);
        // The presenter gets the same scalable layer, layout and context as the component factory,
        // plus a list transform built from the shared display settings.
        return new TablePresenter(scalableLayer, containerLayout, context, ListTransformFactory.createTransform(this.displaySettings), evreRioTracker, tableComponentFactory, collectionSource);
    }

    /**
     * Delegates to EvreRioTracker.attach with the table context and disposable registry; the
     * tracker returned is the type createPresenter takes.
     */
    @Override
    public EvreRioTracker createEvreRioTracker(TableContext context, DisposableRegistry disposables) {
        return EvreRioTracker.attach(context, disposables);
    }

    /**
     * Reads the client setting through gameComponent on every call instead of keeping a value in
     * this factory.
     */
    @Override
    public boolean isRotationEnabled() {
        return this.gameComponent.getClientSettings().getTableRotationEnabled();
    }

    /**
     * Does nothing: every field was supplied to the constructor, and none of them is released or
     * cleared here.
     */
    @Override
    public void dispose() {
    }

    /**
     * A new MiveTecViewFactory is made on each call, using whatever formatter gameComponent
     * returns at that moment.
     */
    @Override
    public InfoTextBuilderFactory getInfoTextBuilderFactory() {
        // gameComponent's listeners serve as the MessageFormatter for info text.
        return new MiveTecViewFactory(this.gameComponent.getMessageFormatter());
    }
}
