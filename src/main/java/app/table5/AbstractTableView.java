/*
 * Builds and tears down the Swing layers of one table screen, then updates them through the
 * TableView methods. The constructor stores its collaborators and registers the table listener.
 * initView then creates the components list and calls buildLayout, which asks the TableViewFactory
 * for each layer. Each layer is either shown through the HiddenComponentStack or attached to a
 * button panel or the action overlay, and is then recorded in components. buildLayout picks a
 * tournament or cash layout from the table variant, so some fields are filled along one branch
 * only. dispose runs the popup cleanup once, disposes and hides every recorded layer, and detaches
 * the update observer.
 */
package app.table5;

import app.actionpanel.ActionPanelController;
import app.actionpanel.QuickSelectKey;
import app.actionpanel.ActionPanelPresenter;
import app.addon.AddonDialog;
import app.addon.AddonPresenter;
import app.addon.RebuyController;
import app.addon.RebuyDialogPresenter;
import app.table.rebuy.RebuyDialog;
import animation.AnimationTimer;
import animation.ModifierRunner;
import animation.TimerFactory;
import app.autoaction.AutoActionPanel;
import app.betting.BettingModel;
import app.betting.BettingPresenter;
import app.browser2.BrowserSession;
import app.bugreport.ErrorReporter;
import app.bugreport.ReportScope;
import app.buyin.ReserveChipsDialog;
import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.components.GameComponent;
import table.TableContext;
import app.dialogs.vellebex.VelleBexDialog;
import app.background.BackgroundPanel;
import app.dialog2.DialogModel;
import app.dialog2.DialogPresenter;
import app.events.Holder;
import app.focus.Gate;
import geolocation.GeoLocationPresenter;
import app.hint.HintDialog;
import app.hint.HintPresenter;
import idle.timeout.IdleController;
import app.job.SessionId;
import app.layout2.JPanelLayer;
import app.layout2.PointFunction;
import app.layout2.ScalableLayer;
import app.layout2.Window;
import app.lock2.LockController;
import app.lock2.LockPanel;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.notify.popup.PopupFactory;
import app.poker.table.GameSession;
import popup.message.PopupController;
import popup.message.PopupMessage;
import skin.AvatarSource;
import app.tabletemplate.TableTemplate;
import sound.ConditionalSoundPlayer;
import app.swing.AnimatedOverlayPane;
import app.table.Table;
import app.table.Tournament;
import app.table.buttons.ToggleButtonPanel;
import app.table.seat2.AwayDialog;
import app.table.seat2.BaseActionDialog;
import app.table.seat2.BringInDialog;
import app.table.seat2.DialogTimeoutAdapter;
import app.table.seat2.FreeCheckDialog;
import app.table.seat2.MuckDialog;
import app.table4.AutoMuckPreferenceButton;
import app.table4.BaseToggleDialog;
import app.table4.RunnableButtonDialog;
import tournament.TournamentInfo;
import app.ui.IdleTimeoutScheduler;
import app.ui.actions.ComponentBinder;
import app.ui.actions.ComponentFactory;
import app.ui.deposit.DepositDialog;
import ui.popup2.ActionPopup;
import app.view.HiddenComponentStack;
import app.view.ContentAdder;
import app.view.PanelController;
import app.view.PanelLayer;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;
import ui.buyin.BuyInController;
import ui.buyin.BuyInModel;
import ui.sessionlimit.SessionLimitController;

/**
 * Abstract base class for table screen implementations.
 */
public abstract class AbstractTableView implements TableView, TableCollectionSource {

    /**
     * Taken from the table at construction; it creates images and supplies the message formatter
     * that getResourceBundle returns and the panel windows receive.
     */
    private ComponentFactory appContext;
    /**
     * Creates the layers, buttons and dialogs that buildLayout places; subclasses can reach it
     * too.
     */
    protected TableViewFactory session;
    /**
     * Manager for showing/hiding components.
     */
    HiddenComponentStack layoutManager;

