/*
 * Assembles the lobby window's stack of layers and dialogs and turns lobby, note and registration
 * events into popups. The constructor builds the layer factories, the HiddenComponentStack and the
 * PopupManager, registers the two geolocation dialogs and subscribes to the event bus and lobby
 * registry. initialize must follow once to add the login, handshake, buy-in, lock, overlay and
 * lobby-window layers and bind the quit key, plus the lock key when the client lock is enabled.
 * Every layer goes through showLayer, which picks a loader by modality, and dispose undoes the
 * setup before clearing fields that later calls would dereference.
 */
package app.lobby7;

import app.session4.AccountService;
import app.session4.Messenger;
import app.ui.ActivityListener;
import app.ui.IdleTimeoutScheduler;
import app.address.HandlerChain;
import app.events.Holder;
import skin.AvatarSource;
import controlbar.ToggleablePanel;
import app.block.ExecutionBlocker;
import app.browser2.BrowserSession;
import skin.frame.FrameSkin;
import ui.buyin.BuyInController;
import ui.buyin.BuyInModel;
import ui.buyin.BuyInView;
import chat.room.ChatCallbacks;
import chat.room.NullChatRoomView;
import app.client2.ClientSettings;
import app.ui.actions.ComponentFactory;
import ui.popup2.ActionPopup;
import app.credentials.CredentialStore;
import app.credentials.CredentialStoreFactory;
import app.settings.dialog.SettingsDialog;
import app.client.settings.DisplaySettings;
import app.client.settings.PanelVisibilityChecker;
import app.focus.BlockListener;
import app.focus.FocusLockManager;
import app.status.StatusWindow;
import app.geolocation.GeoLocationStatusDialog;
import app.handshake.HandshakeService;
import app.dialog3.RetryButtonPanel;
import app.dialog3.RetryPanel;
import app.dialog3.HandshakeRouter;
import app.dialog3.BrowserPanel;
import app.dialog3.EmbeddedUrlPanel;
import app.dialog3.UrlLauncherListener;
import app.job.SessionId;
import toolbar.ToolbarActions;
import app.model.convert.LayoutConstants;
import app.session2.Disposable;
import deeplink.LinkSender;
import app.ui.lobby.Lobby;
import app.lobby4.LobbyId;
import app.lobby4.LobbyListener;
import app.lobby4.LobbyListenerRegistry;
import app.lobby4.LobbyView;
import app.lock2.LockController;
import app.lock2.LockPanel;
import app.login.LoginManager;
import app.login.LogoutReason;
import app.login4.LoginModel;
import app.login4.LoginPanel;
import app.login4.LoginPanelController;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import app.notes.task.NoteEventType;
import app.notes.task.NoteEvent;
import app.notes.task.NoteListener;
import ui.table3.LoginDialog;
import ui.table3.NoOpLayoutListener;
import skin.parse.TextSkin;
import skin.parse.ImageSkin;
import persistence.PersistableStore;
import window.layout.WindowPlacer;
import storage.Storages;
import app.table.LobbyManager;
import app.table.PlayerInfo;
import app.table.TableRegistry;
import ui.playernote.PlayerNoteContext;
import ui.playernote.PlayerNoteMenuPresenter;
import ui.playernote.PlayerNotePresenter;
import ui.playernote.PlayerNoteMenuPanel;
import app.popup.PopupManager;
import app.popup.PopupView;
import app.popup.Priority;
import popup.message.PopupController;
import app.prefs3.Preferences;
import app.lobby.overlay.OverlayPanel;
import app.promo2.LobbyViewFactory;
import app.promo2.UrlHandler;
import ixviren.TorraTroPresenter;
import reload.ReloadAction;
import app.components.GameComponent;
import ui.sessionlimit.SessionLimitController;
import idle.timeout.IdleController;
import idle.timeout.IdleWarningWindow;
import app.systemcheck.SystemCheckHandler;
import app.dravolix.DravoLixBar;
import app.dravolix.AccountDravoLix;
import app.table3.TableScreen;
import app.timezone.TimeZoneChangeHandler;
import app.version.VersionScreen;
import tournament.TournamentInfo;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import app.view.ImagePanel;
import app.view.MessageListener2;
import app.view.PanelController;
import app.view.PanelLayer;
import app.ui.disconnect.MessagePanel;
import app.ui.disconnect.ReconnectingOverlay;
import functional.ConstantFunction;
import app.swing.ButtonPairPanel;
import app.swing.RootPaneActionDelegate;
import app.layout2.ContainerLayout;
import app.layout2.ExpandCollapseDecorator;
import app.layout2.JPanelLayer;
import app.layout2.ScalableLayer;
import app.layout2.WindowContent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JPanel;

