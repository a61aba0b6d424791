/*
 * Builds the lobby tabs for cash-game lists, waiting lists and scheduled tournaments inside one
 * shared TableViewPanel. Each open method follows the same path: it skips a removed container,
 * asks owner for a list controller, a TableScreen and a details panel, reads the tab position from
 * owner's skin, wraps the listener in an ActionCallback and passes everything to createTab. The
 * session, callbackHost and gameManager given to the constructor are shared by every tab built
 * here. release only resets gameManager's bounds, so it is meant to run after the tabs have been
 * opened.
 */
package app.lobby7;

import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.poker.scheduled.GameEventForwarder;
import app.sng.views.SngFilterPanel;
import app.table3.TableScreen;
import app.tournament3.TournamentListener;
import app.view.PanelLayer;
import app.view.StringListener;
import chat.room.ChatCallbacks;
import elleren.GameSelectionHandler;
import skin.parse.ButtonEdgeSkin;
import ui.selection.DetailController;
import ui.table4.NamedComponent;
import ui.table4.TableViewPanel;

/**
 * Adds one lobby tab per game category to the shared TableViewPanel. Each open method registers
 * its list controller with owner.lobbyManager under a fixed LobbyId before the tab is added.
 */
class GameLauncher {

    /**
     * Shared tab host; every open method adds its tab here, and release resizes it.
     */
    private TableViewPanel gameManager;
    private LobbyController session;
    /**
     * Started by every tab callback after that callback has passed its message to the listener.
     */
    private ChatCallbacks callbackHost;
    /**
     * Only openTalroTix reads this, to decide which cash-game tab starts selected.
     */
    private GameType currentType;

    // Reference back to LobbyControllerFactory for opening panels
    final LobbyControllerFactory owner;

    public GameLauncher(LobbyControllerFactory owner, TableViewPanel gameManager,
                        LobbyController session, ChatCallbacks callbackHost, GameType currentType) {
        this.owner = owner;
        this.gameManager = gameManager;
        this.session = session;
        this.callbackHost = callbackHost;
        this.currentType = currentType;
    }

    public void openTalroTix(GameType type, StringListener listener, ButtonEdgeSkin container, String message) {
        // A removed container produces no tab and no lobby registration.
        if (container.removed) return;

        // Listens for table selections in the cash-game list and opens or raises the chosen table.
        GameSelectionHandler gameHandler = new GameSelectionHandler(owner.tableRegistry, owner.windowManager, owner.lobbyView);

        // Create the game list controller
        lobby.view.LobbyController minimalController = owner.createGameController(type, gameHandler);

        // Register in gameHub
        owner.lobbyManager.addListener(LobbyId.CASH_GAMES, minimalController);

        // Create detail controller + view
        DetailController detailController = owner.createLobbyController(session);
        TableScreen tableScreen = owner.createLobbyView(LobbyId.CASH_GAMES);

        // Table position from the lobby skin
        int tableX = owner.avatarSource.screens.lobby.cashGamesPane.defaultPane.tableList.position.x;
        // The x coordinate comes from the cash-games table list and the y coordinate from the
        // preview pane, so the two values come from different skin elements.
        int tableY = owner.avatarSource.screens.lobby.cashGamesPane.tablePreviewPane.position.y;
        ViewCallback viewCallback = new ViewCallback(listener, message, callbackHost);

        // Only this method keeps the returned component, because it may need to select it.
        NamedComponent namedComponent = gameManager.createTab(container.caption.key, container.width, minimalController,
                tableScreen, detailController, tableX, tableY, viewCallback);

        // Reference comparison; when several cash-game tabs are opened, each one whose type
        // matches currentType is selected as it is added, so the last match stays selected.
        if (type == currentType) {
            gameManager.selectTab(namedComponent);
        }
    }

    public void openWaitingList(GameType type, GameType type2, StringListener listener,
                                ButtonEdgeSkin container, String noMessage, String yesMessage,
                                TournamentListener tournamentListener) {
        // A removed container adds nothing, and the waiting-lists listener is not registered.
        if (container.removed) return;

        // Create the waiting list panel
        SngFilterPanel waitingListPanel = owner.createSngController(type, type2, session, owner.tournamentStarter, tournamentListener);
        // The filter panel is both the list registered with the lobby manager and the tab's list
        // component.
        owner.lobbyManager.addListener(LobbyId.WAITING_LISTS, waitingListPanel);

        // Create PanelLayer
        PanelLayer detailsPanel = owner.createTournamentLobby(session, new GameEventForwarder(tournamentListener));

        // Waiting-list and scheduled-tournament tabs both take their position from the tournaments
        // pane's tourInfo.
        int tableX = owner.avatarSource.screens.lobby.tournamentsPane.defaultPane.tourInfo.position.x;
        int tableY = owner.avatarSource.screens.lobby.tournamentsPane.defaultPane.tourInfo.position.y;
        // The composite panel is read from the filter panel, so that panel must be created first.
        WaitingListCallback callback = new WaitingListCallback(waitingListPanel.getCompositePanel(),
                listener, callbackHost, yesMessage, noMessage);

        TableScreen tableScreen = owner.createLobbyView(LobbyId.WAITING_LISTS);
        gameManager.createTab(container.caption.key, container.width, waitingListPanel,
                tableScreen, detailsPanel, tableX, tableY, callback);
    }

    public void openScheduledTournament(GameType type, StringListener listener,
                                        ButtonEdgeSkin container, String message,
                                        TournamentListener tournamentListener) {
        if (container.removed) return;

        // One forwarder is shared by the tournament list and its details panel, so events from
        // either reach the same TournamentListener.
        GameEventForwarder listenerAdaptor = new GameEventForwarder(tournamentListener);

        lobby.view.LobbyController tournamentController = owner.createGameController(type, listenerAdaptor);
        owner.lobbyManager.addListener(LobbyId.SCHEDULED_TOURNAMENTS, tournamentController);

        PanelLayer detailsPanel = owner.createTournamentLobby(session, listenerAdaptor);
        TableScreen tableScreen = owner.createLobbyView(LobbyId.SCHEDULED_TOURNAMENTS);

        int tableX = owner.avatarSource.screens.lobby.tournamentsPane.defaultPane.tourInfo.position.x;
        int tableY = owner.avatarSource.screens.lobby.tournamentsPane.defaultPane.tourInfo.position.y;
        ViewCallback viewCallback = new ViewCallback(listener, message, callbackHost);

        gameManager.createTab(container.caption.key, container.width, tournamentController, tableScreen,
                detailsPanel, tableX, tableY, viewCallback);
    }

    /**
     * Sizes gameManager to its tabs and centres them; gameHub registrations are not undone here.
     */
    public void release() {
        gameManager.resetBounds();
    }
}
