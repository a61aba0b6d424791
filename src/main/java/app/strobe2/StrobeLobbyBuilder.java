/*
 * Assembles the STROBE lobby screen from injected services. createLobby builds the dialog and,
 * unless the skin marks the STROBE button removed, wires a shared BuyInSession into the
 * reserve-chips dialog, the lobby panel and the join handler. It then creates a lobby controller
 * through createCashierFlow and adds a tab for it. The CRM panel is chosen by the configured CRM
 * mode: empty, a static skin image, or a browser view driven by login events through
 * createCrmLayout. Any CRM mode the switches do not list throws a RuntimeException.
 */
package app.strobe2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.buyin.ControlPanel;
import app.buyin.ReserveChipsDialog;
import app.client2.ClientSettings;
import app.handler.ResultHandler;
import app.html.BigHtmlBuilder;
import app.html.HtmlRequestHandler;
import app.html.ImageLinkKey;
import app.html.KeyPair;
import app.html.RequestGroup;
import skin.AvatarSource;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.lobby7.LobbyController;
import app.lobby7.LobbyControllerFactory;
import app.lobby7.ViewCallback;
import app.login.LoginManager;
import app.login2.CrmType;
import app.login2.LoginLauncher;
import app.login2.LoginPanelController;
import app.login2.WrappedView;
import app.notes.task.Config;
import app.popup.PopupManager;
import app.reservation.BuyInSession;
import app.session4.AccountService;
import app.swing.ImagePanel;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table3.TableScreen;
import app.ui.actions.ComponentFactory;
import app.ui.lobby.Lobby;
import app.visitor.PoolListener;
import chat.room.ChatCallbacks;
import deeplink.LinkSender;
import functional.ConstantFunction;
import listener2.TableUpdateListener;
import lobby.view.LobbyState;
import lobby.view.RaldaTroPanel;
import app.settings.dialog.SettingsDialog;
import strobe.lobby.StrobeJoinHandler;
import strobe.lobby.StrobeTable;
import strobe.table.StrobeLobbyPanel;
import strobe.table.EvlaDor;
import strobe.table.StrobeRowModel;
import dalrino.GameContainerFactory;
import ui.buychips.BuyChipsDialogPanel;
import ui.table4.TableViewPanel;

public class StrobeLobbyBuilder {
    private final AvatarSource avatarSource;
    private final ClientSettings settings;
    private final ComponentFactory componentFactory;
    private final TableRegistry tableRegistry;
    private final LobbyManager lobbyManager;
    private final LobbyView lobbyView;
    private final LoginManager loginManager;
    private final PoolListener poolListener;
    private final AccountService accountService;
    private final GameContainerFactory gameContainerFactory;
    private final BrowserSession browserSession;
    private final LinkSender linkSender;
    private final Config config;

    public StrobeLobbyBuilder(ComponentFactory componentFactory, AvatarSource avatarSource, ClientSettings settings,
            TableRegistry tableRegistry, LobbyManager lobbyManager, LobbyView lobbyView, LoginManager loginManager,
            PoolListener poolListener, AccountService accountService, GameContainerFactory gameContainerFactory,
            BrowserSession browserSession, LinkSender linkSender, Config config) {
        this.componentFactory = componentFactory;
        this.avatarSource = avatarSource;
        this.settings = settings;
        this.tableRegistry = tableRegistry;
        this.lobbyManager = lobbyManager;
        this.lobbyView = lobbyView;
        this.loginManager = loginManager;
        this.poolListener = poolListener;
        this.accountService = accountService;
        this.gameContainerFactory = gameContainerFactory;
        this.browserSession = browserSession;
        this.linkSender = linkSender;
        this.config = config;
    }

