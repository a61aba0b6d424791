package app.table5;

import app.addon.AddonDialog;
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
import app.session4.AccountService;
import app.session4.Messenger;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table.dialog.ConnectedDialogPanel;
import app.table.seat2.AnteDialog;
import app.table.seat2.AutoPostBlindDialog;
import app.table.seat2.AwayDialog;
import app.table.seat2.BringInDialog;
import app.table.seat2.FreeCheckDialog;
import app.table.seat2.PostBlindChoiceDialog;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Builds the panels and dialogs of one table window, with the services the window shares. The
 * table view asks it for each part it lays out.
 */
public class TableViewFactory {

    private final ScalableLayer modalLayer;
    private final ContainerLayout sidePanel;
    private final TableContext context;
    private final Messenger messenger;
    private final AccountService accountService;
    private final LinkSender linkSender;
    private final TableRegistry tableRegistry;
    private final GameComponent gameComponent;
    private final DisplaySettings displaySettings;
    private final GameTableListener actions;
    private final FocusHandler focusHandler;
    private final DeckImageCache deckImages;
    private final RunnableFactory runnables;
    private final NavigationController navigation;
    private final BlockListener blockListener;
    private final LobbyManager lobbyManager;
    private DialogPresenter announcementDialog;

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
        return new SeatLayout(context.getFactory().tableTemplate.defaultDialog);
    }

    private DialogPresenter createMessageDialog() {
        return new DialogPresenter(context.getLimits(), context.getLimitsDetails(), dialogLayout());
    }

    public DialogPresenter createPlayerDialog(TableView view) {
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
        if (announcementDialog == null) {
            announcementDialog = createMessageDialog();
        }
        return announcementDialog;
    }

    public HintDialog createLayout() {
        return new HintDialog(context, context.getFactory());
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
}
