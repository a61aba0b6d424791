/*
 * Builds the panels, dialogs and controllers of one table window from the table context and the
 * services handed to the constructor. Most parts take their skin from the context's table
 * template, their widgets from its component factory and their text from its message formatter.
 * Player actions go out through the shared GameTableListener. Most builders return a new part on
 * each call. A few hold state that links calls together: the last view any builder received, the
 * reserve-chips dialog for the cashier button, the seat-order tracker shared by the seat panels,
 * and the single announcement dialog. So the table view must call these builders in a suitable
 * order.
 */
package app.table5;

import app.addon.AddonDialog;
import app.actionbutton.ConfirmDialog;
import app.bugreport.ReportManager;
import app.browser2.BrowserSession;
import app.chat3.ChatDialogPresenter;
import app.chat3.ChatDialogView;
import app.chat3.ChatMessageConverter;
import app.chat3.ChatSession;
import app.chat3.ChatTagFormatter;
import app.chat3.PlayerChatPresenter;
import app.client2.ClientSettings;
import app.logging.Log;
import app.logging.LoggerAdapter;
import clock.SystemClock;
import delegate.DelegatingChatConnection;
import java.util.ArrayList;
import java.util.List;
import throttle.PolitenessLimiter;
import throttle.PolitenessSettings;
import app.chatpanel.ChatLogPanel;
import app.chatpanel.TableEventBridge;
import app.chatpanel.TableMessageSender;
import app.lobby.tour.TourModel;
import app.lobby.tour.TournamentActions;
import app.lobby.tour.TournamentDataAdapter;
import app.lobby.tour.TournamentPresenter;
import app.lobby4.TournamentKind;
import app.lobby7.TournamentStarter;
import app.lobby8.TableHostPanel;
import app.lobby8.TournamentLoadPanel;
import app.messages.LocalizationKey;
import app.poker.view.CardImageCache;
import app.table.resources.TableResources;
import chat.ChatConnection;
import chat.display.LimitedChatListModel;
import java.awt.Rectangle;
import ui.table3.TableDimensions;
import app.actionpanel.ActionPanelController;
import app.actionpanel.ActionPanelPresenter;
import app.actionpanel.QuickSelectKey;
import app.addon.RebuyDialogPresenter;
import app.autoaction.AutoActionCheckboxPanel;
import app.autoaction.AutoActionPanel;
import app.background.BackgroundPanel;
import app.betting.BetPanel;
import app.betting.BettingModel;
import app.betting.BettingPresenter;
import app.breaks.BreakCountdownView;
import app.buyin.Dispatcher;
import app.buyin.RefreshTask;
import app.buyin.ReserveChipsDialog;
import app.buyin.TableBuyInPresenter;
import app.buyin.ControlPanel;
import app.dialogs.vellebex.VelleBexDialog;
import app.evrerio.EvreRioTracker;
import app.focus.FocusLockManager;
import app.layout2.PointFunction;
import app.lock2.LockController;
import app.lock2.LockPanel;
import app.seating2.SeatChangeController;
import app.seating2.SeatPanelFactory;
import app.seating2.TimedSeatingPanel;
import app.table.Tournament;
import app.table.rebuy.RebuyDialog;
import app.table.seat2.BaseActionDialog;
import app.table.seat2.MuckDialog;
import app.table.seat2.ValneNiaPanel;
import app.table4.AutoMuckPreferenceButton;
import app.table4.AutoMuckToggleBox;
import app.table4.AutoPayAntesToggleBox;
import app.table4.AutoPostBlindsToggleBox;
import app.table4.AutoPostCheckBoxPanel;
import app.table4.BaseToggleDialog;
import app.table4.CheckBoxPanel;
import app.table4.RunnableButtonDialog;
import app.table4.SeatedButtonDialog;
import app.table4.SitOutToggleBox;
import app.table4.SittingOutPanel;
import app.table4.SupervisorInfoButton;
import app.table4.TournamentActionButton;
import app.table4.TournamentToggleBox;
import app.tableresults.TableEliminatedPanel;
import app.tableresults.TournamentFinishedPanel;
import app.tabletemplate.TableTemplate;
import app.ui.IdleTimeoutScheduler;
import app.ui.deposit.DepositDialog;
import app.ui.deposit.DepositPanel;
import app.ui.disconnect.DisconnectDialog;
import app.ui.disconnect.MessagePanel;
import app.vellebex.VelleBexPanel;
import app.view.ContentAdder;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.PanelController;
import app.view.PanelLayer;
import app.events5.Callback2;
import geolocation.GeoLocationPanel;
import geolocation.GeoLocationPresenter;
import idle.timeout.IdleController;
import idle.timeout.IdleWarningWindow;
import popup.message.PopupController;
import popup.message.PopupView;
import tableview.HandSeatsController;
import tableview.SeatPanelController;
import tableview.SeatViewBuilder;
import ui.buyin.BuyInController;
import ui.buyin.BuyInModel;
import ui.buyin.BuyInView;
import ui.popup2.ActionPopup;
import ui.sessionlimit.SessionLimitController;
import ui.tablebar.TableBar;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.dialog2.DialogPresenter;
import app.dialog2.SeatLayout;
import app.focus.BlockListener;
import app.focus.FocusHandler;
import app.hint.HintDialog;
import app.launch.RunnableFactory;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.navigation.NavigationController;
import app.poker.view.DeckImageCache;
import app.reconnect.ReconnectDialog;
import app.reconnect.ReconnectHandler;
import app.session4.AccountService;
import app.session4.Messenger;
import app.scheduling.TimerScheduler;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table.dialog.ConnectedDialogPanel;
import app.table.seat2.AnteDialog;
import app.table.seat2.AutoPostBlindDialog;
import app.table.seat2.AwayDialog;
import app.table.seat2.BringInDialog;
import app.table.seat2.FreeCheckDialog;
import app.table.seat2.PostBlindChoiceDialog;
import app.table.seat2.TournamentFinishedDialog;
import app.layout2.WindowContent;
import concurrent.noop.NoOpRunnable;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Builds the panels and dialogs of one table window, with the services the window shares. The
 * table view asks it for each part it lays out.
 */