public class LobbyController implements Disposable, LobbyListener, NoteListener, MessageListener2, UrlHandler
{
    /**
     * Holds layers from startTorraTro for closing in dispose. Entries are only added, so each
     * call adds one more layer to close.
     */
    private final Set pendingDialogs;
    /**
     * Note event source: this controller subscribes in registerListeners and unsubscribes in
     * dispose, and both player-note presenters built in initTournamentView take it as well.
     */
    private final Config eventBus;
    private ClientSettings user;
    private DisplaySettings screen;
    private TableRegistry loginInfo;
    private ComponentFactory resources;
    private AvatarSource appContext;
    /**
     * Package-private because RefreshAction reads the client lock through it; it also serves as
     * the lobby listener registry this controller subscribes to and later leaves.
     */
    GameComponent services;
    private AccountService tableSettings;
    private TimeZoneChangeHandler seatingState;
    /**
     * Every layer passes through this stack; it is built with a listener over lobbyLayout and one
     * over the protected layer, closed in dispose and then set to null.
     */
    private HiddenComponentStack dialogQueue;
    private Messenger gameState;
    private LobbyViewFactory tablePanel;
    private PlayerNotePresenter tournamentView;
    private ChatCallbacks panelCache;
    private app.torratro.TorraTroPresenter torraTroSource;
    /**
     * Package-private so TorraTroListener can trigger the quick-seat progress dialog by its id.
     */
    PopupManager dialogs;
    private LinkSender tableProvider;
    WindowContent lobbyView;
    /**
     * Wraps the window's root-pane glass pane; the lock panel built in initMessaging is given this
     * layer rather than a slot in the layer stack.
     */
    private ScalableLayer lobbyPanel;
    /**
     * Set only by createActiveDialog; showActiveDialog depends on it being set first.
     */
    private PanelController activeDialog;
    private PanelFactory dialogFactory;
    private final BlockListener notifications;
    private ToolbarActions keyBindings;
    private SessionLimitController popupFactory;
    private ContainerLayout lobbyLayout;
    private final ActivityListener clientSession;
    /**
     * Set by initResponsibleGaming; dispose runs it at most once and clears it, so a second
     * dispose skips it.
     */
    private Runnable cleanupTask;
    /**
     * Created in initDialogs; exposed as an ExecutionBlocker and handed to every quick-seat
     * presenter built by startTorraTro.
     */
    private GeoLocationStatusDialog lobbyHandle;
    private LobbyView sessionContext;
    
