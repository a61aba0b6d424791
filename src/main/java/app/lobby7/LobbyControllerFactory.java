package app.lobby7;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import skin.AvatarSource;
import app.block.ExecutionBlocker;
import elleren.TalroTixWindow;
import elleren.GameSelectionHandler;
import chat.room.ChatCallbacks;
import app.util.Preconditions;
import app.client2.ClientSettings;
import app.components.GameComponent;
import app.lobby.filter.FilterRegistry;
import app.lobby.filter.OmahaFilterPanel;
import app.lobby.filter.PlayMoneyFiveCardFilterPanel;
import app.lobby.filter.PlayMoneyHoldemFilterPanel;
import app.lobby.filter.PlayMoneyTelesinaFilterPanel;
import app.lobby.filter.RealFiveCardDrawFilterPanel;
import app.lobby.filter.RealHoldemFilterPanel;
import app.lobby.filter.RealOmahaFilterPanel;
import app.lobby.filter.RealSevenCardFilterPanel;
import app.lobby.filter.RealTelesinaFilterPanel;
import app.lobby.filter.ScheduledPlayFilterPanel;
import app.lobby.filter.ScheduledTournamentPanel;
import app.lobby.filter.SevenCardFilterPanel;
import app.lobby.tour.TourDetailsView;
import app.lobby.tour.TournamentActionsImpl;
import app.lobby.tour.TournamentPresenter;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.login.LoginManager;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import persistence.PersistableStore;
import app.poker.lobby.IxdeBexTableView;
import app.poker.lobby.TableStateListener;
import app.poker.scheduled.GameEventForwarder;
import app.poker.scheduled.ScheduledTableView;
import app.promo2.UrlHandler;
import app.scheduling.TimerScheduler;
import app.seating.SeatingPresenter;
import app.seating.SeatingView;
import app.session2.DefaultDisposableRegistry;
import app.session4.Messenger;
import app.sng.views.SngCompositePanel;
import app.sng.views.SngFilterPanel;
import app.sng.views.SngFilterViewFactory;
import app.tab.TabPanel;
import app.table.GameRules;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.table.PlayerInfo;
import app.table.TalmeTorRepository;
import app.table.TableRegistry;
import connection2.ConnectionManager;
import app.table3.HeaderPanel;
import app.table3.TableScreen;
import app.tablestate.ObservableTableState;
import app.tournament.factory.AddonInfoFactory;
import app.tournament.factory.AddonInfoProvider;
import app.tournament.factory.RebuyInfoFactory;
import app.tournament.factory.RebuyInfoProvider;
import app.tournament.factory.TournamentDetailsPanel;
import app.tournament.factory.TournamentPanelFactory;
import app.tournament3.TournamentComponentFactory;
import app.tournament3.TournamentListener;
import app.tournament3.TournamentRegistry;
import app.ui.WindowManager;
import app.ui.actions.ComponentFactory;
import ui.talrotix.TalroTixTableView;
import app.ui.lobby.Lobby;
import ui.selection.DetailController;
import ui.selection.InfoPanel;
import ui.selection.SelectionController;
import ui.table4.TableViewPanel;
import ui.tabs.TabbedView;
import app.view.PanelLayer;
import app.view.decorators.BackgroundShadeFactory;
import app.view.decorators.ButtonDecoratorFactory;
import app.view.decorators.CardIconDecoratorFactory;
import app.view.decorators.CompositeDecoratorFactory;
import app.view.decorators.LabelDecoratorFactory;
import app.view.decorators.LabelVisibilityFactory;
import app.view.decorators.PlayerAddedLabelFactory;
import app.view.decorators.PlayerNotesLabelFactory;
import app.view.decorators.TextLabelFactory;
import app.view.decorators.VarargsDecoratorFactory;
import app.view2.PlayersUpdater;
import app.view2.PlayersView;
import app.view2.SeatTarget;
import app.view2.SeatView;
import app.view2.StateUpdater;
import app.waitinglist.WaitingListDecorator;
import listener2.TableUpdateListener;
import lobby.view.LobbyState;
import lobby.view.RaldaTroPanel;
import lobby.view.TableViewFactory;
import soldatec.SoldaTec;
import tablelayout.TableLayout;
import tagset.TagSet;

/**
 * Builds the lobby's game lists, filter panels and detail views. Each create method makes its own
 * panels, registry and launcher; the SNG filter view factory from the constructor is shared by all
 * SNG panels.
 */