    /**
     * Left side button panel.
     */
    protected ToggleButtonPanel leftPanel;
    /**
     * Right side button panel.
     */
    protected ToggleButtonPanel rightPanel;
    /**
     * The free-check dialog, attached to the action overlay by addFreeCheckDialog; hideDialog
     * hides it.
     */
    private FreeCheckDialog toolbar;
    /**
     * Only addActionDialog assigns this, so createBetPanel passes null to the betting model unless
     * addActionDialog ran earlier, for example from customizeTablePanel, which buildLayout reaches
     * before createBetPanel.
     */
    private DialogTimeoutAdapter buttonBar;
    /**
     * Model of the player dialog; showPlayerMessage opens it, and showWarning falls back to it.
     */
    private DialogModel playerLog;
    /**
     * Model of the table dialog; showError opens it.
     */
    private DialogModel tableLog;
    /**
     * Model of the status dialog; showDialogMessage and admin messages open it.
     */
    private DialogModel statusLog;
    
    /**
     * Popup queue created by addMessageBox. showStatus enqueues into it and showWaiting dismisses
     * its modal. buildLayout also hands it to session.createPopup, so addMessageBox must run
     * before that last step.
     */
    private PopupController messageBox;
    /**
     * Set by addHintDialog from the hint dialog on the action overlay; it holds the status line
     * that showStatusMessage sets and showDealing clears.
     */
    private HintPresenter messageArea;
    /**
     * Created only in the cash layout and null for tournaments, which showWarning checks before
     * using it.
     */
    private DepositDialog summaryPanel;
    /**
     * Within this class only addRebuyControls sets it, and buildLayout reaches that in the
     * tournament layout only; refresh skips the close when it is null.
     */
    private RebuyController tableState;
    /**
     * Addon presenter set by addRebuyControls; showTimer asks it to close.
     */
    private AddonPresenter betController;
    /**
     * Controller of the table updater layer built in addMainPanel; clearTable makes it visible.
     */
    private PanelController dealerPanel;
    /**
     * Raw list of every layer built for this view. initView creates it just before buildLayout,
     * and every add helper writes into it. dispose sets it back to null.
     */
    protected List components;
    /**
     * Table model.
     */
    public TableContext game;
    /**
     * Skin source read from the table; its tableTemplate positions the button panels and the
     * action overlay.
     */
    protected AvatarSource config;
    /**
     * Client settings from the game component; they gate the supervisor button and the auto-muck
     * button.
     */
    protected ClientSettings settings;
    /**
     * The window given to the constructor; GameSession and the status popup's sound player receive
     * it.
     */
    private Gate parent;
    private final DisplaySettings gameOptions;
    /**
     * Created at the end of initView; dispose calls dispose on it, so dispose relies on initView
     * having run.
     */
    private TableEventListener poller;
    /**
     * Built first in initView and disposed in dispose.
     */
    private GameSession timerTask;
    /**
     * Buy-in model taken from the action panel that only the tournament layout creates; showAction
     * forwards buy-in options to it.
     */
    private BuyInModel eventProcessor;
    /**
     * Added to the table by the constructor and removed by unregisterListener.
     */
    private TableListener gameListener = new TableListener(this);
    private BrowserSession viewFactory;
    private GameComponent gameContext;
    /**
     * The live set returned by getDisposables; it receives the reserve-chips dialog and the
     * betting presenter, and dispose clears it without disposing its members.
     */
    private Collection disposables = new HashSet<>();
    /**
     * One timer per view; lobbyTransport runs on it and is handed to the status popup.
     */
    AnimationTimer lobby;
    ModifierRunner lobbyTransport;

    /**
     * Passed to both the seat info layer and the lock controller.
     */
    private IdleTimeoutScheduler seatInfo;
    
    /**
     * Layer over the window's glass pane, where the lock panel draws.
     */
    private ScalableLayer panelHost;
    /**
     * The action overlay pane, cast to ComponentBinder; the in-table dialogs attach to it.
     */
    public ComponentBinder tablePanel;

    /**
     * Passed to both the session limit panel and the popup cleanup created at the end of
     * buildLayout.
     */
    private final SessionLimitController renderOptions;
    
    /**
     * Returned by session.createPopup; dispose runs it and then nulls it, so it runs at most once.
     */
    private Runnable cleanup;

    /**
     * Added to the table by registerUpdateListener and removed again in dispose.
     */
    private TableUpdateObserver messageHandler;
    

