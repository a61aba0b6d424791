/*
 * Assembles the tabbed tournament views for the lobby from shared collaborators. createLobby
 * builds the full live view with info, players, levels and prizes tabs, plus a listener that
 * toggles the waiting-list control. createSimpleLobby builds a live view with only the info tab.
 * createSngLobby builds an info, prizes and levels view for one sit-and-go tour, with its parts
 * subscribed to a ListenerGroup. In each method a model, presenter and section panel are created
 * together over one TourDetailsView, and the pieces are then mapped by the info pane's tab keys
 * into a TabbedView.
 */
package app.tournament.factory;

import app.lobby.tourdetails.LiveTournamentModel;
import app.lobby.tourdetails.SngTournamentModel;
import app.lobby.tourdetails.TourDetailsView;
import app.lobby.tourdetails.TournamentInfoPresenter;
import app.lobby.tourdetails.TournamentSectionPanel;

import app.ui.actions.ComponentFactory;

import app.notes.task.Config;

import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.LobbyView;

import app.lobby.levels.DataTab;
import app.lobby.levels.LevelsTab;
import app.lobby.levels.TournamentTab;

import app.promo2.UrlHandler;

import app.table.LobbyManager;
import app.table.TableRegistry;

import app.login.LoginManager;

import app.lobby.players.PlayerListTab;
import app.lobby.players.PlayerTablePanel;
import app.lobby.players.ToggleableTab;

import prizes.TablePlayersPanel;
import prizes.TablePlayersTab;
import prizes.TourPlayersTab;

import app.tourinfo.TourInfoPane;

import app.bugreport.ReportManager;

import skin.AvatarSource;

import app.lobby.tour.TourProvider;

import app.tablestate.ObservableTableState;

import ui.tabs.TabbedView;

import app.messages.MessageFormatter;

import clock.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates tournament panels.
 */
public class TournamentPanelFactory
{
    /** Settings. */
    private final ReportManager settings;

    /** Resource context. */
    private final ComponentFactory resources;

    /** Clock settings. */
    private final Clock gameTypes;

    /** URL handler. */
    private final UrlHandler viewFactory;

    /** Observed tables. */
    private final ObservableTableState eventBus;

    /** Lobby service. */
    private final LobbyManager lobbyStore;

    /**
     * Creates a new instance.
     * @param settings settings manager
     * @param resources resource context
     * @param gameTypes clock settings
     * @param viewFactory URL handler
     * @param eventBus observed tables
     * @param lobbyStore lobby service
     */
    public TournamentPanelFactory(ReportManager settings, ComponentFactory resources,
        Clock gameTypes, UrlHandler viewFactory, ObservableTableState eventBus,
        LobbyManager lobbyStore)
    {
        // These collaborators are shared by every view this factory creates, so all panels see the
        // same event bus, lobby store and clock.
        this.settings = settings;
        this.resources = resources;
        this.gameTypes = gameTypes;
        this.viewFactory = viewFactory;
        this.eventBus = eventBus;
        this.lobbyStore = lobbyStore;
    }

    /**
     * Creates tabbed view.
     */
    public TabbedView createLobby(AvatarSource table, TableRegistry tables, LobbyView lobbyView, LoginManager global, Config config)
    {
        // The default pane's info pane provides the tab keys and the position for the tabbed view.
        TourInfoPane infoPane = table.screens.lobby.tournamentsPane.defaultPane.tourInfo.tourInfoPane;
        PlayerTablePanel tabPanelBase = new PlayerTablePanel(resources, table, infoPane, tables, config);
        PlayerListTab playersTab = new PlayerListTab(tabPanelBase,
            new ToggleableTab(), messageFormatter(), viewFactory, eventBus);

        // Each lobby gets its own addon and rebuy factories, both backed by the shared settings.
        AddonInfoFactory addonFactory = new AddonInfoFactory(settings);
        RebuyInfoFactory rebuyFactory = new RebuyInfoFactory(settings);
        // The model subscribes itself to the lobby store's table manager in its constructor, so
        // creating it is enough to start receiving list events.
        LiveTournamentModel model = new LiveTournamentModel(
            messageFormatter(), lobbyStore, addonFactory, rebuyFactory);
        
        TourDetailsView headerPanel = new TourDetailsView(resources, table, infoPane);

        TournamentInfoPresenter presenter = new TournamentInfoPresenter(headerPanel, messageFormatter(), gameTypes);
        // The section panel sets itself as the model's listener and attaches the model as its
        // controller in its own constructor.
        TournamentSectionPanel info = new TournamentSectionPanel(model, headerPanel, messageFormatter(), presenter);

        Map tabs = new HashMap();
        DataTab levels = new DataTab(messageFormatter(), eventBus);
        LevelsTab levelsTab = new LevelsTab(infoPane, table, levels, tables, resources);
        // Levels data only fills in once it receives table-state events, hence the registration on
        // the shared event bus; the players table below is registered the same way.
        eventBus.addListener(levels);

        TablePlayersTab playerTable = new TablePlayersTab(eventBus);
        eventBus.addListener(playerTable);
        TablePlayersPanel tabPanel = new TablePlayersPanel(infoPane, table, playerTable, tables, resources);
        // Tabs are keyed by the info pane's tab objects, so each key must match what the
        // TabbedView later selects.
        tabs.put(infoPane.infoTab, info);
        tabs.put(infoPane.playersTab, playersTab);

        tabs.put(infoPane.levelsTab, levelsTab);
        tabs.put(infoPane.prizesTab, tabPanel);

        // setOf builds HashSets, so any element listed more than once counts only once.
        TabbedView tabbedView = new TabbedView(tabs, lobbyStore.getLobbySelection(),
            setOf(GameMode.SIT_AND_GO, GameMode.TRIAL),
            setOf(GameType.SNG_WAITING_PLAY,
                GameType.SNG_WAITING_REAL_5CD, GameType.SNG_WAITING_REAL_7CS,
                GameType.SNG_WAITING_REAL_OMAHA, GameType.SNG_WAITING_PLAY,
                GameType.SNG_WAITING_REAL_TEXAS),
            infoPane.position, global, resources);

        // The info tab is left out on purpose: moving from it to players, levels or prizes enables
        // the waiting-list control, moving from those back to info disables it, and switching
        // among them changes nothing. On the first selection the control is enabled only if the
        // target is in this list.
        List activators = new ArrayList();
        activators.add(playersTab);
        activators.add(levelsTab);
        activators.add(tabPanel);
        tabbedView.setSelectionListener(new TournamentStateListener(activators, lobbyView.getWaitingListControl()));

        return tabbedView;
    }