public class LobbyControllerFactory {
   LobbyView gameConfig;
   private ComponentFactory config;
   private final PersistableStore eventBus;
   private UrlHandler lobbyRequest;
   TableRegistry serverLink;
   private TournamentComponentFactory rngSource;
   private ClientSettings clock;
   private GameComponent context;
   AvatarSource tournamentRoot;
   private SngFilterViewFactory labels;
   WindowManager tableLink;
   TournamentStarter rowFactory;
   private CashGamesControllerApi cashGamesApi;
   private Messenger balance;
   private final ObservableTableState lobbyHandler;
   final LobbyManager gameHub;
   private final Config registry;
   private final ExecutionBlocker scheduler;

   /**
    * Server link and client settings are taken from the game component once, at construction time.
    */
   public LobbyControllerFactory(GameComponent gameComponent, AvatarSource avatarSource, ComponentFactory componentFactory, LobbyView lobbyView, Messenger messenger, TournamentComponentFactory tournamentComponentFactory, WindowManager windowManager, TournamentStarter tournamentStarter, PersistableStore persistableStore, CashGamesControllerApi cashGamesApi, UrlHandler urlHandler, ObservableTableState tableState, LobbyManager lobbyManager, Config notesConfig, ExecutionBlocker executionBlocker) {
      this.context = gameComponent;
      this.tournamentRoot = avatarSource;
      this.config = componentFactory;
      this.eventBus = persistableStore;
      this.lobbyRequest = urlHandler;
      this.lobbyHandler = tableState;
      this.registry = notesConfig;
      this.serverLink = gameComponent.getTableRegistry();
      this.gameConfig = lobbyView;
      this.balance = messenger;
      this.rngSource = tournamentComponentFactory;
      this.clock = gameComponent.getClientSettings();
      // Built once so every SNG composite panel draws its filter views from the same factory and
      // filter registry.
      this.labels = new SngFilterViewFactory(new FilterRegistry(componentFactory.getContext()), componentFactory, this.tournamentRoot, this.eventBus);
      this.tableLink = windowManager;
      this.rowFactory = tournamentStarter;
      this.cashGamesApi = cashGamesApi;
      this.gameHub = lobbyManager;
      this.scheduler = executionBlocker;
   }

