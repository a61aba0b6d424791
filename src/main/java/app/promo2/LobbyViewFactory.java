/*
 * Builds the lobby's UI pieces: the table control bar, idle warning, status feeds, settings
 * dialog, overlay and pointer layers, the TorraTro presenter with its embedded browser, the login
 * dialog and the popup message controller. The constructor pulls the session manager, table
 * registry, client settings and offset clock out of the GameComponent once. Every factory method
 * then wires the objects it creates to those shared services and to the ComponentFactory
 * resources. Flags from ClientSettings and BrowserConfig decide which latency listener, settings
 * tabs and promo handler are built.
 */
package app.promo2;

import skin.AvatarSource;
import app.block.ExecutionBlocker;
import app.browser2.Browser;
import app.browser2.BrowserConfig;
import app.browser2.BrowserSession;
import app.cardback.CardBackPicker;
import app.cardback.CardBackSettings;
import app.choice.ChoicePanel;
import app.choice.ChoiceSettings;
import chat.room.ChatCallbacks;
import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.components.GameComponent;
import controlbar.ControlBar;
import controlbar.ToggleablePanel;
import app.handler.ResultHandler;
import app.html.BigHtmlBuilder;
import app.html.HtmlRequestHandler;
import app.html.ImageLinkKey;
import app.html.KeyPair;
import app.html.RequestGroup;
import idle.timeout.IdleController;
import idle.timeout.IdleWarningWindow;
import latency.LatencyListener;
import latency.LatencyMonitor;
import latency.NullLatencyListener;
import app.launcher2.StateWindow;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.link.LinkLoader;
import app.lobby.filter.QuickSelectPresets;
import app.lobby.overlay.OverlayPanel;
import app.lobby4.GameMode;
import app.login.LoginManager;
import app.login2.LoginLauncher;
import app.login2.LoginPanelController;
import app.login2.WrappedView;
import app.messages.DefaultTimeFormatter;
import app.messages.MessageFormatter;
import app.model.convert.LayoutConstants;
import app.options.OptionsPanel;
import app.options.OptionsSettings;
import persistence.PersistableStore;
import popup.message.PopupController;
import popup.message.PopupView;
import app.popup2.LoginDialog;
import app.popup2.PopupFrame;
import app.prefs3.Preferences;
import ixviren.TorraTroModel;
import ixviren.TorraTroPresenter;
import ixviren.TorraTroView;
import app.torratro.TorraTroPane;
import app.scheduling.TimerScheduler;
import app.model.convert.ModelConverter;
import app.settings.binding.CheckBoxPanel;
import app.settings.binding.SettingsBinder;
import app.settings.dialog.SettingsButtonPanel;
import app.settings.dialog.SettingsDialog;
import app.status.FormattedTextSource;
import app.status.ServerTextSource;
import app.status.StatusPanel;
import app.status.StatusWindow;
import app.status.TextSource;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table3.HeaderPanel;
import app.table3.TableScreen;
import app.tabs2.TabPane;
import app.ui.IdleTimeoutScheduler;
import app.ui.actions.ComponentFactory;
import ui.popup2.ActionPopup;
import ui.settings.SettingsPanel;
import app.view.ContentAdder;
import app.view.DelegatingListener;
import app.view.MessageListener2;
import app.view.PanelController;
import app.view.PanelLayer;
import clock.Clock;
import clock.SystemClock;
import clock2.RemainingTimeSource;
import deeplink.LinkSender;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LobbyViewFactory {
    
    /**
     * Built once in the constructor around the container layout; selectLoader returns it when
     * cached is false.
     */
    private ContentAdder regularLoader;
    private ContentAdder cachedLoader;
    private AvatarSource tableSettings;
    private GameComponent serviceFactory;
    /**
     * Package-private so this package's ForwardingListener can forward logout reasons to it. It
     * also gets the login panel controller as a listener and is passed to StateWindow and
     * LoginDialog.
     */
    LoginManager eventRouter;
    private TableRegistry scheduler;
    private ComponentFactory gameResources;
    private ClientSettings options;
    /**
     * The offset clock from services; createTimedFeed reads server time text from it.
     */
    private final Clock timers;
    private Preferences dialogHost;
    private BrowserSession layoutProvider;
    private DisplaySettings playerSession;
    private final LobbyManager uiRoot;
    
    
    /**
     * services is dereferenced here, so a null value throws NullPointerException before any
     * factory method can run.
     */
    public LobbyViewFactory(
            ContainerLayout containerLayout, 
            ScalableLayer scalableLayer, 
            GameComponent services, 
            AvatarSource tableSettings, 
            ComponentFactory gameResources, 
            Preferences dialogHost, 
            BrowserSession layoutProvider, 
            DisplaySettings playerSession, LobbyManager uiRoot
    ) {
        this.playerSession = playerSession;
        this.uiRoot=uiRoot;
        regularLoader = new DelegatingListener(containerLayout);
        // This is app.view.ForwardingListener, a different class from this package's
        // ForwardingListener of the same simple name.
        cachedLoader = new app.view.ForwardingListener(scalableLayer);
        this.tableSettings = tableSettings;
        this.serviceFactory = services;
        this.eventRouter = services.getSessionManager();
        this.scheduler = services.getTableRegistry();
        this.gameResources = gameResources;
        this.options = services.getClientSettings();
        this.timers = services.getOffsetClock();
        this.dialogHost=dialogHost;
        this.layoutProvider=layoutProvider;
    }
    
    /**
     * Returns one of the two loaders made in the constructor, so repeated calls share the same
     * instance.
     */
    public ContentAdder selectLoader(boolean cached) {
        return cached ? cachedLoader : regularLoader;
    }
    
    /**
     * Sets up a two-way link. The latency listener reports levels to the control bar, and the
     * control bar is then configured with the ToggleablePanel that wraps it, which is what gets
     * returned.
     */
    public PanelLayer buildTablePanel(LinkSender linkSender, LinkLoader linkLoader, ClientSettings settings) {
        LatencyListener latencyListener;
        if (settings.hasRoundTripInterval()) {
            // A real monitor listens to player info only when a round-trip interval is configured.
            latencyListener =
                    new LatencyMonitor(scheduler.getPlayerInfo(),
                            Long.MAX_VALUE, 2500L, 500L);
        } else {
            // The null listener lets the later addListener and setLevelListener calls run without
            // a branch.
            latencyListener = new NullLatencyListener();
        }
        ControlBar controlBar = new ControlBar(
                gameResources,
                linkLoader,
                tableSettings, settings);
        // Each call registers its new listener on the shared player info from the table registry.
        scheduler.getPlayerInfo().addListener(latencyListener);
        latencyListener.setLevelListener(controlBar);
        ToggleablePanel toggleablePanel =
                new ToggleablePanel(controlBar,
                        linkSender,
                        gameResources.getContext());
        // Must run after the ToggleablePanel is built, because that panel takes the finished
        // control bar in its constructor before the bar can point back at it.
        controlBar.configure(toggleablePanel);
        return toggleablePanel;
    }
    
    /**
     * Each call makes its own SystemClock and warning window. The idle notification timeout comes
     * from DisplaySettings, and the inactivity limit in milliseconds comes from ClientSettings.
     */
    public PanelLayer createHandView(IdleTimeoutScheduler idleScheduler) {
        SystemClock clock = new SystemClock();
        IdleWarningWindow warning =
                new IdleWarningWindow(gameResources,
                        tableSettings);
        return new IdleController(warning, idleScheduler, playerSession.getIdleNotificationTimeout(),
                options.getInactiveTimeoutMs(), clock, gameResources.getContext(), serviceFactory.getClientLock());
    }
    
    public StatusWindow createTimedFeed(TextSkin skin) {
        DefaultTimeFormatter formatter = new DefaultTimeFormatter();
        // Server-time text with an interval of 30000, against 500 for createSlowFeed.
        return startFeed(skin,new ServerTextSource(timers, formatter),30000);
    }
    
    public StatusWindow createSlowFeed(TextSkin skin) {
        // The text comes from the login timer supplied by services.
        RemainingTimeSource remaining = serviceFactory.getLoginTimer();
        DefaultTimeFormatter formatter = new DefaultTimeFormatter();
        return startFeed(skin, new FormattedTextSource(remaining,formatter),500);
    }
    
    /**
     * Each window gets its own TimerScheduler and sits at z-order 15; interval is handed to
     * StatusWindow as given.
     */
    private StatusWindow startFeed(TextSkin skin, TextSource source, int interval) {
        StatusPanel statusPanel =
                new StatusPanel(gameResources,
                        skin);
        // The window's periodic updates run on the event dispatch thread.
        TimerScheduler edtScheduler = new TimerScheduler();
        StatusWindow window =
                new StatusWindow(statusPanel,
                        source,
                        gameResources,
                        PanelLayer.ZORDER_15,
                        edtScheduler, interval);
        // Called before returning, so the controller has been notified by the time the caller
        // holds the window.
        window.notifyController();
        return window;
        
    }
    
    /**
     * The general and preferred-seat tabs are always added. The auto-buy tab is added only when
     * getAutoBuyInEnabled is true, and the card-back tab only when getAvatarsEnabled is true. Tabs appear in
     * the order addNewTab is called, and each tab registers its settings listener with the dialog.
     */
    public SettingsDialog createStartPane(MessageListener2 listener) {
        // This panel skin supplies the tab geometry and every tab label and content skin used
        // below.
        SettingsPanel panel = tableSettings.screens.tabbedPreferenceDialog.tabbedPane;
    
    
        // The general tab's button skin is passed for both skin arguments of TabPane.
        ButtonEdgeSkin tabSkin = panel.generalTab.labelButton;
        TabPane tabPane =
                new TabPane(gameResources.getConverter(),
                 tabSkin.caption,tabSkin,tabSkin,20,4);
        // Copies position and size into a new Rectangle instead of reusing the skin's bounds
        // object.
        tabPane.setBounds(new Rectangle(panel.position, new Dimension(panel.bounds.size.width,panel.bounds.size.height)));
        tabPane.setVisible(true);
        SettingsButtonPanel buttonPanel = new SettingsButtonPanel(
                gameResources,
                tableSettings.screens.tabbedPreferenceDialog,
                tabPane
        );
        // Centers the button panel in the full frame. The int cast applies before halving, so an
        // 801-wide frame and a 201-wide panel give x = 400 - 100 = 300.
        buttonPanel.setLocation(new Point((int)LayoutConstants.FULL_FRAME_BOUNDS.getWidth()/2-buttonPanel.getWidth()/2,
                (int)LayoutConstants.FULL_FRAME_BOUNDS.getHeight()/2-buttonPanel.getHeight()/2));
        // The dialog gets its own PanelController and the Preferences held as dialogHost.
        SettingsDialog settingsDialog =
                new SettingsDialog(gameResources.getContext(), dialogHost,
                                    new PanelController(),buttonPanel);
    
        OptionsPanel optionsPanel = new OptionsPanel(gameResources,
                panel.generalPanel,
                tableSettings);
        OptionsSettings optionsSettings = new OptionsSettings(optionsPanel, listener, gameResources.getContext());
        tabPane.addNewTab(panel.generalTab,optionsPanel);
        settingsDialog.addListener(optionsSettings);
        ChoicePanel choicePanel=new ChoicePanel(gameResources,panel.preferredSeatPanel);
        ChoiceSettings choiceSettings=new ChoiceSettings(choicePanel);
        tabPane.addNewTab(panel.preferredSeatTab,choicePanel);
        settingsDialog.addListener(choiceSettings);
    
        // Both optional tabs follow the same order as the fixed ones: build the panel, bind a
        // settings adapter to it, add the tab, then register the adapter with the dialog.
        if (options.getAutoBuyInEnabled()) {
            CheckBoxPanel checkBoxPanel=
                    new CheckBoxPanel(gameResources,
                            panel.autoBuyInPanel,
                            tableSettings);
            SettingsBinder binder = new SettingsBinder(checkBoxPanel);
            tabPane.addNewTab(panel.autobuyTab, checkBoxPanel);
            settingsDialog.addListener(binder);
        }
    
        if (options.getAvatarsEnabled()) {
            CardBackPicker picker = new CardBackPicker(tableSettings, gameResources);
            CardBackSettings cardBackSettings = new CardBackSettings(picker);
            tabPane.addNewTab(panel.avatarTab, picker);
            settingsDialog.addListener(cardBackSettings);
        }
        return settingsDialog;
    }
    
    public StateWindow createStatsView() {
        return new StateWindow(tableSettings,eventRouter,gameResources);
    }
    
    /**
     * The overlay and pointer layers both use z-order 30 and each gets a fresh PanelController;
     * navigator goes straight to the OverlayPanel.
     */
    public PanelLayer createInfoPanel(app.torratro.TorraTroPresenter navigator) {
        OverlayPanel overlay=new OverlayPanel(tableSettings,gameResources,navigator);
        PanelLayer layer =new PanelLayer(true,PanelLayer.ZORDER_30,gameResources.getContext(),overlay);
        layer.setController(new PanelController());
        return layer;
    }
    
    public PanelLayer createPointerPanel() {
        // Anchors the popup at the start pane's skin position.
        Point point = tableSettings.screens.lobby.startPane.position;
        // Routes the popup's callback back into this factory, which forwards the LogoutReason to
        // eventRouter.addReconnectListener.
        ForwardingListener listener = new ForwardingListener(this);
        ActionPopup popup = new ActionPopup(gameResources,
                tableSettings,
                point,
                listener);
        PanelLayer layer = new PanelLayer(true,PanelLayer.ZORDER_30,gameResources.getContext(),popup);
        layer.setController(new PanelController());
        return layer;
    }
    
    /**
     * Builds the view, model and presenter for the TorraTro pane. It then embeds a browser-backed
     * login view in the same pane and registers that view's controller with the session manager.
     */
    public TorraTroPresenter createLobbyView(app.torratro.TorraTroPresenter navigator, ChatCallbacks chat, TableScreen tableScreen,
                                              PersistableStore store, LinkSender linkSender,
                                              ExecutionBlocker blocker) {
        TorraTroPane pane=tableSettings.screens.lobby.torraTroPane;
        // The view is sized with the client scale factor.
        TorraTroView seatView = new TorraTroView(gameResources, pane,options.getScaleFactor());
        MessageFormatter formatter = serviceFactory.getMessageFormatter();
        // The same presets instance goes to both model and presenter, so both work from one set.
        QuickSelectPresets presets=new QuickSelectPresets(formatter);
        TorraTroModel seatModel = new TorraTroModel(scheduler.getPlayerInfo(), uiRoot,
                serviceFactory.getLobbySubscriptions(), options.getPlayMoneyOnly(), presets);
        TorraTroPresenter torraTroPresenter = new TorraTroPresenter(options,
                chat,store,seatView,seatModel,formatter,navigator,blocker,presets);
    
        // A new Rectangle, so the browser gets its own bounds object.
        Rectangle rectangle=ModelConverter.shapeToRectangle(pane.layout);
        Browser browser=layoutProvider.createBrowser(rectangle);
        WrappedView wrapped = new WrappedView(gameResources, pane.layout,browser);
        // Each call builds a new launcher; createPromoLinks picks its handler from the browser
        // config.
        LoginLauncher launcher = createPromoLinks(layoutProvider.getConfig(), linkSender);
        LoginPanelController loginPanelController = new LoginPanelController(wrapped, formatter, launcher);
        // The controller becomes a listener on the same session manager that the pointer popup
        // forwards logout reasons to.
        eventRouter.addListener(loginPanelController);
        // The wrapped browser view is added before the header layer is added and raised.
        seatView.add(wrapped);
        // Assumes the screen's layer is a HeaderPanel. Anything else throws ClassCastException.
        seatView.addAndRaise((Component) ((HeaderPanel) tableScreen.getLayer()));
        return torraTroPresenter;
    }
    
    /**
     * With start-pane HTML enabled, one content key is fetched through ResultHandler. Otherwise
     * four image/link pairs are fetched through HtmlRequestHandler. Either map is keyed only by
     * QUICK_SEAT.
     */
    private LoginLauncher createPromoLinks(BrowserConfig config, LinkSender linkSender) {
        if (config.isStartPaneHtmlEnabled()) {
            Map map = new HashMap();
            // A single content key under QUICK_SEAT, unlike the eight-entry ContentKeyMap used by
            // PromoPanelFactory.
            map.put(GameMode.QUICK_SEAT, "CRM_HTML_CONTENT_START_PANE");
            return new LoginLauncher(new ResultHandler(linkSender, map), GameMode.QUICK_SEAT);
        } else {
            Map map = new HashMap();
            KeyPair upperLeft = new KeyPair(
                    ImageLinkKey.START_PANE_UPPER_LEFT_IMAGE,
                    ImageLinkKey.START_PANE_UPPER_LEFT_LINK);
            KeyPair upperRight = new KeyPair(
                    ImageLinkKey.START_PANE_UPPER_RIGHT_IMAGE,
                    ImageLinkKey.START_PANE_UPPER_RIGHT_LINK);
            KeyPair lowerLeft = new KeyPair(
                    ImageLinkKey.START_PANE_LOWER_LEFT_IMAGE,
                    ImageLinkKey.START_PANE_LOWER_LEFT_LINK);
            KeyPair lowerRight = new KeyPair(
                    ImageLinkKey.START_PANE_LOWER_RIGHT_IMAGE,
                    ImageLinkKey.START_PANE_LOWER_RIGHT_LINK);
            // One RequestGroup carries both the builder and a list of the same four pairs, in the
            // same upper-left to lower-right order.
            map.put(GameMode.QUICK_SEAT,
                    new RequestGroup(new BigHtmlBuilder(upperLeft, upperRight, lowerLeft, lowerRight),
                                     Arrays.asList(new KeyPair[] {upperLeft, upperRight, lowerLeft, lowerRight})));
            HtmlRequestHandler handler = new HtmlRequestHandler(linkSender, map);
            return new LoginLauncher(handler, GameMode.QUICK_SEAT);
        }
    }
    
    public PanelLayer createCardPanel(ImageSkin skin) {
        // The frame gets false as its second argument. The dialog sits at z-order 40, while the
        // overlay and pointer layers use 30.
        PopupFrame frame = new PopupFrame(skin, false, gameResources);
        return new LoginDialog(frame,gameResources.getContext(),new PanelController(),PanelLayer.ZORDER_40,eventRouter);
    }
    
    public PopupController createFooterView() {
        // Uses the lobby's popup message dialog skin; each call builds a new view and controller.
        PopupView popupView = new PopupView(tableSettings.screens.lobby.popUpMessageDialog, gameResources);
        return new PopupController(popupView, gameResources.getContext());
    }
}