    /**
     * Creates new table view instance.
     */
    public AbstractTableView(Window window, TableContext table, GameComponent gameContext,
            DisplaySettings gameOptions, TableViewFactory factory, HiddenComponentStack hiddenComponent,
            BrowserSession viewFactory,
             TimerFactory timers,
            IdleTimeoutScheduler seatInformation, SessionLimitController renderOptions) {
        this.parent = window;
        this.gameOptions = gameOptions;
        this.game = table;
        this.config = table.getAvatarSource();
        appContext = table.getComponentFactory();
        this.settings = gameContext.getClientSettings();
        this.gameContext = gameContext;
        this.session = factory;
        layoutManager = hiddenComponent;
        this.viewFactory = viewFactory;
        this.renderOptions = renderOptions;
        
        // The cast requires the window's glass pane to be a JPanel; overlays placed on this layer
        // can then paint above the whole window.
        panelHost = new JPanelLayer((JPanel)window.getGlassPane());
        
        // Failures inside the ModifierRunner are reported through the application-scope error
        // reporter.
        lobby = timers.createTimer();
        ErrorReporter reporter = gameContext.getReportManager().getReporter(ReportScope.APPLICATION);
        lobbyTransport = new ModifierRunner(lobby, reporter);
        
        this.seatInfo = seatInformation;
        // The table listener is attached from construction on, before initView has built any layer
        // or filled the fields that buildLayout sets.
        registerListener();

    }

    /**
     * Reached only from the tournament branch of buildLayout; it keeps the action panel's
     * controller as the buy-in model and then shows the panel.
     */
    private void setupEventProcessor() {
        BuyInController viewController = session.createActionPanel();
        setEventProcessor((BuyInModel) viewController.getController());
        addComponent(viewController);
    }

    void setEventProcessor(BuyInModel processor) {
        eventProcessor = processor;
    }

    @Override
    public void showAction(TournamentInfo player) {
        // eventProcessor is set only in the tournament layout, through setupEventProcessor.
        eventProcessor.setBuyInOption(player);
    }

    /**
     * Creates the view's components and shows them.
     *
     * @param useClientSkin true if display should build ui using client skin
     * resource, false otherwise.
     */
    public void initView(boolean useClientSkin) {
        // GameSession and the list must exist before buildLayout, because every add helper writes
        // into components.
        timerTask = new GameSession(parent, game);
        components = new ArrayList<>();
        buildLayout(useClientSkin);
        // notifyController runs on every recorded layer in insertion order, after all of them are
        // placed; the two window classes in this package use it to make their pane visible.
        for (PanelLayer layer : (List<PanelLayer>) components) {
            layer.notifyController();
        }
        // Created last, once every layer exists.
        poller = new TableEventListener(this, game, appContext.getContext());
    }

    /**
     * Registers table to receive table updates.
     */
    private void registerListener() {
        game.addListener(gameListener);
    }

    /**
     * Unregisters table from receiving table updates.
     */
    void unregisterListener() {
        game.removeListener(gameListener);
    }

