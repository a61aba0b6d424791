/*
 * Assembles the resizable side container that holds collapsible panels beside a table: HTML pages,
 * tournament info, game play info and chat. The constructor fixes a screen path prefix from the
 * table, then creates the container and the panel factory. Each add method asks the
 * TableViewFactory for a presenter and wraps its view in a collapsible panel with a screen path
 * built from the given name. It then adds that panel to the container and appends the presenter to
 * the caller's list. The add methods return the builder so calls chain, and getDialogContainer
 * hands over the finished container.
 */
package app.table5;

import app.table.AbstractTable;
import app.table.Tournament;
import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.swing.collapse.CollapsiblePanel;
import app.swing.collapse.ResizablePanel;
import app.ui.actions.ComponentFactory;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.heights.HeightLayout;
import app.table.seat.PlayerSeatLayout;
import app.table.resources.TableResources;
import app.bugreport.ReportManager;
import app.chat3.ChatDialogPresenter;
import app.chat3.ChatDialogView;
import app.chatpanel.ChatLogPanel;
import app.chatpanel.TableViewController;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TournamentPresenter;
import app.lobby8.TableHostPanel;
import app.lobby8.TitleListener;
import app.lobby8.TournamentLoadPanel;
import app.model.convert.LayoutConstants;
import persistence.PersistableStore;
import skin.AvatarSource;
import chat.ChatConnection;
import java.awt.Rectangle;
import java.util.List;
import javax.swing.JScrollPane;
import ui.drawer.DrawerContent;
import ui.drawer.DrawerHost;
import ui.table3.ScreenPathBuilder;
import ui.table3.ScreenType;
import ui.table3.TableDimensions;
import ui.table3.TableFactory;

public final class TableViewBuilder {

    private ComponentFactory componentFactory;
    private TableViewFactory tableService;
    private MessageFormatter bundle;
    private ResizablePanel dialogContainer;
    private TableFactory panelBuilder;
    private ScreenPathBuilder tableType;
    private TableResources settings;
    private Rectangle bounds;
    /**
     * Passed to each TableFactory that initPanels creates.
     */
    private final PersistableStore gameEvents;

    public TableViewBuilder(Rectangle bounds, ComponentFactory componentFactory,
            TableResources settings, AbstractTable table, TableViewFactory tableService, PersistableStore eventsLog) {
        this.bounds = bounds;
        this.settings = settings;
        this.componentFactory = componentFactory;
        this.tableService = tableService;
        this.bundle = componentFactory.getContext();
        this.gameEvents = eventsLog;

        // The path starts with TABLE, followed by TOURNAMENT when the table is active or CASH_GAME
        // otherwise; every later buildPath call builds on it.
        tableType = createTableType(table);
        initPanels();

    }

    /**
     * Replaces both the container and the factory, so calling it again drops panels already added
     * to the old container.
     */
    public void initPanels() {
        dialogContainer = new ResizablePanel(bounds.width, bounds.height);
        dialogContainer.setLocation(bounds.x, bounds.y);
        // 243 is the sidebar width, also used below for the HTML viewport and for every
        // TableDimensions.
        panelBuilder = new TableFactory(componentFactory, settings.resources, dialogContainer, 243, gameEvents);
    }

    private ScreenPathBuilder createTableType(AbstractTable table) {
        ScreenPathBuilder builder = new ScreenPathBuilder();
        builder.addScreen(ScreenType.TABLE);
        if (table.isActive()) {
            builder.addScreen(ScreenType.TOURNAMENT);
        } else {
            builder.addScreen(ScreenType.CASH_GAME);
        }
        return builder;
    }