public class TableViewFactory {

    /**
     * Target of createLayerPlacement(true); non-modal layers go on sidePanel instead.
     */
    private final ScalableLayer modalLayer;
    private final ContainerLayout sidePanel;
    private final TableContext context;
    private final Messenger messenger;
    private final AccountService accountService;
    private final LinkSender linkSender;
    private final TableRegistry tableRegistry;
    private final GameComponent gameComponent;
    private final DisplaySettings displaySettings;
    /**
     * Handed to most dialogs, panels and controllers built here; it is their shared outlet for the
     * player's table actions.
     */
    private final GameTableListener actions;
    private final FocusHandler focusHandler;
    private final DeckImageCache deckImages;
    private final RunnableFactory runnables;
    private final NavigationController navigation;
    private final BlockListener blockListener;
    private final LobbyManager lobbyManager;
    /**
     * Created on the first getDialogPresenter call and then reused, so all callers share the same
     * announcement dialog.
     */
    private DialogPresenter announcementDialog;
    /**
     * Locks the focus of the table's lock and geolocation panels.
     */
    public final FocusLockManager lockSource = new FocusLockManager();
    /**
     * Set as a side effect by each builder that takes a view. It is read by createBettingLayer,
     * createBorderPanel and the tournament actions, which therefore see whichever view was passed
     * in most recently. It stays null until one of those builders has run.
     */
    private TableView view;
    /**
     * Set only by createReserveChipsDialog. createCashierButton passes the current value along, so
     * it gets null if the reserve-chips dialog has not been built yet.
     */
    private ReserveChipsDialog reserveChipsDialog;
    /**
     * Either handed in through setRotation or created lazily by rotation(). Seat and seating
     * panels keep the tracker they were built with.
     */
    private EvreRioTracker rotation;