    /**
     * Populates view with specific controls.
     *
     * @param useClientSkin true if display should build ui using client skin
     * resource, false otherwise.
     */
    protected void buildLayout(boolean useClientSkin) {
        // Detect mode
        final boolean isTournamentMode = game.getTable().getVariant().isTournament();
        
        // Runs first. createActionController adds the controller layer, and
        // setActionPanelController then builds the overlay, sets tablePanel and, through the hint
        // dialog, sets messageArea.
        setActionPanelController(createActionController());
        
        // Create button panels (shared by both modes)
        ToggleButtonPanel rightButtons = createRightPanel();
        // Both create calls also store the panel in rightPanel or leftPanel, and every later
        // button helper attaches to those fields, so panel creation must come before them.
        ToggleButtonPanel leftButtons = createLeftPanel();
        
        // Link panels together
        rightButtons.addListener(leftButtons);
        // Each panel listens to the other, so a change in one can reach its partner.
        leftButtons.addListener(rightButtons);
        
        // Attaches the menu button to the right panel, which already exists at this point.
        addInfoBar();
        // messageBox is set here and read by session.createPopup at the end of this method.
        addMessageBox();
        addHeaderPanel();
        // Creates the player and table dialogs and keeps their models for showPlayerMessage and
        // showError.
        addButtonBar();
        // Creates the status dialog, whose model showDialogMessage uses.
        addToolbar();
        addTableBorder();
        addSeatsPanel();
        addStatusPanel();
        addBottomRow();
        addControls();
        addMainPanel();
        // The observer formats with the resource bundle and stays attached until dispose.
        registerUpdateListener();
        addSeatInfo(seatInfo);
        // Lock overlay on the glass-pane layer, built with the seat info scheduler.
        addTableOverlay(); 
        // The lost-connection overlay and, once the session gives up reconnecting, retry or leave.
        addComponent(session.createDisconnectDialog());
        addComponent(session.createReconnectDialog());
        // The geo location presenter is added only while the game is not ready.
        if (!game.isReady()) 
            updateGeoLocation();  
        
        // Tournament layout adds the wait toggle, lobby button, buy-in model, betting layer,
        // background, auto-action panel, rebuy/addon controls and side panel. Cash layout adds the
        // sit-out toggle, cashier, history panel, pre-action boxes (at a fast-fold pool's table with
        // its fast-fold and view-fold buttons), bet button and optional button.
        if (isTournamentMode) {
            // The seating panel is considered only when the client skin is not used;
            // addSeatingPanel applies a further session check.
            if (!useClientSkin){
                addSeatingPanel();                              
            }
            
            addPlayerBar();
            addLeftBar();
            setupEventProcessor();
            addBettingPanel();
            
            addBackground();    
            // Besides the rebuy and addon controls, this also adds the auto-action panel, so both
            // layouts get one.
            addTimerPanel();
            addSidePanel();
        } else {
            addSecondaryPanel();
            addOptionalPanel();
            addSummaryPanel();
            addAutoActionPanel();
            
            // Setup betting controls
            final BettingPresenter betPanel = createBetPanel();
            // The bet button on the right panel drives the betting presenter created just above.
            addBetControls(betPanel);            
            // Adds the supervisor button only when the settings flag allows it.
            addOptionalButton();
            
        }
        
        PanelLayer limitPanel = session.createSessionLimitPanel(renderOptions);
        // The cast requires the session limit panel's layer to be an ActionPopup; that popup and
        // messageBox both go into createPopup.
        ActionPopup popup = (ActionPopup) limitPanel.getLayer();
        addComponent(limitPanel);
        
        cleanup = session.createPopup(renderOptions, messageBox, popup);
    }
    
    /**
     * The controller listens to the lock panel's events. It goes straight into components rather
     * than through addComponent, so layoutManager never shows it, but it still gets
     * notifyController and dispose with the rest.
     */
    private void addTableOverlay(){
        LockPanel lockPanel = new LockPanel(panelHost,
                                            appContext,
                                            config,
                                            session.lockSource);
        
        LockController controller = session.createLockController(lockPanel, seatInfo);
        lockPanel.addListener(controller);  

        components.add(controller);
    }
    
    private void updateGeoLocation(){
        // The presenter receives the current location right away, so it starts with a status
        // instead of waiting for the next change.
        GeoLocationPresenter locationTracker = session.createHandController();
        addComponent(locationTracker);
        locationTracker.statusChanged(gameContext.getGeoLocator().getGeoLocation());
    }
    
    /**
     * Registers listener for table updates.
     */
    protected void registerUpdateListener() {
        messageHandler = new TableUpdateObserver(this, getResourceBundle());
        this.game.getTable().addObserver(messageHandler);
    }
    
    private void addSummaryPanel() {
        summaryPanel = session.createHistoryView();
        addComponent(summaryPanel);
    }    
   
    void addHeaderPanel() {
        addComponent(session.createHeaderPanel());
    }

    void addMainPanel() {
        // The table updater receives this view; its controller is kept as dealerPanel for
        // clearTable.
        VelleBexDialog dealerView = session.createTableUpdater(this);
        setDealerPanel((PanelController) dealerView.getController());
        addComponent(dealerView);
    }
    
    private void addSeatInfo(IdleTimeoutScheduler idleTimeout){
        IdleController seatInformation = (IdleController) session.createActionHandler(idleTimeout);
        addComponent(seatInformation);
    }
    
    @Override
    public void onAdminMessage(Holder message){
        final MessageFormatter resourceBundle = getResourceBundle();
        // The title comes from the localized admin-message key, and the body is the name carried
        // by the holder's value.
        showDialogMessage(resourceBundle.format(LocalizationKey.LOBBY_DIALOG_ADMIN_MESSAGE_TITLE), message.getValue().getName());
    }    