    public StrobeLobbyDialog createLobby(LobbyController lobbyController, ChatCallbacks chatCallbacks, SettingsDialog settingsDialog) {
        // Built before any wiring so it can later be added to the table panel; the mode comes from
        // the browser session's config.
        JPanel crmPanel = createCrmPanel(browserSession.getConfig().getCrmMode(), browserSession, linkSender);

        TableViewPanel tableView = new TableViewPanel(componentFactory, 1);
        // This local name shadows the lobbyView field; createCashierFlow still uses the field, not
        // this dialog.
        StrobeLobbyDialog lobbyView = new StrobeLobbyDialog(tableView, avatarSource, componentFactory.getContext(), lobbyManager.getLobbySelection());

        Lobby lobbyScreen = avatarSource.screens.lobby;
        // When the skin marks the button removed, none of the buy-in or tab wiring happens and the
        // dialog is returned with its panel left empty.
        if(!lobbyScreen.strobePane.strobeButton.removed) {
            PopupManager dialogs = lobbyController.getDialogs();
            // A single BuyInSession is shared by the reserve dialog, the lobby and the join
            // handler, so all of them drive the same state.
            BuyInSession buyInSession = new BuyInSession(componentFactory.getContext(), poolListener, accountService, gameContainerFactory, dialogs);
            BuyChipsDialogPanel buyChipsPanel = lobbyScreen.strobePane.buyInDialog.baseDialog;
            ConstantFunction constantFunction = new ConstantFunction(lobbyScreen.dialogLocation.position);
            ControlPanel controlPanel = new ControlPanel(componentFactory, buyChipsPanel, constantFunction);
            // The control panel starts hidden; the session is passed to the dialog twice, once for
            // each of the dialog's two roles.
            controlPanel.setVisible(false);
            ReserveChipsDialog reserveChipsDialog = new ReserveChipsDialog(controlPanel, buyInSession, buyInSession, componentFactory.getContext(), true);
            lobbyController.showLayer(reserveChipsDialog);
            // The id must match the string BuyInSession.onStateChanged triggers.
            dialogs.register("RESERVE_CREDITS_DIALOG_ID", reserveChipsDialog);

            StrobeRowModel strobeRowModel = new StrobeRowModel();
            StrobeLobbyPanel lobbyPanel = new StrobeLobbyPanel(componentFactory, avatarSource, tableRegistry, strobeRowModel, config);
            EvlaDor lobby = new EvlaDor(lobbyPanel, componentFactory.getContext(), poolListener, strobeRowModel, buyInSession, lobbyController, tableRegistry.getPlayerInfo(), lobbyController.getLobbyHandle());
            StrobeJoinHandler joinHandler = new StrobeJoinHandler(lobbyController.getLobbyHandle(), buyInSession);
            // The join handler becomes the controller's update listener, linking table updates to
            // the shared buy-in session.
            lobby.view.LobbyController controller = createCashierFlow(GameType.STROBE, joinHandler);
            // The cast assumes the controller's view is a RaldaTroPanel. Any other view type
            // throws ClassCastException here.
            RaldaTroPanel tablePanel = (RaldaTroPanel) controller.getLayer();
            tablePanel.add(crmPanel);
            // The controller receives STROBE lobby updates and reports selections to the EvlaDor
            // lobby.
            lobbyManager.addListener(LobbyId.STROBE, controller);
            controller.setSelectionListener(lobby);
            TableScreen tableScreen = LobbyControllerFactory.buildLobbyView(LobbyId.STROBE, componentFactory, avatarSource, lobbyManager);

            // The sizes reuse the cash-games layout: width from the table list's x position,
            // padding from the preview name's y position.
            int width = lobbyScreen.cashGamesPane.defaultPane.tableList.position.x;
            int verticalPadding = lobbyScreen.cashGamesPane.tablePreviewPane.tableName.position.y;
            // The "texas" nickname is the one StrobeLobbyDialog.accept checks for before switching
            // to the STROBE sub-view.
            ViewCallback callback = new ViewCallback(lobbyView, "texas", chatCallbacks);
            tableView.selectTab(tableView.createTab(lobbyScreen.strobePane.strobeButton.caption.key, lobbyScreen.strobePane.strobeButton.width, controller, tableScreen, lobby, width, verticalPadding, callback));
            // Bounds are reset after the new tab is selected.
            tableView.resetBounds();
        }

        return lobbyView;
    }

    /**
     * Builds a fresh StrobeTable and LobbyState for the given game type and passes the injected
     * lobbyView to the controller in two argument positions.
     */
    public lobby.view.LobbyController createCashierFlow(GameType gameType, TableUpdateListener updateListener) {
        StrobeTable table = new StrobeTable(tableRegistry, componentFactory, settings, avatarSource);
        LobbyState state = new LobbyState(gameType, loginManager, lobbyManager.getTableManager(), lobbyManager.getLobbySelection(), tableRegistry.getPlayerInfo(), tableRegistry.getTalmeTorRepository());
        return new lobby.view.LobbyController(lobbyView, table, gameType, avatarSource, componentFactory.getContext(), state, updateListener, lobbyView, lobbyManager);
    }