    public TableViewFactory(ScalableLayer modalLayer, ContainerLayout sidePanel, TableContext context,
            Messenger messenger, AccountService accountService, LinkSender linkSender, TableRegistry tableRegistry,
            GameComponent gameComponent, DisplaySettings displaySettings, GameTableListener actions,
            FocusHandler focusHandler, DeckImageCache deckImages, RunnableFactory runnables,
            NavigationController navigation, BlockListener blockListener, LobbyManager lobbyManager) {
        this.modalLayer = modalLayer;
        this.sidePanel = sidePanel;
        this.context = context;
        this.messenger = messenger;
        this.accountService = accountService;
        this.linkSender = linkSender;
        this.tableRegistry = tableRegistry;
        this.gameComponent = gameComponent;
        this.displaySettings = displaySettings;
        this.actions = actions;
        this.focusHandler = focusHandler;
        this.deckImages = deckImages;
        this.runnables = runnables;
        this.navigation = navigation;
        this.blockListener = blockListener;
        this.lobbyManager = lobbyManager;
    }

    public TableContext getContext() {
        return context;
    }

    /**
     * Where the table's dialogs sit, as the table skin places them.
     */
    private SeatLayout dialogLayout() {
        // Builds a new SeatLayout on every call from the skin's default dialog placement, so each
        // dialog gets its own layout object.
        return new SeatLayout(context.getAvatarSource().tableTemplate.defaultDialog);
    }

    private DialogPresenter createMessageDialog() {
        return new DialogPresenter(context.getComponentFactory(), context.getMessageFormatter(), dialogLayout());
    }

    public DialogPresenter createPlayerDialog(TableView view) {
        // The player, table and status dialogs are all plain message dialogs built the same way.
        // The view argument is not used, and each call returns a separate instance.
        return createMessageDialog();
    }

    public DialogPresenter createTableDialog(TableView view) {
        return createMessageDialog();
    }

    public DialogPresenter createStatusDialog(TableView view) {
        return createMessageDialog();
    }

    /**
     * The one dialog of the window that announces tournament news.
     */
    public DialogPresenter getDialogPresenter() {
        // Lazy creation: only the first call builds the dialog, and later calls return the same
        // object.
        if (announcementDialog == null) {
            announcementDialog = createMessageDialog();
        }
        return announcementDialog;
    }

    public HintDialog createLayout() {
        return new HintDialog(context, context.getAvatarSource());
    }

    public AwayDialog createAwayDialog(TableView view) {
        return new AwayDialog(dialogLayout(), actions, context, view);
    }

    public FreeCheckDialog createFreeCheckDialog() {
        return new FreeCheckDialog(dialogLayout(), actions, context, focusHandler);
    }

    public BringInDialog createBringInDialog(TableView view) {
        return new BringInDialog(dialogLayout(), actions, context, view, focusHandler);
    }

    public AnteDialog createAnteDialog(TableView view) {
        return new AnteDialog(dialogLayout(), actions, context, view, focusHandler);
    }

    public AutoPostBlindDialog createAutoPostBlindDialog(TableView view) {
        return new AutoPostBlindDialog(dialogLayout(), actions, context, view, focusHandler);
    }

    public PostBlindChoiceDialog createPostBlindChoiceDialog(TableView view) {
        return new PostBlindChoiceDialog(dialogLayout(), actions, context, view, focusHandler);
    }

    public ConnectedDialogPanel createConnectedDialogPanel() {
        return new ConnectedDialogPanel(dialogLayout(), context, actions);
    }

    public AddonDialog createAddonDialog() {
        return new AddonDialog(actions, context);
    }

    private TableTemplate template() {
        return context.getAvatarSource().tableTemplate;
    }

    private TableBar bar() {
        return template().ui.leftSideburn;
    }

    /**
     * The window's seat order (its preferred-seat tracker), which the seat views follow.
     */
    public void setRotation(EvreRioTracker rotation) {
        // Must be called before createSeatsPanel or createSeatingPanel for those panels to follow
        // this tracker. Panels built earlier keep the tracker they already hold.
        this.rotation = rotation;
    }