    /**
     * Order matters here: dialogQueue and tablePanel are set before the PopupManager because
     * building it calls createPresenter, which shows the footer through showLayer; dialogFactory
     * must exist before both the PopupManager and initDialogs; listeners are added last, after
     * dialogs exists, since every callback shows its popup through it.
     */
    public LobbyController(final GameComponent services, final DisplaySettings screen, final AvatarSource appContext, final LobbyView sessionContext, final AccountService tableSettings, final Messenger gameState, final ContainerLayout lobbyLayout, final ScalableLayer protectedLayer, final BrowserSession browserSession, final ComponentFactory resources, final Preferences preferences, final WindowContent lobbyView, final LinkSender tableProvider, final app.torratro.TorraTroPresenter torraTroSource, final LobbyManager lobbyManager, final Config eventBus, final BlockListener notifications, final SessionLimitController popupFactory, final ToolbarActions keyBindings, final TimeZoneChangeHandler seatingState, final ActivityListener clientSession) {
        this.pendingDialogs = new HashSet();
        this.keyBindings = keyBindings;
        this.torraTroSource = torraTroSource;
        this.tableProvider = tableProvider;
        this.seatingState = seatingState;
        this.user = services.getClientSettings();
        this.lobbyLayout = lobbyLayout;
        this.dialogQueue = new HiddenComponentStack(new DelegatingListener(lobbyLayout), new ForwardingListener(protectedLayer));
        this.appContext = appContext;
        this.loginInfo = services.getTableRegistry();
        this.eventBus = eventBus;
        this.services = services;
        this.resources = resources;
        this.sessionContext = sessionContext;
        this.tableSettings = tableSettings;
        this.gameState = gameState;
        this.panelCache = new NullChatRoomView();
        this.screen = screen;
        this.lobbyView = lobbyView;
        this.popupFactory = popupFactory;
        // The cast requires the glass pane to be a JPanel, otherwise a ClassCastException is
        // thrown during construction.
        this.lobbyPanel = new JPanelLayer((JPanel)this.lobbyView.getWindow().getRootPane().getGlassPane());
        this.notifications = notifications;
        this.clientSession = clientSession;
        this.tablePanel = new LobbyViewFactory(lobbyLayout, protectedLayer, this.services, this.appContext, this.resources, preferences, browserSession, this.screen, lobbyManager);
        // Lets the PopupManager hand its views back so they join the same stack as every other
        // layer.
        final LobbyForwarder forwarder = new LobbyForwarder(this);
        this.dialogFactory = new PanelFactory(appContext, resources, screen, this.lobbyView.getSize(), this.tableProvider);
        this.dialogs = new PopupManager(forwarder, this.dialogFactory, this.getLocalizer(), this.createPresenter());
        this.initDialogs();
        this.registerListeners(this.eventBus, this.services);
    }
    
    /**
     * Builds two panels of DEFAULT_WINDOW_SIZE, registers their views under
     * GeoLocationStatusDialog's option and info ids and shows both; only then are they given to
     * the status dialog, which needs this.dialogs already built.
     */
    private void initDialogs() {
        final PanelLayer optionLayer = this.dialogFactory.createDialogPanel(LayoutConstants.DEFAULT_WINDOW_SIZE);
        this.dialogs.register(GeoLocationStatusDialog.optionDialogId, (PopupView)optionLayer.getLayer());
        this.showLayer(optionLayer);
        final PanelLayer infoLayer = this.dialogFactory.createImagePanel(LayoutConstants.DEFAULT_WINDOW_SIZE);
        this.dialogs.register(GeoLocationStatusDialog.infoDialogId, (PopupView)infoLayer.getLayer());
        this.showLayer(infoLayer);
        this.lobbyHandle = new GeoLocationStatusDialog(this.dialogs, this.getLocalizer(), this.services.getGeoLocator(), optionLayer, infoLayer);
    }
    
    public PopupManager getDialogs() {
        return this.dialogs;
    }
    
    public ExecutionBlocker getLobbyHandle() {
        return this.lobbyHandle;
    }
    
    /**
     * Called once after the constructor; the order of showLayer calls below is the order layers
     * enter the stack. It must not run after dispose, which nulls tablePanel and dialogQueue.
     */
    public void initialize(final LobbyWindow lobbyWindow, final BrowserSession browserSession, final LoginDialog loginDialog, final IdleTimeoutScheduler idleTimeoutScheduler, final WindowPlacer placer, final HandshakeService handshakeService) {
        this.initLayout();
        this.initTableSelector();
        this.initHandshake(browserSession, this.sessionContext);
        this.registerSessionInfo();
        // initLayout already added the stats view's layer and a first placement. When visible, a
        // second expand/collapse decorator and a second collapse-button layer are added here.
        if (new PanelVisibilityChecker(this.user, this.screen).isVisible()) {
            this.initPlacement(placer);
        }
        this.showLayer(loginDialog);
        this.initTopBar();
        this.initTournamentView();
        this.initConfirmDialog();
        this.initSecondaryDialogs();
        this.initBuyInDialog();
        this.initMessaging();
        this.showLayer(new ReconnectingOverlay(new MessagePanel(this.resources, this.appContext), this.getLocalizer(), this.services.getSessionManager()));
        this.showFirstRunDialog();
        this.showLayer(lobbyWindow);
        this.initPanelContents(lobbyWindow, idleTimeoutScheduler);
        // Notified only after its layer is shown and its panels are filled in.
        lobbyWindow.notifyController();
        this.initResponsibleGaming();
        ((ForwardingListener)this.tablePanel.selectLoader(true)).hide();
        // Quit uses the plain LOGOUT reason; the responsible-gaming logout builds its own
        // LogoutRunnable in initResponsibleGaming.
        final LogoutRunnable logoutAction = new LogoutRunnable(this.services.getSessionManager(), this.sessionContext, this);
        this.keyBindings.putAction(this.keyBindings.quit, new LobbyRunAction(this, logoutAction));
        // The lock entry is bound only when the client lock is enabled. Otherwise this class leaves it unbound.
        if (this.user.getLockClientEnabled()) {
            this.keyBindings.putAction(this.keyBindings.lock, new RefreshAction(this));
        }
    }
    
