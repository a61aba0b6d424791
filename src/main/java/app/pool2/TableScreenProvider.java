/*
 * Extends the cash-game table factory for a pool table: it passes its dependencies to the
 * superclass, keeps its own copies for the pool controls, and reads the window's pool session key
 * from the table variant when it is constructed. A TableSession built on the pool listener and
 * that key is shared by the action dialog, the away dialog, the sit-out toggle and the geolocation
 * presenter, so all of them act on one session. The runnable factory replaces the seat runnable
 * with one that leaves the pool session. dispose passes on to the shared session's dispose.
 */
package app.pool2;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import animation.TimerFactory;
import app.autoaction.AutoActionPanel;
import app.avatar2.AvatarManager;
import app.branenix.BraneNixButtonPanel;
import app.branenix.BraneNixPanel;
import app.browser2.BrowserSession;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.dialog2.SeatLayout;
import app.focus.BlockListener;
import app.focus.FocusHandler;
import app.game2.DorvaVikSession;
import app.game2.GameSessionKey;
import app.launch.RunnableFactory;
import app.launch.StartupRunnableFactory;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.layout2.WindowContent;
import app.navigation.NavigationController;
import app.poker.view.DeckImageCache;
import app.seatstate.SeatStatePanel;
import app.session2.DisposableRegistry;
import app.session4.AccountService;
import app.session4.Messenger;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table.requests.TableActions;
import app.table.seat2.AwayDialog;
import app.table.seat2.BaseActionDialog;
import app.table2.TableSession;
import app.table4.BaseToggleDialog;
import app.table4.CheckBoxPanel;
import app.table5.TableView;
import app.table5.TableViewFactory;
import app.tablepanel.TableCommandPanel;
import app.tablepanel.TablePanel;
import app.talrotix.table.TalroTixTableFactory;
import app.ui.IdleTimeoutScheduler;
import app.ui.disconnect.MessagePanel;
import app.view.PanelLayer;
import app.visitor.PoolListener;
import chat.ChatConnection;
import deeplink.LinkSender;
import geolocation.GeoLocationPanel;
import geolocation.GeoLocationPresenter;
import geolocation.SessionRefreshPresenter;
import poker.game.GameTableListener;
import table.TableContext;
import ui.sessionlimit.SessionLimitController;

/**
 * Supplies the parts of a pool table window: those of a cash-game table, with the window's pool
 * session behind the sit-in, sit-out, away, fold and geolocation controls. Leaving the table
 * leaves the pool session. One instance serves one window; disposing it ends the session's
 * subscription.
 */
public class TableScreenProvider extends TalroTixTableFactory {

    /**
     * Kept here as well as passed to super, because the inner view factory's constructor and
     * methods read them.
     */
    private final Messenger messenger;
    private final AccountService accountService;
    private final TableRegistry tableRegistry;
    private final GameComponent game;
    private final DisplaySettings displaySettings;
    private final FocusHandler focusHandler;
    private final DeckImageCache deckImages;
    private final NavigationController navigation;
    private final BlockListener blockListener;
    private final GameTableListener tableListener;
    private final LinkSender linkSender;
    private final LobbyManager lobbyManager;
    private final PoolListener pool;
    private final TableActions tableActions;
    /**
     * Identifies this window's pool session for the provider's whole life.
     */
    private final GameSessionKey key;
    private final TableSession session;

    /**
     * The table's variant must be a DorvaVikSession, or the cast in this constructor throws
     * ClassCastException.
     */
    public TableScreenProvider(Messenger messenger, AccountService accountService, TableRegistry tableRegistry,
                               GameComponent game, DisplaySettings displaySettings, FocusHandler focusHandler,
                               DeckImageCache deckImages, NavigationController navigation, BlockListener blockListener,
                               GameTableListener tableListener, LinkSender linkSender, BrowserSession browser,
                               TimerFactory timerFactory, LobbyManager lobbyManager, PoolListener pool,
                               TableActions tableActions, ChatConnection chat, CashGamesControllerApi controllerApi,
                               IdleTimeoutScheduler idleTimeout, TableContext table,
                               SessionLimitController sessionLimits, AvatarManager avatars) {
        // The superclass also gets browser, timerFactory, controllerApi, chat, idleTimeout,
        // sessionLimits and avatars, which this class does not keep; pool, tableActions and table
        // are not passed to it.
        super(messenger, accountService, tableRegistry, game, displaySettings, focusHandler, deckImages, navigation,
                blockListener, tableListener, linkSender, browser, timerFactory, lobbyManager, controllerApi, chat,
                idleTimeout, sessionLimits, avatars);
        this.messenger = messenger;
        this.accountService = accountService;
        this.tableRegistry = tableRegistry;
        this.game = game;
        this.displaySettings = displaySettings;
        this.focusHandler = focusHandler;
        this.deckImages = deckImages;
        this.navigation = navigation;
        this.blockListener = blockListener;
        this.tableListener = tableListener;
        this.linkSender = linkSender;
        this.lobbyManager = lobbyManager;
        this.pool = pool;
        this.tableActions = tableActions;
        // The window keeps its pool session while the pool moves it from table to table.
        this.key = ((DorvaVikSession) table.getTable().getVariant()).getSession();
        // Created once per provider; every pool control made below shares this instance.
        this.session = new TableSession(pool, key);
    }