    /**
     * The seat order the seat views follow; one of their own when no window handed one in.
     */
    private EvreRioTracker rotation() {
        if (rotation == null) {
            // Once created here, this fallback tracker is kept in the field, so the seats panel
            // and the seating panel end up sharing it.
            rotation = new EvreRioTracker(context);
        }
        return rotation;
    }

    private CheckBoxPanel checkBox(ui.toggle.ToggleButton skin) {
        // The check box is built from the given toggle skin before it is returned, so callers
        // receive a ready widget.
        CheckBoxPanel panel = new CheckBoxPanel(context.getComponentFactory());
        panel.build(skin);
        return panel;
    }

    /**
     * Modal layers go on the window's modal layer, the others on its side container.
     */
    public ContentAdder createLayerPlacement(boolean modal) {
        // The cast gives the conditional the ContentAdder type, so either placement can be
        // returned through the same type.
        return modal ? (ContentAdder) new ForwardingListener(modalLayer) : new DelegatingListener(sidePanel);
    }

    public BuyInController createActionPanel() {
        BuyInModel model = new BuyInModel(accountService, context.getMessageFormatter(), Boolean.FALSE);
        BuyInView buyInView = new BuyInView(context.getComponentFactory(), true, context.getAvatarSource());
        // Bound to the context's table id, so the buy-in controller acts on this table only.
        return new BuyInController(messenger, linkSender, tableRegistry, context.getTableId(), model, buyInView,
                context.getMessageFormatter(), true, context.getClock());
    }

    public ActionPanelController createActionPanelController() {
        return new ActionPanelController(template().ui.changeCardsActionPanel, context, actions, deckImages);
    }

    public ActionPanelPresenter createActionPanelPresenter(QuickSelectKey cards) {
        return new ActionPanelPresenter(template().ui.changeCardsActionPanel, actions, context, cards, focusHandler);
    }

    public PanelLayer createActionHandler(IdleTimeoutScheduler idleTimeout) {
        IdleWarningWindow warning = new IdleWarningWindow(context.getComponentFactory(), context.getAvatarSource());
        // Combines two timeouts: the idle-notification delay from the display settings and the
        // inactive timeout, in milliseconds, from the client settings. The client lock is passed
        // as well.
        return new IdleController(warning, idleTimeout, displaySettings.getIdleNotificationTimeout(),
                gameComponent.getClientSettings().getInactiveTimeoutMs(), context.getClock(), context.getMessageFormatter(),
                gameComponent.getClientLock());
    }

    public AutoActionPanel createAutoActionPanel(TableView view) {
        // Stores the view for builders that take none, such as createBettingLayer and
        // createBorderPanel.
        this.view = view;
        AutoActionCheckboxPanel checkBoxes = new AutoActionCheckboxPanel(context.getComponentFactory());
        // The in-turn check boxes are built from the template's default in-turn actions before the
        // panel wraps them.
        checkBoxes.buildButtons(template().defaultInTurnActions);
        return new AutoActionPanel(actions, context, checkBoxes);
    }

    public AutoMuckPreferenceButton createAutoMuckButton() {
        return new AutoMuckPreferenceButton(context, bar().showSolneNo);
    }

    public BackgroundPanel createBackgroundPanel() {
        return new BackgroundPanel(context.getComponentFactory(), template().ui.actionPanel, context.getMessageFormatter());
    }

    public TableEliminatedPanel createBackgroundLayer(TableView view) {
        this.view = view;
        return new TableEliminatedPanel(context, view, lobbyManager);
    }

    public BettingPresenter createBettingPresenter(TableView view) {
        this.view = view;
        BetPanel panel = new BetPanel(context.getComponentFactory(), focusHandler, template().ui.actionPanel,
                template().defaultBetAction);
        return new BettingPresenter(actions, context, view, focusHandler, panel, new BettingModel(context));
    }

    public BettingPresenter createBettingLayer() {
        // Builds a betting presenter for the last view stored by another builder. The result is
        // null-bound if no builder has stored one yet.
        return createBettingPresenter(view);
    }