    /**
     * Every caller passes true through here; registerDialog is the only place the flag could
     * differ.
     */
    public void showLayer(final PanelLayer layer) {
        this.registerDialog(layer, true);
    }
    
    private void registerListeners(final Config config, final LobbyListenerRegistry lobbyListenerRegistry) {
        config.addListener(this);
        lobbyListenerRegistry.addListener(this);
    }
    
    private void unregisterListeners(final LobbyListenerRegistry lobbyListenerRegistry) {
        this.eventBus.removeListener(this);
        lobbyListenerRegistry.removeListener(this);
    }
    
    /**
     * Modal layers get tablePanel.selectLoader(true), others selectLoader(false); for example the
     * loader hidden at the end of initialize is the modal one.
     */
    private void registerDialog(final PanelLayer panelLayer, final boolean b) {
        this.dialogQueue.show(panelLayer, this.tablePanel.selectLoader(panelLayer.isModal()), b);
    }
    
    /**
     * The id is registered in initBuyInDialog, so it is bound only once initialize has run; the
     * tournament info travels with the trigger.
     */
    public void showTournamentBuyIn(final TournamentInfo tournamentInfo) {
        this.dialogs.triggerWith("TOUR_BUY_IN_DIALOG_ID", tournamentInfo);
    }
    
    @Override
    public void showMessage(final String s, final String s2) {
        this.dialogs.showMessage(s, s2);
    }
    
    @Override
    public void showAlert(final String s, final String s2) {
        this.dialogs.showAlert(s, s2);
    }
    