    @Override
    public TableViewFactory createViewFactory(TableContext context, ScalableLayer scalable, ContainerLayout layout,
                                              RunnableFactory runnables, DisposableRegistry disposables) {
        // The disposables argument is not passed to the pool view factory.
        return new PoolViewFactory(context, scalable, layout, runnables);
    }

    /**
     * Leaving the table, by its leave button or by closing the window, leaves the pool session.
     */
    @Override
    public RunnableFactory createRunnableFactory(TableContext context, WindowContent windowContent) {
        // Anonymous subclass: everything except the seat runnable comes from
        // StartupRunnableFactory.
        return new StartupRunnableFactory(context, tableListener, navigation, windowContent, game.getGeoLocator()) {
            @Override
            public Runnable createSeatRunnable() {
                // A new leave runnable on each call, bound to the pool listener and this window's
                // session key.
                return new LeavePoolSessionTask(pool, key);
            }
        };
    }

    @Override
    public void dispose() {
        // Only the session is disposed here.
        session.dispose();
    }

    /**
     * The cash-game view factory, with the pool session's variants of the controls that sit in,
     * sit out, leave and fold.
     */
    private class PoolViewFactory extends TableViewFactory {
        private final TableContext context;
        /**
         * Kept so the action dialog can take its seat runnable from it.
         */
        private final RunnableFactory runnables;

        PoolViewFactory(TableContext context, ScalableLayer scalable, ContainerLayout layout, RunnableFactory runnables) {
            // The outer provider's fields fill the superclass's remaining parameters.
            super(scalable, layout, context, messenger, accountService, linkSender, tableRegistry, game,
                    displaySettings, tableListener, focusHandler, deckImages, runnables, navigation, blockListener,
                    lobbyManager);
            this.context = context;
            this.runnables = runnables;
        }

        private SeatLayout dialogLayout() {
            // A fresh SeatLayout from the template's default dialog, used by both the action and
            // away dialogs.
            return new SeatLayout(context.getAvatarSource().tableTemplate.defaultDialog);
        }

        /**
         * Shown while not sitting in: sit in (after a rebuy when busted) or leave the pool.
         */
        @Override
        public BaseActionDialog createActionDialog(TableView view) {
            // When runnables came from createRunnableFactory, the seat runnable given here is the
            // one that leaves the pool session.
            return new TablePanel(dialogLayout(), context, session.createBustCheck(), runnables.createSeatRunnable(),
                    session);
        }

        /**
         * The pool session's message over the table: disconnected while the pool's connection is
         * lost, table closed once the session has ended (left or busted).
         */
        @Override
        public PanelLayer createDisconnectDialog() {
            // Gets the pool listener and key rather than the shared session.
            return new SessionWindow(new MessagePanel(context.getComponentFactory(), context.getAvatarSource()),
                    context.getMessageFormatter(), pool, key);
        }

        @Override
        public AwayDialog createAwayDialog(TableView view) {
            // The away dialog gets the shared session as well.
            return new SeatStatePanel(dialogLayout(), tableListener, context, view, session);
        }

        /**
         * Checking the box sits out, clearing it sits in again.
         */
        @Override
        public BaseToggleDialog createSitOutToggle(TableView view) {
            // The check box is built from the template's left sideburn sit-out spec before the
            // command panel wraps it.
            CheckBoxPanel checkBox = new CheckBoxPanel(context.getComponentFactory());
            checkBox.build(context.getAvatarSource().tableTemplate.ui.leftSideburn.sitOutCheckBox);
            // The panel gets a bust check and a refresh from the shared session, and the session
            // itself.
            return new TableCommandPanel(context.getMessageFormatter(), checkBox, session.createBustCheck(),
                    session.createRefresh(), session);
        }

        /**
         * An unsuitable location sits the player out of the pool.
         */
        @Override
        public GeoLocationPresenter createHandController() {
            GeoLocationPanel panel = new GeoLocationPanel(context.getComponentFactory(), context.getAvatarSource(), lockSource,
                    linkSender);
            // Uses the game's geolocator, the same one handed to the runnable factory.
            return new SessionRefreshPresenter(panel, game.getGeoLocator(), context.getMessageFormatter(), session,
                    blockListener);
        }

        /**
         * The in-turn boxes with the fast-fold and view-fold buttons.
         */
        @Override
        public AutoActionPanel createAutoActionPanel(TableView view) {
            // The buttons are built from the template's in-turn actions before the panel wraps
            // them.
            BraneNixButtonPanel buttons = new BraneNixButtonPanel(context.getComponentFactory());
            buttons.buildButtons(context.getAvatarSource().tableTemplate.strobeInTurnActions);
            // tableActions, which the superclass was not given, reaches the fold buttons through
            // this panel.
            return new BraneNixPanel(tableActions, tableListener, context, buttons);
        }
    }
}