    /**
     * NO_CRM gives an empty panel, STATIC_IMAGE a skin image panel, and DYNAMIC_IMAGE or HTML a
     * browser-backed view.
     */
    public JPanel createCrmPanel(CrmType crmType, BrowserSession browserSession, LinkSender linkSender) {
        switch(crmType) {
            case NO_CRM:
                return new JPanel();
            case STATIC_IMAGE:
                BufferedImage image = avatarSource.screens.lobby.strobePane.strobePane.staticCrmImage.image;
                ImagePanel panel = new ImagePanel(image);
                panel.setLocation(avatarSource.screens.lobby.strobePane.strobePane.crm.position);
                // The panel takes the image's pixel size, so a 300 by 120 image gives a 300 by 120
                // panel at the skin's CRM position.
                panel.setSize(image.getWidth(), image.getHeight());

                return panel;
            case DYNAMIC_IMAGE:
            case HTML:
                return createDynamicPanel(browserSession, linkSender);
        }

        // Reached only for a CRM type that none of the cases handle.
        throw new RuntimeException("Unexpected crm configuration for the strobe lobby: " + crmType);
    }

    private JPanel createDynamicPanel(BrowserSession browserSession, LinkSender linkSender) {
        // The browser is placed at the origin with the skin's CRM size, and its mode is read from
        // the config again, not taken from createCrmPanel's argument.
        Browser browser = browserSession.createBrowser(new Rectangle(new Point(0, 0), avatarSource.screens.lobby.strobePane.strobePane.crm.size), browserSession.getConfig().getCrmMode());
        WrappedView view = new WrappedView(componentFactory, avatarSource.screens.lobby.strobePane.strobePane.crm, browser);

        LoginLauncher launcher = createCrmLayout(browserSession.getConfig().getCrmMode(), linkSender);
        LoginPanelController controller = new LoginPanelController(view, componentFactory.getContext(), launcher);
        // The controller listens to the login manager, so the CRM content follows login events.
        loginManager.addListener(controller);

        return view;
    }

    /**
     * Handles only DYNAMIC_IMAGE and HTML, the two modes that lead to createDynamicPanel; any
     * other mode throws.
     */
    private LoginLauncher createCrmLayout(CrmType crmType, LinkSender linkSender) {
        switch(crmType) {
            case DYNAMIC_IMAGE:
                Map<GameMode, RequestGroup> groups = new HashMap<>();
                KeyPair pair1 = new KeyPair(ImageLinkKey.STROBE_LOBBY_UPPER_LEFT_IMAGE, ImageLinkKey.STROBE_LOBBY_UPPER_LEFT_LINK);
                KeyPair pair2 = new KeyPair(ImageLinkKey.STROBE_LOBBY_UPPER_RIGHT_IMAGE, ImageLinkKey.STROBE_LOBBY_UPPER_RIGHT_LINK);
                KeyPair pair3 = new KeyPair(ImageLinkKey.STROBE_LOBBY_LOWER_LEFT_IMAGE, ImageLinkKey.STROBE_LOBBY_LOWER_LEFT_LINK);
                KeyPair pair4 = new KeyPair(ImageLinkKey.STROBE_LOBBY_LOWER_RIGHT_IMAGE, ImageLinkKey.STROBE_LOBBY_LOWER_RIGHT_LINK);
                // The same four image and link pairs, in quadrant order, feed both the HTML
                // builder and the request group.
                RequestGroup group = new RequestGroup(new BigHtmlBuilder(pair1, pair2, pair3, pair4), Arrays.asList(pair1, pair2, pair3, pair4));
                groups.put(GameMode.STROBE, group);
                HtmlRequestHandler handler = new HtmlRequestHandler(linkSender, groups);

                return new LoginLauncher(handler, GameMode.STROBE);
            case HTML:
                Map<GameMode,String> responseKeys = new HashMap<>();
                // In HTML mode the STROBE game mode is mapped to a single response key.
                responseKeys.put(GameMode.STROBE, "CRM_HTML_CONTENT_STROBE_LOBBY");
                ResultHandler resultHandler = new ResultHandler(linkSender, responseKeys);

                return new LoginLauncher(resultHandler, GameMode.STROBE);
        }

        throw new RuntimeException("Unexpected crm configuration for the strobe lobby: " + crmType);
    }
}