    /**
     * Shows an admin-message popup whose body is the name of the held value; onEvent routes every
     * lobby event here.
     */
    public void attachView(final Holder holder) {
        final String format = this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_ADMIN_MESSAGE_TITLE);
        this.dialogs.showMessage(format, holder.getValue().getName());
    }
    
    /**
     * Runs inside the constructor while the PopupManager is still being built, so it must not use
     * this.dialogs; it only shows the footer layer and returns it as the popup presenter.
     */
    private PopupController createPresenter() {
        final PopupController footerView = this.tablePanel.createFooterView();
        this.showLayer(footerView);
        return footerView;
    }
    
    /**
     * The returned runnable is kept as cleanupTask for dispose; the logout it is given carries
     * RESPONSIBLE_GAMING_SELF_LIMIT, so with open tables it leads to the confirm dialog with that
     * reason.
     */
    private void initResponsibleGaming() {
        final Color color = this.appContext.screens.lobby.popUpMessageDialog.background.fillColor;
        final LogoutRunnable logout = new LogoutRunnable(this.services.getSessionManager(), this.sessionContext, this, LogoutReason.RESPONSIBLE_GAMING_SELF_LIMIT);
        this.cleanupTask = this.popupFactory.createPopup(this.dialogs, logout, color);
    }
    
    /**
     * Subscribes a system-check handler, built from the configured minimum disk space and screen
     * size, to session-manager events.
     */
    private void registerSessionInfo() {
        final SystemCheckHandler create = SystemCheckHandler.create(this.user.getMinHardDiskSpaceMb(), this.user.getMinScreenSize(), this.services.getObservers());
        this.services.getSessionManager().addListener(create);
    }
    
    /**
     * The lock controller listens to the lock panel and gets the client lock, player info and
     * activity listener; neither the panel nor the controller is passed to showLayer.
     */
    private void initMessaging() {
        final FocusLockManager focusLockManager = new FocusLockManager();
        final LockPanel lockPanel = new LockPanel(this.lobbyPanel, this.resources, this.appContext, focusLockManager);
        lockPanel.addListener(new LockController(lockPanel, this.services.getClientLock(), this.resources.getContext(), this.loginInfo.getPlayerInfo(), this.notifications, this.clientSession));
    }
    
    /**
     * Adds the stats layer and a first collapse-button layer; initialize may add a second one
     * through initPlacement.
     */
    private void initLayout() {
        this.showLayer(this.tablePanel.createStatsView());
        this.initCollapsiblePanel();
    }
    
    private void initPlacement(final WindowPlacer windowPlacer) {
        this.addExpandCollapse(windowPlacer);
        this.initCollapsiblePanel();
    }
    
    private void addExpandCollapse(final WindowPlacer windowPlacer) {
        final ExpandCollapseDecorator decorator = new ExpandCollapseDecorator(windowPlacer);
        this.lobbyView.addDecorator(decorator);
    }
    
    /**
     * Builds the expand and collapse buttons from the drawer frame skin, each forwarding a named
     * root-pane action, and shows them in a small layer that gets the session manager as tracker.
     */
    private void initCollapsiblePanel() {
        final FrameSkin buttonStyle = this.appContext.drawerFrame;
        final ButtonPairPanel buttonPair = this.resources.createFrameButtons(buttonStyle);
        buttonPair.addFirstButtonListener(new RootPaneActionDelegate("expand"));
        buttonPair.addSecondButtonListener(new RootPaneActionDelegate("collapse"));
        final int width = buttonPair.getWidth();
        final int height = buttonPair.getHeight();
        // Pinned to the top right corner of the 768 pixel wide lobby
        final Rectangle rectangle = new Rectangle(768 - width, 0, width, height);
        final LoginDialog collapseLayer = new LoginDialog(this.resources, rectangle, new NoOpLayoutListener());
        // A null layout keeps the button pair at its own bounds inside a panel sized exactly to
        // it.
        final JPanel panel = new JPanel(null);
        panel.setSize(buttonPair.getSize());
        panel.add(buttonPair);
        collapseLayer.addPanel(panel);
        collapseLayer.setTracker(this.services.getSessionManager());
        this.showLayer(collapseLayer);
    }
    
    /**
     * All four panels go onto the lobby window's layer, which must be an ImagePanel for the casts;
     * each is added and raised in turn, so the footer panels are raised last.
     */
    private void initPanelContents(final LobbyWindow lobbyWindow, final IdleTimeoutScheduler idleTimeoutScheduler) {
        final PlayerInfo playerInfo = this.loginInfo.getPlayerInfo();
        this.addTableListPanel((ImagePanel)lobbyWindow.getLayer(), playerInfo);
        this.addBannerPanel((ImagePanel)lobbyWindow.getLayer());
        this.addSidePanel((ImagePanel)lobbyWindow.getLayer(), idleTimeoutScheduler);
        this.addFooterPanels((ImagePanel)lobbyWindow.getLayer());
    }
    
    /**
     * Each call registers a new progress layer under the same id and adds another listener to
     * torraTroSource. The presenter is kept so dispose can close it.
     */
    public TorraTroPresenter startTorraTro(final PersistableStore store, final LobbyControllerFactory screens) {
        // One QUICK_SEAT screen is created per call.
        final TableScreen torraTroScreen = screens.createLobbyView(LobbyId.QUICK_SEAT);
        final TorraTroPresenter presenter = this.tablePanel.createLobbyView(this.torraTroSource, this.panelCache, torraTroScreen, store, this.tableProvider, this.lobbyHandle);
        // Kept so dispose can dispose it; nothing removes it earlier.
        this.addPendingDialog(presenter);
        final PanelLayer progressLayer = this.tablePanel.createInfoPanel(this.torraTroSource);
        final OverlayPanel overlayPanel = (OverlayPanel)progressLayer.getLayer();
        // TorraTroListener triggers this same id string.
        this.dialogs.register("QUICK_SEAT_PROGRESS_DIALOG_ID", overlayPanel);
        this.torraTroSource.setPhase(new TorraTroListener(this, overlayPanel));
        this.showLayer(progressLayer);
        return presenter;
    }
    
    private void showFirstRunDialog() {
        final Lobby layout = this.appContext.screens.lobby;
        // The welcome dialog is shown unless marked removed in the skin. Its controller is notified
        // only after the layer is shown.
        if (!layout.welcomeDialog.removed) {
            final ImageSkin welcomeDialog = layout.welcomeDialog;
            final PanelLayer welcomeLayer = this.tablePanel.createCardPanel(welcomeDialog);
            this.showLayer(welcomeLayer);
            welcomeLayer.notifyController();
        }
    }
    
    /**
     * Builds the login form: credentials come from local storage keyed by client code, with saving
     * of user and password governed by the client settings. The panel reports to the model, the
     * model and panel both report to the controller, and only the controller enters the layer
     * stack.
     */
    private void initTableSelector() {
        final CredentialStoreFactory credentialStoreFactory = new CredentialStoreFactory(Storages.local());
        final CredentialStore create = credentialStoreFactory.create(this.user.getClientCode(), this.user.getSaveUserEnabled(), this.user.getSaveUserPasswordEnabled());
        final LoginModel loginModel = new LoginModel(create, this.sessionContext, this.services.getSessionManager(), this.getLocalizer());
        final LoginPanel loginPanel = new LoginPanel(this.resources);
        loginPanel.buildLayout(this.appContext, this.dialogFactory.getLoginLayout(), this.user.getSaveUserEnabled(), this.user.getSaveUserPasswordEnabled(), this.user.getWindowBounds());
        loginPanel.getComponent().setVisible(true);
        loginPanel.setModelListener(loginModel.getMessageListener());
        final LoginPanelController loginPanelController = new LoginPanelController(loginModel, loginPanel, this.tableProvider, this.getLocalizer());
        loginPanel.setController(loginPanelController);
        loginModel.setListener(loginPanelController);
        this.showLayer(loginPanelController);
    }
    
    /**
     * Registers two session-manager listeners: a HandshakeRouter over the retry panel and the
     * embedded failure page, and a UrlLauncherListener over a handler chain holding that page
     * first and the network monitor second.
     */
    private void initHandshake(final BrowserSession browserSession, final LobbyView lobbyView) {
        final LoginManager sessionManager = this.services.getSessionManager();
        final MessageFormatter context = this.resources.getContext();
        final RetryButtonPanel clickHandler = new RetryButtonPanel(this.resources, this.appContext);
        final RetryPanel clickRouter = new RetryPanel(clickHandler, lobbyView, context);
        // Acts as the failure page's opener; its doOpen ignores the address and restarts the
        // handshake on lobbyView.
        final HandshakeTask handshakeTask = new HandshakeTask(this, "handshake", lobbyView);
        final BrowserPanel persistentUrlPanel = new BrowserPanel(this.resources, this.appContext.screens.handShakeFailedHtmlDialog, this.appContext.screens.handShakeFailedHtmlDialog.position, browserSession, handshakeTask);
        final EmbeddedUrlPanel handshakeRouter = new EmbeddedUrlPanel(persistentUrlPanel, context);
        final HandshakeRouter flowListener = new HandshakeRouter(clickRouter, handshakeRouter);
        sessionManager.addListener(flowListener);
        final HandlerChain handlers = new HandlerChain();
        handlers.add(handshakeRouter);
        handlers.add(this.services.getNetworkMonitor());
        sessionManager.addListener(new UrlLauncherListener(handlers));
        this.showLayer(clickRouter);
        this.showLayer(handshakeRouter);
    }
    
    /**
     * Registered under the id that showTournamentBuyIn triggers and also shown as an ordinary
     * layer; the payout and logo flags come from the settings.
     */
    private void initBuyInDialog() {
        final BuyInModel model = new BuyInModel(this.tableSettings, this.resources.getContext(), this.user.getPayoutImmediately());
        final BuyInView view = new BuyInView(this.resources, false, this.appContext);
        final BuyInController buyIn = new BuyInController(this.gameState, this.tableProvider, this.loginInfo, SessionId.forApplication(), model, view, this.resources.getContext(), this.screen.getShowLogo(), this.services.getOffsetClock());
        this.dialogs.register("TOUR_BUY_IN_DIALOG_ID", buyIn);
        this.showLayer(buyIn);
    }
    
    private void addBannerPanel(final ImagePanel imagePanel) {
        imagePanel.addAndRaise((Component)((ToggleablePanel)this.tablePanel.buildTablePanel(this.tableProvider, this.services.getLinkLoader(), this.user)).getLayer());
    }
    
    /**
     * The side panel is also subscribed to session-manager events; createHandView's result must be
     * an IdleController whose layer is an IdleWarningWindow, or the casts fail.
     */
    private void addSidePanel(final ImagePanel imagePanel, final IdleTimeoutScheduler idleTimeoutScheduler) {
        final IdleController sidePanel = (IdleController)this.tablePanel.createHandView(idleTimeoutScheduler);
        this.services.getSessionManager().addListener(sidePanel);
        imagePanel.addAndRaise((Component)(IdleWarningWindow)sidePanel.getLayer());
    }
    
    /**
     * The clock footer is always added and follows time-zone changes; the session-time feed is
     * added after it only when showing logged-in time is enabled.
     */
    private void addFooterPanels(final ImagePanel imagePanel) {
        final TextSkin mainFooter = this.appContext.screens.lobby.miniMenu.time;
        final StatusWindow footerPanel = this.tablePanel.createTimedFeed(mainFooter);
        this.seatingState.addListener(footerPanel);
        imagePanel.addAndRaise((Component)footerPanel.getLayer());
        if (this.screen.getShowLoggedInTime()) {
            final TextSkin extraFooter = this.appContext.screens.lobby.miniMenu.sessionTime;
            imagePanel.addAndRaise((Component)this.tablePanel.createSlowFeed(extraFooter).getLayer());
        }
    }
    
    /**
     * Registered under the id that showSelfLimitDialog triggers.
     */
    private void initConfirmDialog() {
        final PanelLayer confirmLayer = this.tablePanel.createPointerPanel();
        final ActionPopup confirmView = (ActionPopup)confirmLayer.getLayer();
        this.dialogs.register("CONFIRM_CLOSES_DIALOG_ID", confirmView);
        this.showLayer(confirmLayer);
    }
    
    /**
     * Each call creates and shows a new dialog and replaces the controller that showActiveDialog
     * makes visible.
     */
    public SettingsDialog createActiveDialog() {
        final SettingsDialog dialog = this.tablePanel.createStartPane(this);
        this.activeDialog = (PanelController)dialog.getController();
        this.showLayer(dialog);
        return dialog;
    }
    
    /**
     * Keeps the note presenter as tournamentView for openUrl; both presenters share the event bus,
     * and the editor's character limit comes from the client settings.
     */
    private void initTournamentView() {
        final ConstantFunction address = new ConstantFunction(this.appContext.screens.lobby.playerNoteEditor.position);
        final PlayerNoteContext context = new PlayerNoteContext(address, this.appContext.screens.lobby.playerNoteEditor, this.appContext.uiLayout.verticalScrollbar, this.appContext.screens.torraTroSearchingDialog);
        final PlayerNoteMenuPanel view = new PlayerNoteMenuPanel(context, this.resources, this.user.getPlayerNotesMaxChars());
        final PlayerNotePresenter presenter = new PlayerNotePresenter(this.eventBus);
        final PlayerNoteMenuPresenter controller = new PlayerNoteMenuPresenter(this.eventBus, view, this.resources, presenter);
        this.tournamentView = presenter;
        this.showLayer(controller);
    }
    
    private void initTopBar() {
        final VersionScreen topBar = new VersionScreen(this.appContext, this.resources);
        this.showLayer(topBar);
        // The version bar is visible only when the server certificate check is switched off.
        topBar.getLayer().getContainer().setVisible(this.user.getServerCertValidationDisabled());
    }
    
    private void addTableListPanel(final ImagePanel imagePanel, final PlayerInfo playerInfo) {
        final DravoLixBar model = new DravoLixBar(this.resources, this.appContext, this.screen.getShowLogo(), this.keyBindings, playerInfo, this.screen.getCasinoInClient());
        imagePanel.addAndRaise((Component)new AccountDravoLix(model, this.tableSettings, this.resources, this, this.tableProvider, this.user.getPlayMoneyOnly()).getLayer());
    }
    
    /**
     * Login-failure popups run an EdtRunnable, which posts a RefreshTask to the Swing thread;
     * session popups run a ReloadAction. Both maps listen to the session manager, and a state
     * found in neither map shows nothing.
     */
    private void initSecondaryDialogs() {
        final EdtRunnable edtTask = new EdtRunnable(this);
        final LobbyDialogMap loginDialogs = ErrorDialogs.createLoginDialogs(this.resources.getContext(), this.dialogs, edtTask);
        this.services.getSessionManager().addListener(loginDialogs);
        final ReloadAction reloadAction = new ReloadAction(this.services.getSessionManager());
        final LobbyDialogMap sessionDialogs = ErrorDialogs.createSessionDialogs(this.resources.getContext(), this.dialogs, reloadAction);
        this.services.getSessionManager().addListener(sessionDialogs);
    }
    
    @Override
    public void openUrl(final String url) {
        // Forwards to the player-note presenter, which is null after dispose.
        this.tournamentView.open(url);
    }
    
    private void addPendingDialog(final PanelLayer layer) {
        this.pendingDialogs.add(layer);
    }
    
    /**
     * Entries are never removed, so a second call disposes the same layers again; being a set, a
     * layer added twice is disposed once per call.
     */
    private void disposePending() {
        for (final PanelLayer layer : (Set<PanelLayer>)this.pendingDialogs) {
            layer.dispose();
        }
    }
    
    /**
     * Steps run in this order: responsible-gaming cleanup, closing the stack, disposing quick-seat
     * presenters, unsubscribing, then clearing references.
     */
    @Override
    public void dispose() {
        if (this.cleanupTask != null) {
            this.cleanupTask.run();
            this.cleanupTask = null;
        }
        this.dialogQueue.close();
        this.disposePending();
        this.unregisterListeners(this.services);
        this.tablePanel = null;
        this.dialogQueue = null;
        this.tournamentView = null;
        this.sessionContext = null;
    }
    
    /**
     * Throws NullPointerException unless createActiveDialog has run.
     */
    public void showActiveDialog() {
        this.activeDialog.setVisible(true);
    }
    
    /**
     * Triggered with MEDIUM priority and the logout reason; LogoutRunnable calls it for any
     * reason, not only self-limit, whenever tables are open.
     */
    public void showSelfLimitDialog(final LogoutReason reason) {
        this.dialogs.triggerWithPriority(Priority.MEDIUM, "CONFIRM_CLOSES_DIALOG_ID", reason);
    }
    
    private MessageFormatter getLocalizer() {
        return this.resources.getContext();
    }
    
    /**
     * Only PLAYER_NOTES_UNAVAILABLE shows an alert; every other note event is ignored.
     */
    @Override
    public void onNoteEvent(final NoteEvent event) {
        if (event.getType() == NoteEventType.PLAYER_NOTES_UNAVAILABLE) {
            this.dialogs.showAlert(this.getLocalizer().format(LocalizationKey.PLAYER_NOTES_SERVER_UNAVAILABLE_TITLE), this.getLocalizer().format(LocalizationKey.PLAYER_NOTES_SERVER_UNAVAILABLE_MESSAGE));
        }
    }
    
    /**
     * The body joins the registration info and the generic table info with a blank line between
     * them.
     */
    @Override
    public void onOpen() {
        this.showMessage(this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE), this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_REGISTRATION_INFO) + "\n\n" + this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_TABLE_INFO_GENERIC));
    }
    
    @Override
    public void onClose() {
        this.showMessage(this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE), this.getLocalizer().format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_UNREGISTRATION_INFO));
    }
    
    @Override
    public void onEvent(final Holder holder) {
        this.attachView(holder);
    }
    
    @Override
    public void onMessage(final String s, final String s2) {
        this.dialogs.showAlert(s, s2);
    }
    
    /**
     * Alerts with the fixed system-check title and message.
     */
    @Override
    public void onRefresh() {
        final String format = this.getLocalizer().format(LocalizationKey.LOBBY_SYSTEM_CHECK_TITLE);
        final String format2 = this.getLocalizer().format(LocalizationKey.LOBBY_SYSTEM_CHECK_MESSAGE);
        this.dialogs.showAlert(format, format2);
    }
}