    /**
     * Tournament only: the auto-action panel first, then the rebuy and addon controls.
     */
    void addTimerPanel() {
        addAutoActionPanel();
        addRebuyControls();
    }

    /**
     * The placement depends on the layer's modal flag; the layer is shown through layoutManager
     * and then recorded. The helpers that attach a button to a panel record it but skip
     * layoutManager.
     */
    protected void addComponent(PanelLayer layer) {
        ContentAdder placement = session.createLayerPlacement(layer.isModal());
        layoutManager.show(layer, placement);
        components.add(layer);
    }

    /**
     * The menu, lobby, cashier, settings, auto-action, sit-out, wait, bet and rebuy buttons all go
     * on the right panel; the sound, supervisor and auto-muck buttons go on the left.
     */
    private void addInfoBar() {
        RunnableButtonDialog button = session.createMenuButton(this);
        rightPanel.attachTo((JComponent) button.getLayer());
        components.add(button);
    }

    private void addLeftBar() {
        RunnableButtonDialog button = session.createLobbyButton();
        rightPanel.attachTo((JComponent) button.getLayer());
        components.add(button);
    }

    private void addOptionalPanel() {
        RunnableButtonDialog button = session.createCashierButton();
        rightPanel.attachTo((JComponent) button.getLayer());
        components.add(button);
    }

    protected void addControls() {
        RunnableButtonDialog button = session.createSettingsButton();
        rightPanel.attachTo((JComponent) button.getLayer());
        components.add(button);
    }

    void addAutoActionPanel() {
        AutoActionPanel panel = session.createAutoActionPanel(this);
        rightPanel.attachTo((JComponent) panel.getLayer());
        components.add(panel);
    }

    private void addSeatingPanel() {
        Table table = game.getTable();
        // The cast requires a tournament variant; buildLayout calls this only in its tournament
        // branch.
        SessionId sessionId = ((Tournament) game.getTable().getVariant()).getRegistrationSessionId();
        // A null registration id adds nothing. The panel is added only when the registration id
        // equals the table's own session id.
        if (sessionId != null && sessionId.equals(table.getSessionId())) {
            addComponent(session.createSeatingPanel());
        }
    }

    private void addBackground() {
        addComponent(session.createBackgroundLayer(this));
    }

    private void addBettingPanel() {
        addComponent(session.createBettingLayer());
    }

    /**
     * Hides shown dialogs.
     */
    @Override
    public void hideDialog() {
        // Clears the hint text first, then hides the free-check dialog.
        showDealing();
        toolbar.hide3();
    }

    public void showStatusMessage(String message) {
        // messageArea stays null until addHintDialog has run inside buildLayout.
        messageArea.updateText(message);
    }