   /**
    * Registers the five real-money cash variants on one window, each with its own lobby button and
    * key. release is called once, after every variant is opened.
    */
   public TalroTixWindow createCashRealGames(LobbyController lobbyController, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.config, 6);
      TalroTixWindow talroTixWindow = new TalroTixWindow(tableViewPanel, this.tournamentRoot, this.config.getContext(), this.gameHub.getTournamentManager());
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.CASH_REAL_TEXAS);
      Lobby lobby = this.tournamentRoot.screens.lobby;
      launcher.openTalroTix(GameType.CASH_REAL_TEXAS, talroTixWindow, lobby.cashGamesPane.holdemButton, "texas");
      launcher.openTalroTix(GameType.CASH_REAL_OMAHA, talroTixWindow, lobby.cashGamesPane.omahaButton, "omaha");
      launcher.openTalroTix(GameType.CASH_REAL_5CD, talroTixWindow, lobby.cashGamesPane.fiveCardDrawButton, "5cd");
      launcher.openTalroTix(GameType.CASH_REAL_7CS, talroTixWindow, lobby.cashGamesPane.sevenCardStudButton, "7cs");
      launcher.openTalroTix(GameType.CASH_REAL_TELESINA, talroTixWindow, lobby.cashGamesPane.telesinaButton, "telesina");
      launcher.release();
      return talroTixWindow;
   }

   /**
    * Only these four real variants are opened; createSngController fails on any other waiting
    * type, so a new variant needs a case there too.
    */
   public IxdeBexTableView createSngWaitingGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.config, 6);
      TabPanel tabPanel = this.tournamentRoot.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      // Each list builds its own tournament registry on the shared tab label and execution
      // blocker.
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.rngSource, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.scheduler);
      IxdeBexTableView tableView = new IxdeBexTableView(this.config.getContext(), this.tournamentRoot, this.gameHub.getTournamentManager(), this.serverLink, tournamentRegistry, tableDataSource, tableViewPanel);
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.SNG_WAITING_REAL_TEXAS);
      Lobby lobby = this.tournamentRoot.screens.lobby;
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_TEXAS, GameType.SNG_RUNNING_REAL_TEXAS, tableView, lobby.ixdeBexPane.texasButton, "texas", "texas_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_OMAHA, GameType.SNG_RUNNING_REAL_OMAHA, tableView, lobby.ixdeBexPane.omahaButton, "omaha", "omaha_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_5CD, GameType.SNG_RUNNING_REAL_5CD, tableView, lobby.ixdeBexPane.fiveCardDrawButton, "5cd", "5cd_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_7CS, GameType.SNG_RUNNING_REAL_7CS, tableView, lobby.ixdeBexPane.sevenCardStudButton, "7cs", "7cs_RUNNING", tournamentRegistry);
      launcher.release();
      return tableView;
   }

   /**
    * Scheduled real-money tournaments use one tab; createGameController routes SCHEDULED_REAL to
    * createScheduledController.
    */
   public ScheduledTableView createScheduledGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.config, 5);
      TabPanel tabPanel = this.tournamentRoot.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.rngSource, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.scheduler);
      ScheduledTableView tableView = new ScheduledTableView(tableViewPanel, this.tournamentRoot, this.config.getContext(), this.gameHub.getTournamentManager(), tournamentRegistry, this.serverLink, tableDataSource);
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.SCHEDULED_REAL);
      Lobby lobby = this.tournamentRoot.screens.lobby;
      launcher.openScheduledTournament(GameType.SCHEDULED_REAL, tableView, lobby.tournamentsPane.publicButton, "", tournamentRegistry);
      launcher.release();
      return tableView;
   }

   /**
    * The play-money view hosts cash, SNG and scheduled games in one panel.
    */
   public TalroTixTableView createCashPlayGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.config, 7);
      TabPanel tabPanel = this.tournamentRoot.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.rngSource, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.scheduler);
      TalroTixTableView tableView = new TalroTixTableView(tableViewPanel, this.tournamentRoot, this.gameHub.getTournamentManager(), this.config.getContext(), tournamentRegistry, tableDataSource, this.serverLink);
      // Read from client settings at call time, so the launcher's default type follows the current
      // setting rather than a fixed value.
      GameType gameFormat = this.clock.getDefaultTrialGame();
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, gameFormat);
      Lobby lobby = this.tournamentRoot.screens.lobby;
      launcher.openTalroTix(GameType.CASH_PLAY_TEXAS, tableView, lobby.playMoneyPane.defaultCashGames.holdemButton, "texas");
      launcher.openTalroTix(GameType.CASH_PLAY_OMAHA, tableView, lobby.playMoneyPane.defaultCashGames.omahaButton, "omaha");
      launcher.openTalroTix(GameType.CASH_PLAY_5CD, tableView, lobby.playMoneyPane.defaultCashGames.fiveCardDrawButton, "5cd");
      launcher.openTalroTix(GameType.CASH_PLAY_7CS, tableView, lobby.playMoneyPane.defaultCashGames.sevenCardStudButton, "7cs");
      launcher.openTalroTix(GameType.CASH_PLAY_TELESINA, tableView, lobby.playMoneyPane.defaultCashGames.telesinaButton, "telesina");
      // The SNG and scheduled entries share the tournament registry built above.
      launcher.openWaitingList(GameType.SNG_WAITING_PLAY, GameType.SNG_RUNNING_PLAY, tableView, lobby.playMoneyPane.ixdeBexButton, "sng_waiting", "sng_running", tournamentRegistry);
      launcher.openScheduledTournament(GameType.SCHEDULED_PLAY, tableView, lobby.playMoneyPane.scheduledButton, "scheduled", tournamentRegistry);
      launcher.release();
      return tableView;
   }

   /**
    * Maps a game type to its filter panel. SCHEDULED_REAL returns early with its own controller,
    * and any type not listed gets the generic panel with the ANY game type rather than failing.
    */
   lobby.view.LobbyController createGameController(GameType gameType, TableUpdateListener updateListener) {
      RaldaTroPanel tablePanel;
      switch(gameType) {
      case SCHEDULED_REAL:
         return this.createScheduledController(updateListener);
      case SCHEDULED_PLAY:
         tablePanel = new ScheduledPlayFilterPanel(this.serverLink, this.config, this.clock, new FilterRegistry(this.config.getContext()), this.eventBus, this.tournamentRoot);
         break;
      case CASH_PLAY_TEXAS:
         tablePanel = new PlayMoneyHoldemFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_PLAY_OMAHA:
         tablePanel = new OmahaFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_PLAY_5CD:
         tablePanel = new PlayMoneyFiveCardFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_PLAY_7CS:
         tablePanel = new SevenCardFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_PLAY_TELESINA:
         tablePanel = new PlayMoneyTelesinaFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_REAL_7CS:
         tablePanel = new RealSevenCardFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_REAL_TELESINA:
         tablePanel = new RealTelesinaFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_REAL_TEXAS:
         tablePanel = new RealHoldemFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_REAL_OMAHA:
         tablePanel = new RealOmahaFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      case CASH_REAL_5CD:
         tablePanel = new RealFiveCardDrawFilterPanel(this.serverLink, this.config, this.clock, this.eventBus, this.tournamentRoot);
         break;
      default:
         tablePanel = new RaldaTroPanel(this.config, this.clock, new TableViewFactory(this.config.getContext(), this.serverLink, this.tournamentRoot, this.config, this.clock, app.job.GameType.ANY), "default");
         break;
      }

      // Every non-scheduled branch shares this state and controller, keyed by the requested type.
      LobbyState lobbyState = new LobbyState(gameType, this.context.getSessionManager(), this.gameHub.getTableManager(), this.gameHub.getTournamentManager(), this.serverLink.getPlayerInfo(), this.serverLink.getTalmeTorRepository());
      return new lobby.view.LobbyController(this.gameConfig, tablePanel, gameType, this.tournamentRoot, this.config.getContext(), lobbyState, updateListener, this.gameConfig, this.gameHub);
   }

   /**
    * Only SNG_WAITING_PLAY and the four real waiting types are valid; each picks its waiting view,
    * running view and seats panel from the shared factory.
    */
   final SngFilterPanel createSngController(GameType waitingType, GameType runningType, LobbyController lobbyController, TournamentStarter tournamentStarter, TournamentListener tournamentListener) {
      SngCompositePanel compositePanel = null;
      switch(waitingType) {
      case SNG_WAITING_PLAY:
         compositePanel = new SngCompositePanel(this.serverLink, this.labels.createPlayWaitingFilterView(), this.labels.createPlayRunningFilterView(), this.labels.createFifthSeatsPanel(), this.config, this.clock, this.tournamentRoot);
         break;
      case SNG_WAITING_REAL_TEXAS:
         compositePanel = new SngCompositePanel(this.serverLink, this.labels.createTexasWaitingFilterView(), this.labels.createTexasRunningFilterView(), this.labels.createFirstSeatsPanel(), this.config, this.clock, this.tournamentRoot);
         break;
      case SNG_WAITING_REAL_OMAHA:
         compositePanel = new SngCompositePanel(this.serverLink, this.labels.createOmahaWaitingFilterView(), this.labels.createOmahaRunningFilterView(), this.labels.createSecondSeatsPanel(), this.config, this.clock, this.tournamentRoot);
         break;
      case SNG_WAITING_REAL_5CD:
         compositePanel = new SngCompositePanel(this.serverLink, this.labels.createFiveCardWaitingFilterView(), this.labels.createFiveCardRunningFilterView(), this.labels.createFourthSeatsPanel(), this.config, this.clock, this.tournamentRoot);
         break;
      case SNG_WAITING_REAL_7CS:
         compositePanel = new SngCompositePanel(this.serverLink, this.labels.createSevenCardWaitingFilterView(), this.labels.createSevenCardRunningFilterView(), this.labels.createThirdSeatsPanel(), this.config, this.clock, this.tournamentRoot);
         break;
      default:
         // Reached only for a waiting type with no case above.
         Preconditions.fail("Should never reach this default clause");
      }

      // State is keyed by the waiting type, while the running type is passed to the panel
      // separately (the panel takes the running type first).
      LobbyState lobbyState = new LobbyState(waitingType, this.context.getSessionManager(), this.gameHub.getTableManager(), this.gameHub.getTournamentManager(), this.serverLink.getPlayerInfo(), this.serverLink.getTalmeTorRepository());
      TableStateListener stateListener = new TableStateListener(compositePanel, this.config.getContext(), lobbyController, tournamentStarter, tournamentListener, this.scheduler);
      WaitingListDecorator waitingListDecorator = new WaitingListDecorator(this.gameConfig, this.gameConfig.getWaitingListControl(), this.context.getGameRulesProvider());
      return new SngFilterPanel(this.gameConfig, compositePanel, runningType, waitingType, this.tournamentRoot, this.gameHub, this.config.getContext(), lobbyState, stateListener, waitingListDecorator);
   }

   /**
    * Also reached from createGameController for SCHEDULED_REAL; each call creates a fresh state
    * and filter registry.
    */
   public lobby.view.LobbyController createScheduledController(TableUpdateListener updateListener) {
      LobbyState lobbyState = new LobbyState(GameType.SCHEDULED_REAL, this.context.getSessionManager(), this.gameHub.getTableManager(), this.gameHub.getTournamentManager(), this.serverLink.getPlayerInfo(), this.serverLink.getTalmeTorRepository());
      FilterRegistry filterRegistry = new FilterRegistry(this.config.getContext());
      ScheduledTournamentPanel tournamentPanel = new ScheduledTournamentPanel(this.serverLink, this.config, this.clock, filterRegistry, this.eventBus, this.tournamentRoot);
      return new lobby.view.LobbyController(this.gameConfig, tournamentPanel, GameType.SCHEDULED_REAL, this.tournamentRoot, this.config.getContext(), lobbyState, updateListener, this.gameConfig, this.gameHub);
   }

   /**
    * Builds the cash-game preview: the data model listens to the table manager, and the seat,
    * seating and players views update from it.
    */
   DetailController createLobbyController(UrlHandler urlHandler) {
      GameSelectionHandler selectionHandler = new GameSelectionHandler(this.serverLink, this.tableLink, this.gameConfig);
      TableLayout cashGamesPane = this.tournamentRoot.screens.lobby.cashGamesPane;
      SoldaTec soldaTec = cashGamesPane.tablePreviewPane.tablePreview;
      TagSet tags = this.tournamentRoot.uiLayout.playerCategories;
      GameRules tableManager = this.gameHub.getTableManager();
      LobbySelection tournamentManager = this.gameHub.getTournamentManager();
      MessageFormatter formatter = this.config.getContext();
      PlayerInfo playerInfo = this.serverLink.getPlayerInfo();
      TalmeTorRepository starPlayers = this.serverLink.getTalmeTorRepository();
      LoginManager sessionManager = this.context.getSessionManager();
      // One registry is shared by every decorator factory that takes disposables.
      DefaultDisposableRegistry disposables = new DefaultDisposableRegistry();
      InfoPanel infoPanel = new InfoPanel(this.config, cashGamesPane);
      TournamentDataModel dataModel = new TournamentDataModel(tournamentManager, tableManager, playerInfo);
      tableManager.addListener(dataModel);
      // Rows read seat state through this factory, which resolves the selected sub view via the
      // tournament manager and its strategy via the table manager.
      RowFactory providerFactory = new RowFactory(tableManager, tournamentManager);
      SeatTarget seatView = new SeatView(this.config, soldaTec);
      dataModel.addGameTypeListener(new StateUpdater(dataModel, seatView));
      LabelDecoratorFactory labelDecorators = new LabelDecoratorFactory(this.config);
      TextLabelFactory textLabels = new TextLabelFactory(this.config);
      PlayerNotesLabelFactory notesLabels = new PlayerNotesLabelFactory(this.config);
      LabelVisibilityFactory visibilityLabels = new LabelVisibilityFactory(this.config, playerInfo, disposables);
      PlayerAddedLabelFactory addedLabels = new PlayerAddedLabelFactory(this.config, starPlayers, disposables);
      VarargsDecoratorFactory labelGroup = new VarargsDecoratorFactory(visibilityLabels, addedLabels);
      CompositeDecoratorFactory compositeDecorators = new CompositeDecoratorFactory(labelDecorators, labelGroup);
      ButtonDecoratorFactory buttonDecorators = new ButtonDecoratorFactory(this.config, this.registry, disposables, urlHandler);
      CardIconDecoratorFactory cardIconDecorators = new CardIconDecoratorFactory(this.config, this.registry, tags, disposables);
      BackgroundShadeFactory backgroundShades = new BackgroundShadeFactory(this.config);
      // Decorators are attached in this order before build; the composite combines the label
      // decorators with the visibility and player-added labels.
      PlayersView playersView = (new TableViewBuilder(this.config, soldaTec, providerFactory, dataModel)).createLayout().addDecorator(compositeDecorators).addDecorator(textLabels).addDecorator(notesLabels).addDecorator(buttonDecorators).addDecorator(cardIconDecorators).addDecorator(backgroundShades).build();
      // Seating view and presenter are skipped on the first run. When present, the seating view is
      // added to the info panel before the seat and players views.
      if (!this.clock.getRandomSeatingEnabled()) {
         SeatingView seatingView = new SeatingView(this.config, soldaTec);
         dataModel.addTableListener(new SeatingPresenter(dataModel, seatingView, this.cashGamesApi, this.scheduler));
         infoPanel.add(seatingView);
      }

      infoPanel.add(seatView.getContainer());
      infoPanel.add(playersView.getContainer());
      dataModel.addRowListener(new PlayersUpdater(dataModel, playersView));
      SelectionController selectionController = new SelectionController(sessionManager, formatter, tableManager, tournamentManager);
      DetailController detailController = new DetailController(infoPanel, selectionController, this.config, selectionHandler);
      // The selection controller dispatches to the detail controller before the panel gets it as
      // its button listener.
      selectionController.dispatch(detailController);
      infoPanel.addListener(detailController);
      return detailController;
   }

   /**
    * Stacks the tour details view, full lobby tabs and simple lobby tabs in the details panel, in
    * that order.
    */
   PanelLayer createTournamentLobby(LobbyController lobbyController, GameEventForwarder eventForwarder) {
      TournamentPanelFactory panelFactory = new TournamentPanelFactory(this.context.getReportManager(), this.config, this.context.getOffsetClock(), this.lobbyRequest, this.lobbyHandler, this.gameHub);
      AddonInfoFactory addonInfoFactory = new AddonInfoFactory(this.context.getReportManager());
      RebuyInfoFactory rebuyInfoFactory = new RebuyInfoFactory(this.context.getReportManager());
      TournamentDetailsPanel detailsPanel = new TournamentDetailsPanel(this.config);
      detailsPanel.showTournament(this.tournamentRoot);
      PanelLayer layer = new PanelLayer(this.config.getContext());
      layer.setLayer(detailsPanel);
      TabbedView lobbyTabs = panelFactory.createLobby(this.tournamentRoot, this.serverLink, this.gameConfig, this.context.getSessionManager(), this.registry);
      TabbedView simpleLobbyTabs = panelFactory.createSimpleLobby(this.tournamentRoot, this.context.getSessionManager());
      TourDetailsView detailsView = this.createTourDetailsView(lobbyController, addonInfoFactory, rebuyInfoFactory, eventForwarder);
      detailsPanel.getContainer().add(detailsView);
      detailsPanel.getContainer().add(lobbyTabs.getContainer());
      detailsPanel.getContainer().add(simpleLobbyTabs.getContainer());
      return layer;
   }

   /**
    * The row model takes the given listener as its update listener, so the completion tasks it
    * returns report back through it.
    */
   private TourDetailsView createTourDetailsView(LobbyController lobbyController, AddonInfoProvider addonInfoProvider, RebuyInfoProvider rebuyInfoProvider, TableUpdateListener updateListener) {
      TournamentActionsImpl actions = new TournamentActionsImpl(this.scheduler, this.serverLink.getPlayerInfo(), lobbyController, this.config.getContext(), this.balance);
      TournamentRowModel rowModel = new TournamentRowModel(this.context.getOffsetClock(), this.rowFactory, addonInfoProvider, rebuyInfoProvider, updateListener, this.gameHub.getTableManager().getRegistrationManager());
      TournamentPresenter presenter = TournamentPresenter.createForTournamentView(this.serverLink, new TimerScheduler(), this.config, this.context.getOffsetClock(), rowModel, actions, this.tournamentRoot);
      // The handler is not stored; nothing here keeps a reference to it.
      new TournamentSelectionHandler(this.gameHub, presenter);
      return presenter.getView();
   }

   /**
    * Delegates to the static builder with this factory's component factory, avatar source and
    * lobby manager.
    */
   public TableScreen createLobbyView(LobbyId lobbyId) {
      return buildLobbyView(lobbyId, this.config, this.tournamentRoot, this.gameHub);
   }

   /**
    * Needs no factory state; the header panel and screen are built fresh on each call.
    */
   public static TableScreen buildLobbyView(LobbyId lobbyId, ComponentFactory componentFactory, AvatarSource avatarSource, LobbyManager lobbyManager) {
      HeaderPanel headerPanel = new HeaderPanel(componentFactory, avatarSource);
      return new TableScreen(lobbyManager, lobbyId, headerPanel, componentFactory.getContext());
   }
}