    /**
     * Creates tabbed view.
     */
    public TabbedView createSimpleLobby(AvatarSource table, LoginManager global)
    {
        // The simple lobby reuses the live model wiring but maps only the info tab.
        TourInfoPane infoPane = table.screens.lobby.tournamentsPane.defaultPane.tourInfo.tourInfoPane;
        AddonInfoFactory addonFactory = new AddonInfoFactory(settings);
        RebuyInfoFactory rebuyFactory = new RebuyInfoFactory(settings);
        LiveTournamentModel model = new LiveTournamentModel(
            messageFormatter(), lobbyStore, addonFactory, rebuyFactory);
        TourDetailsView headerPanel = new TourDetailsView(resources, table, infoPane);

        TournamentInfoPresenter presenter = new TournamentInfoPresenter(headerPanel, messageFormatter(), gameTypes);
        TournamentSectionPanel info = new TournamentSectionPanel(model, headerPanel, messageFormatter(), presenter);

        Map tabs = new HashMap();
        tabs.put(infoPane.infoTab, info);

        // Same TabbedView constructor as the full lobby, but with scheduled modes and running
        // sit-and-go game types.
        TabbedView tabbedView = new TabbedView(tabs, lobbyStore.getLobbySelection(),
            setOf(GameMode.TRIAL, GameMode.SCHEDULED, GameMode.SIT_AND_GO),
            setOf(GameType.SCHEDULED_PLAY, GameType.SCHEDULED_REAL,
                GameType.SNG_RUNNING_PLAY, GameType.SNG_RUNNING_REAL_5CD,
                GameType.SNG_RUNNING_REAL_7CS, GameType.SNG_RUNNING_REAL_OMAHA,
                GameType.SNG_RUNNING_REAL_TEXAS),
            infoPane.position, global, resources);
        return tabbedView;
    }

    /**
     * Creates tab panel.
     */
    public TabbedView createSngLobby(AvatarSource table,
        TableRegistry tables, ListenerGroup listeners, TourProvider provider)
    {
        Map tabs = new HashMap();
        
        // Sit-and-go views use the specific-tour pane instead of the default pane, both for tab
        // keys and for the header view.
        TourInfoPane infoPane = table.screens.lobby.tournamentsPane.specificTour.tourInfoPane;
        SngTournamentModel model = new SngTournamentModel(provider, messageFormatter());
        // The ListenerGroup forwards each tournament event to the model, which answers by calling
        // dismiss.
        listeners.addListener(model);
        TourDetailsView headerPanel = new TourDetailsView(resources, table, table.screens.lobby.tournamentsPane.specificTour.tourInfoPane);

        TournamentInfoPresenter presenter = new TournamentInfoPresenter(headerPanel, messageFormatter(), gameTypes);
        TournamentSectionPanel info = new TournamentSectionPanel(model, headerPanel, messageFormatter(), presenter);

        TourPlayersTab playerTable = new TourPlayersTab(provider);
        // The players and levels tabs are subscribed to the same group, so one event refreshes all
        // three.
        listeners.addListener(playerTable);
        TablePlayersPanel tabPanel = new TablePlayersPanel(infoPane, table, playerTable, tables, resources);

        TournamentTab levels = new TournamentTab(messageFormatter(), provider);
        listeners.addListener(levels);
        LevelsTab levelsTab = new LevelsTab(infoPane, table, levels, tables, resources);

        tabs.put(infoPane.infoTab, info);
        tabs.put(infoPane.prizesTab, tabPanel);

        tabs.put(infoPane.levelsTab, levelsTab);
        // This shorter constructor is given no lobby selection, mode or type sets, or login
        // manager.
        return new TabbedView(tabs, infoPane.position, resources);
    }

    /**
     * Creates set from specified elements.
     */
    private static Set setOf(Object ... ents)
    {
        // Insertion order is lost, and duplicate arguments collapse into a single element.
        return new HashSet(Arrays.asList(ents));
    }

    /**
     * Provides message formatter.
     */
    private MessageFormatter messageFormatter()
    {
        // Each call returns the resources' context, so every model, tab and presenter built here
        // formats messages through it.
        return resources.getContext();
    }
}