    public RunnableButtonDialog createBetButton(final BettingPresenter betting) {
        // The button uses the bar's tournament-details skin. A press only calls notifyController
        // on the given betting presenter.
        return new RunnableButtonDialog(bar().tournamentDetails, new Runnable() {
            public void run() {
                betting.notifyController();
            }
        }, context.getComponentFactory());
    }

    public BreakCountdownView createHeaderPanel() {
        return new BreakCountdownView(context);
    }

    public TournamentFinishedPanel createSidePanel() {
        return new TournamentFinishedPanel(context);
    }

    public ConfirmDialog createBorderPanel() {
        // Uses the stored view rather than a parameter. createConfirmDialog sets that view first
        // and then delegates here.
        return new ConfirmDialog(template().ui.breakAddonActionPanel, context, view);
    }

    public SeatPanelController createSeatsPanel() {
        SeatViewBuilder seats = new SeatViewBuilder(template(), displaySettings.getIncludeRakeInPots(), context.getComponentFactory());
        // The seat views follow the shared seat-order tracker through the HandSeatsController.
        // Rake is included in the pots if the display settings ask for it.
        return new SeatPanelController(actions, context, seats.build(), new HandSeatsController(context, rotation()));
    }

    public TimedSeatingPanel createSeatingPanel() {
        // Shares rotation() with createSeatsPanel, so seat changes and seat views use the same
        // order.
        return new TimedSeatingPanel(context, new SeatPanelFactory(template(), context.getComponentFactory()).createSeatPanel(),
                new SeatChangeController(context, rotation()));
    }

    public GeoLocationPresenter createHandController() {
        // The panel gets the factory's public lockSource, which the lock and geolocation panels
        // share.
        GeoLocationPanel panel = new GeoLocationPanel(context.getComponentFactory(), context.getAvatarSource(), lockSource, linkSender);
        return new GeoLocationPresenter(panel, gameComponent.getGeoLocator(), context.getMessageFormatter(), blockListener);
    }

    public DepositDialog createHistoryView() {
        return new DepositDialog(context.getAvatarSource(), context.getMessageFormatter(), linkSender,
                new DepositPanel(context.getComponentFactory()));
    }

    public LockController createLockController(LockPanel panel, IdleTimeoutScheduler idleTimeout) {
        return new LockController(panel, gameComponent.getClientLock(), context.getMessageFormatter(),
                tableRegistry.getPlayerInfo(), blockListener, idleTimeout);
    }

    public RunnableButtonDialog createMenuButton(TableView view) {
        this.view = view;
        // A press runs the runnable factory's idle runnable. The button takes the bar's
        // go-to-lobby skin.
        return new RunnableButtonDialog(bar().gotoLobby, runnables.createIdleRunnable(), context.getComponentFactory());
    }

    public RunnableButtonDialog createLobbyButton() {
        // The cast to Tournament requires a tournament table; on a table of any other variant it
        // throws ClassCastException.
        return new TournamentActionButton(context, (Tournament) context.getTable().getVariant(), bar().tournamentDetails,
                navigation);
    }

    public RunnableButtonDialog createCashierButton() {
        // Needs createReserveChipsDialog to have run first; otherwise the button receives null.
        return new SeatedButtonDialog(context, bar().cashierButton, reserveChipsDialog);
    }

    public RunnableButtonDialog createSettingsButton() {
        // The bar's leave button runs the seat runnable, the same runnable used by the leave,
        // reconnect and session-limit parts.
        return new RunnableButtonDialog(bar().leaveButton, runnables.createSeatRunnable(), context.getComponentFactory());
    }

    public RunnableButtonDialog createOptionalButton(TableView view) {
        this.view = view;
        return new SupervisorInfoButton(bar().supervisorInfoButton, context, view, context.getTable().getTableName());
    }

    public PopupController createMessageBox() {
        return new PopupController(new PopupView(context.getAvatarSource(), context.getComponentFactory()), context.getMessageFormatter());
    }