    @Override
    public void showLoading() {
        final MessageFormatter bundle = getResourceBundle();
        // Both this method and hideLoading replace the status line rather than clear it: this one
        // shows the waiting-for-big-blind text, hideLoading the play-as-soon-as-possible text.
        String message = bundle.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_WAITING_FOR_BIG_BLIND);
        showStatusMessage(message);
    }

    @Override
    public void hideLoading() {
        final MessageFormatter bundle = getResourceBundle();
        String message = bundle.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_WANT_TO_PLAY_ASAP);
        showStatusMessage(message);
    }

    @Override
    public void showDealing() {
        messageArea.clear();
    }

    @Override
    public void showMessage(String message) {
        showStatus(message, false);
    }

    @Override
    public void showStatus(String message, boolean reshow) {
        // Only a reshown message stays without a timeout; showMessage always passes false.
        PopupMessage info = reshow ? new PopupMessage(message).withoutTimeout() : new PopupMessage(message);
        enqueueMessage(info);
    }

    private void enqueueMessage(PopupMessage message) {
        messageBox.enqueue(message);
    }

    /**
     * Dismisses the current modal message.
     */
    @Override
    public void showWaiting() {
        messageBox.dismissModal();
    }

    /**
     * Shows players table messages.
     *
     * @param data message which should be shown.
     * @param player to which message is addressed.
     */
    @Override
    public void showPlayerMessage(String data, String player) {
        // The text goes in as the dialog title and the player as its message.
        logMessage(playerLog, data, player);
    }

    @Override
    public void showDialogMessage(String title, String text) {
        // The status dialog shows a title and text separately, unlike logMessage's
        // title-plus-addressee pair.
        statusLog.setTitle(title);
        statusLog.setMessage(text);
        statusLog.open();
    }

    @Override
    public void showError(String data, String user) {
        // Same as showPlayerMessage, but routed to the table dialog.
        logMessage(tableLog, data, user);
    }

    private void logMessage(DialogModel dialog, String title, String text) {
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.open();
    }

    /**
     * Shows messages in dialog of warning type.
     *
     * @param message message to be shown in dialog.
     * @param user user to which message is addressed.
     */
    @Override
    public void showWarning(String message, String user) {
        // Example: a real-money cash table has a summaryPanel and gets the message there; a
        // tournament table has a null summaryPanel, and a play-money table fails the first test,
        // so both go to the player dialog.
        if (game.getMonetaryType().isRealMoney() && summaryPanel != null)
        {
            summaryPanel.setMessages(message, user);
        }
        else
        {
            showPlayerMessage(message, user);
        }
    }

    private void setDealerPanel(PanelController controller) {
        dealerPanel = controller;
    }

    /**
     * The overlay is added as a layer first, and tablePanel is set from its pane. Then the muck,
     * free-check, reserve-chips, action panel, away, background, hint and bring-in dialogs attach
     * to it in that order, and the subclass hook runs last.
     */
    private void setActionPanelController(QuickSelectKey model) {
        PanelLayer overlay = createActionOverlay();
        addComponent(overlay);
        tablePanel = (ComponentBinder) overlay.getLayer();
        addMuckDialog(tablePanel);
        addReserveChipsDialog(tablePanel);
        addActionPanelPresenter(tablePanel, model);
        addAwayDialog(tablePanel);
        addBackgroundPanel(tablePanel);
        addHintDialog(tablePanel);
        addBringInDialog(tablePanel);
        customizeTablePanel(tablePanel);
    }

    private PanelLayer createActionOverlay() {
        TableTemplate layout = config.tableTemplate;
        // The overlay follows the action panel's place in the small, normal and large layouts, with
        // the table background image drawn at (0, 0).
        PointFunction layers = new PointFunction(layout.smallTable.actionPanel.position, layout.ui.actionPanel.position,
                layout.largeTable.actionPanel.position);
        AnimatedOverlayPane overlayPane = new AnimatedOverlayPane(layers,
                appContext.createImageAt(layout.background, new Point(0, 0)));
        overlayPane.addMouseListener(new TableMouseListener(this));
        // Non-modal at ZORDER_10, so addComponent picks the non-modal placement for it.
        return new ActionPanelWindow(this, false, PanelLayer.ZORDER_10, getResourceBundle(), overlayPane);
    }

    /**
     * Hook with an empty body, run after the built-in dialogs are attached; a subclass can attach
     * more here, for example through addActionDialog.
     */
    protected void customizeTablePanel(ComponentBinder panel) {}

    private ToggleButtonPanel createLeftPanel() {
        // The left panel uses createActionPanel and the right panel uses createAltActionPanel;
        // both are wrapped in a non-modal InfoPanelWindow at ZORDER_10.
        ToggleButtonPanel panel = ToggleButtonPanel.createActionPanel(config.tableTemplate, appContext);
        InfoPanelWindow window = new InfoPanelWindow(this, false, PanelLayer.ZORDER_10, appContext.getContext(), panel);
        leftPanel = panel;
        addComponent(window);
        return panel;
    }

    private QuickSelectKey createActionController() {
        ActionPanelController controller = session.createActionPanelController();
        // The cast requires the controller to also be a PanelLayer; the same object goes back as
        // the QuickSelectKey model.
        addComponent((PanelLayer) controller);
        return controller;
    }

    private void addMessageBox() {
        messageBox = session.createMessageBox();
        addComponent(messageBox);
    }

    private void addHintDialog(ComponentBinder panel) {
        HintDialog dialog = session.createLayout();
        // The hint dialog's controller becomes messageArea, which the status-line methods use.
        setMessageArea((HintPresenter) dialog.getController());
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
    }

    private ToggleButtonPanel createRightPanel() {
        ToggleButtonPanel panel = ToggleButtonPanel.createAltActionPanel(config.tableTemplate, appContext);
        InfoPanelWindow window = new InfoPanelWindow(this, false, PanelLayer.ZORDER_10, appContext.getContext(), panel);
        rightPanel = panel;
        addComponent(window);
        return panel;
    }

    private void addSecondaryPanel() {
        BaseToggleDialog toggle = session.createSitOutToggle(this);
        rightPanel.attachTo((JComponent) toggle.getLayer());
        components.add(toggle);
    }

    private void addBottomRow() {
        BaseToggleDialog toggle = session.createSoundToggle();
        leftPanel.attachTo((JComponent) toggle.getLayer());
        components.add(toggle);
    }

    private void addPlayerBar() {
        BaseToggleDialog toggle = session.createWaitToggle();
        rightPanel.attachTo((JComponent) toggle.getLayer());
        components.add(toggle);
    }

    private void addOptionalButton() {
        // The optional button is the supervisor info button; getSupervisorServiceEnabled() holds the supervisor info
        // service flag.
        if (settings.getSupervisorServiceEnabled()) {
            RunnableButtonDialog button = session.createOptionalButton(this);
            leftPanel.attachTo((JComponent) button.getLayer());
            components.add(button);
        }
    }

    private void addBetControls(BettingPresenter betPanel) {
        RunnableButtonDialog button = session.createBetButton(betPanel);
        rightPanel.attachTo((JComponent) button.getLayer());
        components.add(button);
    }

    protected void addAutoMuckButton() {
        // Adds the auto-muck button only when the setting is on.
        if (settings.isAutoMuckEnabled()) {
            AutoMuckPreferenceButton button = session.createAutoMuckButton();
            leftPanel.attachTo((JComponent) button.getLayer());
            components.add(button);
        }
    }

    private void addButtonBar() {
        DialogPresenter playerDialog = session.createPlayerDialog(this);
        // The player dialog's model becomes playerLog and the table dialog's model becomes
        // tableLog.
        setPlayerLog(playerDialog.getModel());
        addComponent(playerDialog);
        DialogPresenter tableDialog = session.createTableDialog(this);
        tableLog = tableDialog.getModel();
        addComponent(tableDialog);
    }

    private void addToolbar() {
        DialogPresenter statusDialog = session.createStatusDialog(this);
        setStatusLog(statusDialog.getModel());
        addComponent(statusDialog);
    }

    void setPlayerLog(DialogModel dialog) {
        playerLog = dialog;
    }

    void setStatusLog(DialogModel dialog) {
        statusLog = dialog;
    }

    protected ReserveChipsDialog addReserveChipsDialog(ComponentBinder panel) {
        // The free-check dialog is attached, and toolbar set, before the reserve-chips dialog.
        addFreeCheckDialog(panel);
        ReserveChipsDialog dialog = session.createReserveChipsDialog(this);
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
        // Also tracked in disposables, so getDisposables exposes it.
        disposables.add(dialog);
        return dialog;
    }

    private void addActionPanelPresenter(ComponentBinder panel, QuickSelectKey model) {
        ActionPanelPresenter presenter = session.createActionPanelPresenter(model);
        panel.attachTo((JComponent) presenter.getLayer());
        components.add(presenter);
    }

    private void addAwayDialog(ComponentBinder panel) {
        AwayDialog dialog = session.createAwayDialog(this);
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
    }

    private void addBackgroundPanel(ComponentBinder panel) {
        BackgroundPanel background = session.createBackgroundPanel();
        panel.attachTo((JComponent) background.getLayer());
        components.add(background);
    }

    private BettingPresenter createBetPanel() {
        BettingPresenter betPanel = session.createBettingPresenter(this);
        ((BettingModel) betPanel.getController()).setTimeoutAdapter(buttonBar);
        // The cast requires the presenter to be a PanelLayer; it is both shown and tracked in
        // disposables.
        addComponent((PanelLayer) betPanel);
        disposables.add(betPanel);
        return betPanel;
    }

    protected void addActionDialog(ComponentBinder panel) {
        BaseActionDialog dialog = session.createActionDialog(this);
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
        // Wraps the dialog for createBetPanel, which later passes the adapter to the betting
        // model.
        buttonBar = new DialogTimeoutAdapter(dialog);
    }

    private void addFreeCheckDialog(ComponentBinder panel) {
        toolbar = session.createFreeCheckDialog();
        panel.attachTo((JComponent) toolbar.getLayer());
        components.add(toolbar);
    }

    protected void addBringInDialog(ComponentBinder panel) {
        BringInDialog dialog = session.createBringInDialog((TableView) this);
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
    }

    private void addMuckDialog(ComponentBinder panel) {
        MuckDialog dialog = session.createMuckDialog(this);
        panel.attachTo((JComponent) dialog.getLayer());
        components.add(dialog);
    }

    private void addSidePanel() {
        addComponent(session.createSidePanel());
    }

    private void addTableBorder() {
        addComponent(session.createBorderPanel());
    }

    private void addSeatsPanel() {
        addComponent(session.createSeatsPanel());
    }

    @Override
    public void showResults() {
        // Closes the player and status dialogs only; the table dialog stays as it is.
        playerLog.closeDialog();
        statusLog.closeDialog();
    }

    public void setMessageArea(HintPresenter presenter) {
        messageArea = presenter;
    }

    private void addStatusPanel() {
        // Sounds go to the table's sound sink, conditioned on the window.
        ConditionalSoundPlayer soundPlayer = new ConditionalSoundPlayer(game.getSoundSink(), parent);
        addComponent(PopupFactory.createPopup(config, appContext, gameContext.getMessageRegistry(), viewFactory,
                gameContext.getSessionManager().getCredentials(), soundPlayer, lobbyTransport));
    }

    void addRebuyControls() {
        RebuyDialogPresenter rebuyView = session.createRebuyView();
        // The rebuy view's controller becomes tableState for isActive, refresh and showPot.
        setTableState(rebuyView.getRebuyController());
        addComponent(rebuyView);
        RebuyDialog rebuyButton = session.createRebuyButton(this);
        rightPanel.attachTo((JComponent) rebuyButton.getLayer());
        components.add(rebuyButton);
        AddonDialog addonDialog = session.createAddonDialog();
        // The addon dialog's presenter becomes betController for showTimer.
        setBetController(addonDialog.getPresenter());
        addComponent(addonDialog);
    }

    public void setTableState(RebuyController controller) {
        tableState = controller;
    }

    @Override
    public boolean
            isActive() {
        // Asks the rebuy controller set in the tournament layout.
        return tableState.isAvailable();
    }

    @Override
    public void refresh() {
        // Only tournament tables have a rebuy controller.
        if (tableState != null) {
            tableState.close();
        }
    }

    public void setBetController(AddonPresenter presenter) {
        betController = presenter;
    }

    final void dispose() {
        // Runs the popup cleanup first and nulls it, so a second dispose does not run it again.
        if (cleanup != null) {
            cleanup.run();
            cleanup = null;
        }
        // Each layer is disposed before all of them are hidden through layoutManager; clearing and
        // nulling the list makes a later call skip this block.
        if (components != null) {
            disposeComponents();
            removeComponents();
            components.clear();
            components = null;
        }
        // Both were created in initView.
        poller.dispose();
        timerTask.dispose();
        game.getTable().removeObserver(messageHandler);
        disposables.clear();
    }

    private void removeComponents() {
        layoutManager.hideAll(components);
    }

    private void disposeComponents() {
        // The raw list is read as PanelLayer, so every recorded object must be one.
        for (PanelLayer layer : (List<PanelLayer>) components) {
            layer.dispose();
        }
    }

    @Override
    public void clearTable() {
        dealerPanel.setVisible(true);
    }

    @Override
    public void showTimer() {
        betController.requestClose();
    }

    @Override
    public void showPot() {
        tableState.beginRebuy();
    }

    /**
     * Resets state of buttons in both panels.
     */
    public void resetButtonPanels() {
        // Both panels get the same reset: expanded state first, then buttons disabled.
        rightPanel.setExpandedState();
        rightPanel.disableButtons();
        leftPanel.setExpandedState();
        leftPanel.disableButtons();
    }

    public MessageFormatter getResourceBundle() {
        // The formatter comes from the component factory's context, the same one the panel windows
        // receive.
        return appContext.getContext();
    }

    @Override
    public Collection getDisposables() {
        // Returns the live set that dispose later clears, not a copy.
        return disposables;
    }

}