    public TableViewBuilder addTablePanel(String tableId, String tableTitle, String url,
            TableHtmlConfig html, BrowserSession gameContext, DrawerHost host, List panels) {

        // Create the main browser/content panel
        Rectangle viewport = new Rectangle(0, 0, 243, html.getPreferredHeight());
        // The viewport sits at the origin, 243 wide and as high as the preferred height; the same
        // rectangle later goes to both listeners for sizing new browsers.
        TournamentLoadPanel window = tableService.createHandPanel(viewport, settings, gameContext, tableTitle, url);
        TableHostPanel view = (TableHostPanel) window.getLayer();

        String screenPath = tableType.buildPath(tableId);
        // Create the collapsible wrapper
        String title = html.getTitle();
        // The flag given to createTable is the negation of closable; for example, closable false
        // passes true and closable true passes false.
        boolean startClosed = !html.isClosable();
        boolean disposeOnHide = html.isDisposeOnHide();

        // The collapsible panel gets the minimized and expanded heights from the HTML config right
        // after creation.
        CollapsiblePanel panel = panelBuilder.createTable(view, title, screenPath, startClosed);

        panel.setMinimizedHeight(html.getMinHeight());
        panel.setExpandedHeight(html.getMaxHeight());

        // Set up callbacks and listeners
        TitleListener listener = new TableMessageForwarder(this, panel);

        // Example: closable and startClosed both true minimize the panel and leave the page
        // unloaded until a restore or resize reloads it; any other combination loads the page now.
        if (html.isClosable() && html.isStartClosed()) {
            panel.minimize();
        } else {
            // Load immediately
            window.loadTable(listener);
        }

        // Listener for panel state changes
        panel.addListener(new TableViewListener(this, window, listener, disposeOnHide, gameContext, viewport));

        ((DrawerContent) host.getLayer()).setCallback(new TableGameListener(this, disposeOnHide, window,
                gameContext, viewport, panel, listener));
        // Register for panel confirmation events
        dialogContainer.addPropertyChangeListener("USER_CONFIRMED_SIZE", panel);

        // Besides joining the container, the panel also receives the container's
        // USER_CONFIRMED_SIZE property changes through the listener registered above.
        dialogContainer.addComponent(panel);
        // The load panel, not the collapsible wrapper, goes into the caller's list.
        panels.add(window);
        return this;
    }

    public TableViewBuilder addTournamentInfo(String screenName, Tournament tournament,
            AvatarSource avatarSource, List componentList) {
        // Create presenter and apply initial state
        TournamentPresenter presenter = tableService.createTimerPanel();
        // The presenter receives the tournament's state before its view is sized and wrapped.
        presenter.applyTableUpdate(tournament);

        // Configure timer panel for sidebar display
        TourDetailsView timerPanel = (TourDetailsView) presenter.getComponent();
        timerPanel.setSize(LayoutConstants.COMPACT_SIDEBAR_BOUNDS.getSize());
        // The preferred size equals the fixed sidebar size, so the scroll pane shows a vertical
        // bar only when it needs one.
        timerPanel.setPreferredSize(timerPanel.getSize());

        // Wrap in scrollable view
        JScrollPane scrollablePanel = componentFactory.buildScrollPane(
                LayoutConstants.COMPACT_SIDEBAR_BOUNDS, timerPanel,
                settings.palette.backgroundColor, avatarSource.uiLayout.verticalScrollbar,
                null, 22);
        scrollablePanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        String captionText = bundle.format(LocalizationKey.TOURNAMENTINFO_TITLE);
        String screenPath = tableType.buildPath(screenName);
        // Unlike HTML panels, this panel is created with the flag false.
        CollapsiblePanel collapsible = panelBuilder.createTable(scrollablePanel, captionText, screenPath, false);

        collapsible.setBackground(settings.palette.backgroundColor);

        dialogContainer.addComponent(collapsible);
        componentList.add(presenter);
        return this;
    }

    public TableViewBuilder addGamePlayInfo(String screenName, PlayerSeatLayout tableWidth,
            ReportManager reportManager, List components, int mode) {

        // Width 243 matches the container; the seat layout supplies the rest of the dimensions.
        TableDimensions dimensions = new TableDimensions(243, tableWidth);
        TableViewController controller = tableService.createSeatView(dimensions, mode, reportManager);
        ChatLogPanel view = (ChatLogPanel) controller.getLayer();

        String captionText = bundle.format(LocalizationKey.GAME_PLAY_INFO_TITLE);
        String screenPath = tableType.buildPath(screenName);
        CollapsiblePanel collapsible = panelBuilder.createTable(view, captionText, screenPath, false);

        dialogContainer.addComponent(collapsible);
        components.add(controller);
        return this;
    }

    public TableViewBuilder addChatPanel(String screenName, HeightLayout tableWidth, ChatConnection chatSession,
            List componentList) {
        // Create chat presenter with appropriate dimensions
        TableDimensions dimensions = new TableDimensions(243, tableWidth);
        // Chat uses the same 243-wide sizing with the given height layout and chat connection.
        ChatDialogPresenter presenter = tableService.createTableView(dimensions, chatSession);
        ChatDialogView view = (ChatDialogView) presenter.getLayer();

        // Wrap in titled, collapsible container
        String captionText = bundle.format(LocalizationKey.CHAT_TITLE);
        String screenPath = tableType.buildPath(screenName);
        CollapsiblePanel collapsible = panelBuilder.createTable(view, captionText, screenPath, false);

        dialogContainer.addComponent(collapsible);
        componentList.add(presenter);
        return this;
    }

    public ResizablePanel getDialogContainer() {
        return dialogContainer;
    }

    /**
     * Package-private so the listeners can request a browser for the same session and viewport.
     * Each call asks the session again.
     */
    final Browser createViewport(BrowserSession gameContext, Rectangle viewport) {
        return gameContext.createBrowser(viewport);
    }

}