    /**
     * The overlay over the table while its connection is lost or once the table is closed.
     */
    public PanelLayer createDisconnectDialog() {
        return new DisconnectDialog(new MessagePanel(context.getComponentFactory(), context.getAvatarSource()),
                context.getMessageFormatter(), context);
    }

    /**
     * The retry-or-leave dialog once the table's session gave up reconnecting.
     */
    public ReconnectDialog createReconnectDialog() {
        return new ReconnectDialog(new ReconnectHandler(context),
                new ui.reconnect.ReconnectDialog(context.getComponentFactory(), context.getAvatarSource().uiLayout.reconnectDialog),
                actions, context, runnables.createSeatRunnable());
    }

    public MuckDialog createMuckDialog(TableView view) {
        this.view = view;
        return new MuckDialog(template().ui.muckActionPanel, actions, context, view);
    }

    public ReserveChipsDialog createReserveChipsDialog(TableView view) {
        this.view = view;
        ControlPanel panel = new ControlPanel(context.getComponentFactory(), template().ui.cashierDialog,
                new PointFunction(template().smallTable.cashier.position, template().ui.cashierDialog.position,
                        template().largeTable.cashier.position));
        TableBuyInPresenter presenter = new TableBuyInPresenter(context.getTable(), context.getMessageFormatter(),
                accountService, actions);
        // The refresh task is attached to the presenter before the dialog is built, so it is in
        // place for every buy-in result.
        presenter.addListener(new RefreshTask(actions, context));
        // The field is replaced on each call, so a cashier button built later gets the newest
        // dialog.
        reserveChipsDialog = new ReserveChipsDialog(panel, presenter, new Dispatcher(actions, context),
                context.getMessageFormatter());
        return reserveChipsDialog;
    }

    public RebuyDialogPresenter createRebuyView() {
        return new RebuyDialogPresenter(actions, (Tournament) context.getTable().getVariant(), context);
    }

    /**
     * The Rebuy button of a tournament table's bar; a press offers the rebuy in the given view.
     */
    public RebuyDialog createRebuyButton(TableView view) {
        return new RebuyDialog(view, context, bar().rebuyButton);
    }

    /**
     * The table has no popup manager of its own: the limit's popup leaves the table.
     */
    public Runnable createPopup(SessionLimitController limits, PopupController messages, ActionPopup popup) {
        // The messages and popup arguments are not passed on. The limit controller receives the
        // seat runnable, which leaves the table, and null for its other two arguments.
        return limits.createPopup(null, runnables.createSeatRunnable(), null);
    }

    public PanelLayer createSessionLimitPanel(SessionLimitController limits) {
        // Created once and captured by the callback. Any value the popup accepts runs it and
        // leaves the table.
        final Runnable leave = runnables.createSeatRunnable();
        ActionPopup popup = new ActionPopup(context.getComponentFactory(), context.getAvatarSource(),
                template().infoMessageDialog.position, new Callback2() {
                    public void accept(Object value) {
                        leave.run();
                    }
                });
        PanelLayer layer = new PanelLayer(true, PanelLayer.ZORDER_350, context.getMessageFormatter(), popup);
        // Gets a plain PanelController; the layer holds the popup as its content.
        layer.setController(new PanelController());
        return layer;
    }

    public BaseToggleDialog createSitOutToggle(TableView view) {
        this.view = view;
        // Built on the same bar skin, sitOutCheckBox, as createWaitToggle; this variant also takes
        // the view.
        return new SitOutToggleBox(actions, context, view, context.getMessageFormatter(), checkBox(bar().sitOutCheckBox));
    }

    public BaseToggleDialog createSoundToggle() {
        return new SittingOutPanel(actions, context, context.getMessageFormatter(), checkBox(bar().awayCheckbox));
    }

    /**
     * The auto-muck toggle of a cash table's left bar.
     */
    public BaseToggleDialog createToggleDialog() {
        return new AutoMuckToggleBox(actions, context, context.getMessageFormatter(), checkBox(bar().autoMuckCheckBox));
    }

    public BaseToggleDialog createWaitToggle() {
        return new TournamentToggleBox(actions, context, context.getMessageFormatter(), checkBox(bar().sitOutCheckBox));
    }

    public VelleBexDialog createTableUpdater(TableView view) {
        // Always passes sitOut as true, so this dialog offers the sit-out choice.
        return createLeaveDialog(view, true);
    }

    /**
     * The leave-table dialog. With sitOut its second choice sits the player out; a tournament
     * table's dialog has only the leave choice.
     */
    protected VelleBexDialog createLeaveDialog(TableView view, boolean sitOut) {
        this.view = view;
        // The dialog position is a PointFunction built from the small-table, leave-dialog and
        // large-table positions.
        PointFunction position = new PointFunction(template().smallTable.defaultDialog.position,
                template().ui.leaveTableDialog.dialog.position, template().largeTable.defaultDialog.position);
        VelleBexPanel panel = new VelleBexPanel(context.getComponentFactory(), template().ui.leaveTableDialog, position);
        // Without sit-out, a no-op runnable fills the slot, so the dialog always holds a runnable
        // for its second choice.
        Runnable onSitOut = sitOut ? runnables.createDelayedRunnable() : new NoOpRunnable();
        // The first runnable is the shared seat runnable used to leave the table.
        return new VelleBexDialog(panel, context.getMessageFormatter(), runnables.createSeatRunnable(), onSitOut);
    }

    /**
     * The tournament-finished prompt of a tournament table; its button closes the table window.
     */
    public TournamentFinishedDialog createPanelLayer(WindowContent window) {
        return new TournamentFinishedDialog(template().ui.leaveActionPanel, context, window);
    }

    /**
     * The add-on confirm button of a tournament table, for the given view.
     */
    public ConfirmDialog createConfirmDialog(TableView view) {
        this.view = view;
        // Sets the view before delegating, because createBorderPanel reads it from the field.
        return createBorderPanel();
    }

    public BaseActionDialog createActionDialog(TableView view) {
        this.view = view;
        // Besides the view, the dialog gets the seat runnable, so one of its choices can leave the
        // table.
        return new ValneNiaPanel(dialogLayout(), actions, context, view, runnables.createSeatRunnable());
    }

    /**
     * The auto-post blinds toggle of a cash table's left bar, with its all-tables button.
     */
    public AutoPostBlindsToggleBox createAutoPostBlindsToggleBox() {
        // Each toggle gets its own AutoPostCheckBoxPanel but shares the bar's all-tables button
        // skin with the ante toggle.
        return new AutoPostBlindsToggleBox(actions, context, bar().autoPostBlindsCheckBox, bar().allTablesButton,
                new AutoPostCheckBoxPanel(context.getComponentFactory()));
    }

    public AutoPayAntesToggleBox createAutoPayAntesToggleBox() {
        return new AutoPayAntesToggleBox(actions, context, bar().autoPayAntesCheckBox, bar().allTablesButton,
                new AutoPostCheckBoxPanel(context.getComponentFactory()));
    }

    /**
     * The page of a side panel, in a browser of the viewport's size on the side panels' colour.
     */
    public TournamentLoadPanel createHandPanel(Rectangle viewport, TableResources settings, BrowserSession browsers,
            String title, String url) {
        // The browser is created at the viewport's size, and the host panel is drawn in the side
        // panels' palette background colour.
        TableHostPanel host = new TableHostPanel(browsers.createBrowser(viewport), context.getComponentFactory(), viewport,
                settings.palette.backgroundColor);
        return new TournamentLoadPanel(context.getComponentFactory(), host, linkSender, title, url, context);
    }

    /**
     * The log of the table's game play, as told by the table's own messages.
     */
    public app.chatpanel.TableViewController createSeatView(TableDimensions dimensions, int handId,
            ReportManager reports) {
        ChatLogPanel log = new ChatLogPanel(new CardImageCache(deckImages), context.getComponentFactory(), context.getAvatarSource(),
                dimensions, tableRegistry, handId);
        // The sender turns the table's events into log messages; the TableEventBridge below
        // connects it to the context.
        TableMessageSender sender = new TableMessageSender(context.getTable().getVariant(), context.getTable(), reports,
                context.getMessageFormatter(), tableRegistry.getPlayerInfo(), context.getClock());
        return new app.chatpanel.TableViewController(new TableEventBridge(sender, context), log, context, deckImages);
    }

    /**
     * The table's chat on the given connection, behind the table chat's anti-spam limiter
     * (feature.chat.table.antispam.*) as the lobby chat's in GameViewFactory; it joins the table's
     * room at once.
     */
    public ChatDialogPresenter createTableView(TableDimensions dimensions, ChatConnection chat) {
        ClientSettings settings = gameComponent.getClientSettings();
        // Stays empty when table anti-spam is off, so the delegating connection then applies no
        // limiter.
        List guards = new ArrayList();
        if (settings.getTableAntispamEnabled()) {
            // The limiter's politeness budget, block threshold and per-message cost all come from
            // the client settings, and it uses the system clock.
            guards.add(new PolitenessLimiter(new SystemClock(), new PolitenessSettings(settings.getTableAntispamMaxPoliteness(),
                    settings.getTableAntispamBlockThreshold(), settings.getTableAntispamChatCost()), new LoggerAdapter(Log.getInstance())));
        }
        ChatSession session = new ChatSession(new DelegatingChatConnection(chat, guards), context.getMessageFormatter(),
                new LimitedChatListModel(settings.getChatHistorySize()),
                new ChatMessageConverter(context.getMessageFormatter().format(LocalizationKey.CHAT_SYSTEM_NICKNAME)));
        ChatDialogView dialog = new ChatDialogView(context.getComponentFactory(), dimensions, context.getAvatarSource(), tableRegistry);
        PlayerChatPresenter presenter = new PlayerChatPresenter(context, tableRegistry, new TimerScheduler(),
                blockListener, session, dialog, context.getMessageFormatter());
        // The room tag is built from the table name and the context's ready flag. Starting comes
        // last, after the presenter that uses the session is built.
        session.start(ChatTagFormatter.gameTag(context.getTable().getTableName(), context.isReady()));
        return presenter;
    }

    /**
     * The details of the table's tournament beside the table (TableViewBuilder binds it to the
     * tournament).
     */
    public TournamentPresenter createTimerPanel() {
        // The adapter reads player info and registration state through the lobby manager and
        // starts tournaments through a TournamentStarter.
        TourModel model = new TournamentDataAdapter(tableRegistry.getPlayerInfo(), context.getMessageFormatter(),
                new TournamentStarter(lobbyManager), lobbyManager.getTableManager().getRegistrationManager());
        return TournamentPresenter.createForTournamentView(tableRegistry, new TimerScheduler(), context.getComponentFactory(),
                context.getClock(), model, new TableTournamentActions(), context.getAvatarSource());
    }

    /**
     * The tournament details' buttons at a table: the buy-in opens the table's buy-in panel;
     * unregister and go to the tournament go through the messenger, as in the lobby.
     */
    private class TableTournamentActions implements TournamentActions {
        public void requestBuyIn(TourModel model, Runnable onDone) {
            // Relies on the view stored by an earlier builder. The tournament info is built with
            // true and carries onDone, for the view's buy-in action.
            view.showAction(model.createTournamentInfo(true, onDone));
        }

        public void unregister(TourModel model) {
            // A scheduled tournament is unregistered by sending its name. Any other kind goes
            // through its waiting-list id.
            if (model.getTournamentKind() == TournamentKind.SCHEDULED) {
                messenger.sendTextMessage(model.getName());
            } else {
                messenger.sendWaitingList(model.getWaitingListId());
            }
        }

        public void goToTournament(TourModel model) {
            // Unlike requestBuyIn, the info is built with false and a no-op callback, and it goes
            // to the messenger rather than to the view.
            messenger.applyCommand(model.createTournamentInfo(false, NoOpRunnable.INSTANCE));
        }
    }
}
