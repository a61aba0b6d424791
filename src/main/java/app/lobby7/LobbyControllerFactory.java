/*
 * Builds the lobby's sections, filter controllers, cash table detail pane and tournament details
 * from dependencies handed in once at construction. The public create methods for the cash real,
 * sit-and-go, scheduled and play money sections each follow the same steps. They make a
 * TableViewPanel, wrap it in a section view, and register game types with a GameLauncher that
 * receives this factory. Each registration ties a type to a lobby skin button and a string key,
 * and release is called at the end. createGameController and createSngController map a GameType to
 * a filter panel plus a LobbyState keyed by that type.
 */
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

public class LobbyControllerFactory {
   /**
    * Package-private, like tableRegistry, avatarSource, windowManager, tournamentStarter and
    * lobbyManager, so other classes in this package can read it.
    */
   LobbyView lobbyView;
   private ComponentFactory componentFactory;
   private final PersistableStore persistableStore;
   private UrlHandler urlHandler;
   /**
    * Taken from the GameComponent in the constructor; the panels, views and LobbyStates built here
    * share this registry, its player info and its TalmeTorRepository.
    */
   TableRegistry tableRegistry;
   private TournamentComponentFactory tournamentComponentFactory;
   private ClientSettings clientSettings;
   private GameComponent gameComponent;
   AvatarSource avatarSource;
   /**
    * Built once in the constructor and reused by every createSngController call for its waiting,
    * running and seats views.
    */
   private SngFilterViewFactory sngFilterViewFactory;
   WindowManager windowManager;
   /**
    * Used by createTourDetailsView; createSngController takes its own starter as a parameter,
    * which shadows this field.
    */
   TournamentStarter tournamentStarter;
   private CashGamesControllerApi cashGamesApi;
   private Messenger messenger;
   private final ObservableTableState tableState;
   /**
    * Supplies the lobby selection and table manager that most views, states and controllers built
    * here are given.
    */
   final LobbyManager lobbyManager;
   private final Config notesConfig;
   private final ExecutionBlocker executionBlocker;

   public LobbyControllerFactory(GameComponent gameComponent, AvatarSource avatarSource, ComponentFactory componentFactory, LobbyView lobbyView, Messenger messenger, TournamentComponentFactory tournamentComponentFactory, WindowManager windowManager, TournamentStarter tournamentStarter, PersistableStore persistableStore, CashGamesControllerApi cashGamesApi, UrlHandler urlHandler, ObservableTableState tableState, LobbyManager lobbyManager, Config notesConfig, ExecutionBlocker executionBlocker) {
      this.gameComponent = gameComponent;
      this.avatarSource = avatarSource;
      this.componentFactory = componentFactory;
      this.persistableStore = persistableStore;
      this.urlHandler = urlHandler;
      this.tableState = tableState;
      this.notesConfig = notesConfig;
      // tableRegistry and clientSettings are read from the GameComponent once, here, rather than
      // passed in.
      this.tableRegistry = gameComponent.getTableRegistry();
      this.lobbyView = lobbyView;
      this.messenger = messenger;
      this.tournamentComponentFactory = tournamentComponentFactory;
      this.clientSettings = gameComponent.getClientSettings();
      // Must stay after avatarSource and persistableStore are assigned, since it reads both
      // fields; moved earlier it would receive null for them. It gets a FilterRegistry of its own
      // on the component context.
      this.sngFilterViewFactory = new SngFilterViewFactory(new FilterRegistry(componentFactory.getContext()), componentFactory, this.avatarSource, this.persistableStore);
      this.windowManager = windowManager;
      this.tournamentStarter = tournamentStarter;
      this.cashGamesApi = cashGamesApi;
      this.lobbyManager = lobbyManager;
      this.executionBlocker = executionBlocker;
   }

   /**
    * Cash real-money section: one window whose panel is shared by five game types, with Texas
    * hold'em as the launcher's starting type. The panel is built with 6, as in
    * createSngWaitingGames, while the scheduled section passes 5 and play money 7.
    */
   public TalroTixWindow createCashRealGames(LobbyController lobbyController, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.componentFactory, 6);
      TalroTixWindow talroTixWindow = new TalroTixWindow(tableViewPanel, this.avatarSource, this.componentFactory.getContext(), this.lobbyManager.getLobbySelection());
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.CASH_REAL_TEXAS);
      Lobby lobby = this.avatarSource.screens.lobby;
      // Each call ties a game type to its skin button and a string key; all five share the one
      // window.
      launcher.openTalroTix(GameType.CASH_REAL_TEXAS, talroTixWindow, lobby.cashGamesPane.holdemButton, "texas");
      launcher.openTalroTix(GameType.CASH_REAL_OMAHA, talroTixWindow, lobby.cashGamesPane.omahaButton, "omaha");
      launcher.openTalroTix(GameType.CASH_REAL_5CD, talroTixWindow, lobby.cashGamesPane.fiveCardDrawButton, "5cd");
      launcher.openTalroTix(GameType.CASH_REAL_7CS, talroTixWindow, lobby.cashGamesPane.sevenCardStudButton, "7cs");
      launcher.openTalroTix(GameType.CASH_REAL_TELESINA, talroTixWindow, lobby.cashGamesPane.telesinaButton, "telesina");
      // Called once, after every game type of this section is registered; the other three section
      // builders keep the same order.
      launcher.release();
      return talroTixWindow;
   }

   /**
    * Sit-and-go section. The TournamentRegistry gets the caption of tab1's label button from the
    * specific-tour tab layout and is shared by the view and all four registrations below.
    */
   public IxdeBexTableView createSngWaitingGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.componentFactory, 6);
      TabPanel tabPanel = this.avatarSource.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.tournamentComponentFactory, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.executionBlocker);
      IxdeBexTableView tableView = new IxdeBexTableView(this.componentFactory.getContext(), this.avatarSource, this.lobbyManager.getLobbySelection(), this.tableRegistry, tournamentRegistry, tableDataSource, tableViewPanel);
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.SNG_WAITING_REAL_TEXAS);
      Lobby lobby = this.avatarSource.screens.lobby;
      // Each entry pairs a waiting type with its running type, keyed by the game key and the same
      // key plus "_RUNNING"; no telesina entry is registered in this section.
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_TEXAS, GameType.SNG_RUNNING_REAL_TEXAS, tableView, lobby.ixdeBexPane.texasButton, "texas", "texas_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_OMAHA, GameType.SNG_RUNNING_REAL_OMAHA, tableView, lobby.ixdeBexPane.omahaButton, "omaha", "omaha_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_5CD, GameType.SNG_RUNNING_REAL_5CD, tableView, lobby.ixdeBexPane.fiveCardDrawButton, "5cd", "5cd_RUNNING", tournamentRegistry);
      launcher.openWaitingList(GameType.SNG_WAITING_REAL_7CS, GameType.SNG_RUNNING_REAL_7CS, tableView, lobby.ixdeBexPane.sevenCardStudButton, "7cs", "7cs_RUNNING", tournamentRegistry);
      launcher.release();
      return tableView;
   }

   /**
    * Scheduled real-money section: the same registry and panel setup as the sit-and-go section,
    * with 5 passed to the panel and a single registration against the public tournaments button.
    */
   public ScheduledTableView createScheduledGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.componentFactory, 5);
      TabPanel tabPanel = this.avatarSource.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.tournamentComponentFactory, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.executionBlocker);
      ScheduledTableView tableView = new ScheduledTableView(tableViewPanel, this.avatarSource, this.componentFactory.getContext(), this.lobbyManager.getLobbySelection(), tournamentRegistry, this.tableRegistry, tableDataSource);
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, GameType.SCHEDULED_REAL);
      Lobby lobby = this.avatarSource.screens.lobby;
      launcher.openScheduledTournament(GameType.SCHEDULED_REAL, tableView, lobby.tournamentsPane.publicButton, "", tournamentRegistry);
      launcher.release();
      return tableView;
   }

   /**
    * Play money section, which puts five cash games, a sit-and-go waiting and running pair and
    * scheduled play on one TalroTixTableView and one TournamentRegistry.
    */
   public TalroTixTableView createCashPlayGames(LobbyController lobbyController, ConnectionManager tableDataSource, ChatCallbacks chatCallbacks) {
      TableViewPanel tableViewPanel = new TableViewPanel(this.componentFactory, 7);
      TabPanel tabPanel = this.avatarSource.screens.lobby.tournamentsPane.specificTourTabLayout.tab1;
      TournamentRegistry tournamentRegistry = new TournamentRegistry(this.tournamentComponentFactory, tableViewPanel, chatCallbacks, tabPanel.labelButton.caption, this.executionBlocker);
      TalroTixTableView tableView = new TalroTixTableView(tableViewPanel, this.avatarSource, this.lobbyManager.getLobbySelection(), this.componentFactory.getContext(), tournamentRegistry, tableDataSource, this.tableRegistry);
      // The launcher's starting type comes from the client settings' default trial game instead of
      // a fixed constant as in the other sections.
      GameType gameFormat = this.clientSettings.getDefaultTrialGame();
      GameLauncher launcher = new GameLauncher(this, tableViewPanel, lobbyController, chatCallbacks, gameFormat);
      Lobby lobby = this.avatarSource.screens.lobby;
      launcher.openTalroTix(GameType.CASH_PLAY_TEXAS, tableView, lobby.playMoneyPane.defaultCashGames.holdemButton, "texas");
      launcher.openTalroTix(GameType.CASH_PLAY_OMAHA, tableView, lobby.playMoneyPane.defaultCashGames.omahaButton, "omaha");
      launcher.openTalroTix(GameType.CASH_PLAY_5CD, tableView, lobby.playMoneyPane.defaultCashGames.fiveCardDrawButton, "5cd");
      launcher.openTalroTix(GameType.CASH_PLAY_7CS, tableView, lobby.playMoneyPane.defaultCashGames.sevenCardStudButton, "7cs");
      launcher.openTalroTix(GameType.CASH_PLAY_TELESINA, tableView, lobby.playMoneyPane.defaultCashGames.telesinaButton, "telesina");
      // Unlike the real-money sections, the sit-and-go keys here are "sng_waiting" and
      // "sng_running", opened from the play money pane's ixdeBex button.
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
         // Returns directly, so no LobbyState is built below for SCHEDULED_REAL;
         // createScheduledController builds its own.
         return this.createScheduledController(updateListener);
      case SCHEDULED_PLAY:
         // The only case here, besides SCHEDULED_REAL, that gives its panel a fresh
         // FilterRegistry.
         tablePanel = new ScheduledPlayFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, new FilterRegistry(this.componentFactory.getContext()), this.persistableStore, this.avatarSource);
         break;
      case CASH_PLAY_TEXAS:
         tablePanel = new PlayMoneyHoldemFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_PLAY_OMAHA:
         // Play-money Omaha and seven-card stud use OmahaFilterPanel and SevenCardFilterPanel,
         // while the other cases use panels whose names carry their money kind.
         tablePanel = new OmahaFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_PLAY_5CD:
         tablePanel = new PlayMoneyFiveCardFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_PLAY_7CS:
         tablePanel = new SevenCardFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_PLAY_TELESINA:
         tablePanel = new PlayMoneyTelesinaFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_REAL_7CS:
         tablePanel = new RealSevenCardFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_REAL_TELESINA:
         tablePanel = new RealTelesinaFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_REAL_TEXAS:
         tablePanel = new RealHoldemFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_REAL_OMAHA:
         tablePanel = new RealOmahaFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      case CASH_REAL_5CD:
         tablePanel = new RealFiveCardDrawFilterPanel(this.tableRegistry, this.componentFactory, this.clientSettings, this.persistableStore, this.avatarSource);
         break;
      default:
         // The fallback uses the RaldaTroPanel base class with a TableViewFactory built for
         // app.job.GameType.ANY, a GameType from another package than the one switched on, and the
         // name "default".
         tablePanel = new RaldaTroPanel(this.componentFactory, this.clientSettings, new TableViewFactory(this.componentFactory.getContext(), this.tableRegistry, this.avatarSource, this.componentFactory, this.clientSettings, app.job.GameType.ANY), "default");
         break;
      }

      // The state is keyed by the requested type; for example CASH_PLAY_OMAHA gets an
      // OmahaFilterPanel and a LobbyState for CASH_PLAY_OMAHA.
      LobbyState lobbyState = new LobbyState(gameType, this.gameComponent.getSessionManager(), this.lobbyManager.getTableManager(), this.lobbyManager.getLobbySelection(), this.tableRegistry.getPlayerInfo(), this.tableRegistry.getTalmeTorRepository());
      // lobbyView is passed twice, as the first and the eighth argument.
      return new lobby.view.LobbyController(this.lobbyView, tablePanel, gameType, this.avatarSource, this.componentFactory.getContext(), lobbyState, updateListener, this.lobbyView, this.lobbyManager);
   }

   /**
    * The tournamentStarter parameter shadows the field, and it is the parameter that reaches the
    * TableStateListener. Each waiting type gets its own waiting and running filter views and one
    * seats panel: play uses the fifth, Texas the first, Omaha the second, seven-card the third and
    * five-card the fourth.
    */
   final SngFilterPanel createSngController(GameType waitingType, GameType runningType, LobbyController lobbyController, TournamentStarter tournamentStarter, TournamentListener tournamentListener) {
      SngCompositePanel compositePanel = null;
      switch(waitingType) {
      case SNG_WAITING_PLAY:
         compositePanel = new SngCompositePanel(this.tableRegistry, this.sngFilterViewFactory.createPlayWaitingFilterView(), this.sngFilterViewFactory.createPlayRunningFilterView(), this.sngFilterViewFactory.createFifthSeatsPanel(), this.componentFactory, this.clientSettings, this.avatarSource);
         break;
      case SNG_WAITING_REAL_TEXAS:
         compositePanel = new SngCompositePanel(this.tableRegistry, this.sngFilterViewFactory.createTexasWaitingFilterView(), this.sngFilterViewFactory.createTexasRunningFilterView(), this.sngFilterViewFactory.createFirstSeatsPanel(), this.componentFactory, this.clientSettings, this.avatarSource);
         break;
      case SNG_WAITING_REAL_OMAHA:
         compositePanel = new SngCompositePanel(this.tableRegistry, this.sngFilterViewFactory.createOmahaWaitingFilterView(), this.sngFilterViewFactory.createOmahaRunningFilterView(), this.sngFilterViewFactory.createSecondSeatsPanel(), this.componentFactory, this.clientSettings, this.avatarSource);
         break;
      case SNG_WAITING_REAL_5CD:
         compositePanel = new SngCompositePanel(this.tableRegistry, this.sngFilterViewFactory.createFiveCardWaitingFilterView(), this.sngFilterViewFactory.createFiveCardRunningFilterView(), this.sngFilterViewFactory.createFourthSeatsPanel(), this.componentFactory, this.clientSettings, this.avatarSource);
         break;
      case SNG_WAITING_REAL_7CS:
         compositePanel = new SngCompositePanel(this.tableRegistry, this.sngFilterViewFactory.createSevenCardWaitingFilterView(), this.sngFilterViewFactory.createSevenCardRunningFilterView(), this.sngFilterViewFactory.createThirdSeatsPanel(), this.componentFactory, this.clientSettings, this.avatarSource);
         break;
      default:
         // Any other type, including every running type and all cash types, reaches this failure;
         // only the five waiting types above build a panel.
         Preconditions.fail("Should never reach this default clause");
      }

      // State is keyed by the waiting type, while the running type is passed to the panel
      // separately (the panel takes the running type first).
      LobbyState lobbyState = new LobbyState(waitingType, this.gameComponent.getSessionManager(), this.lobbyManager.getTableManager(), this.lobbyManager.getLobbySelection(), this.tableRegistry.getPlayerInfo(), this.tableRegistry.getTalmeTorRepository());
      // The listener ties the composite panel to the lobby controller, the starter and the
      // tournament listener.
      TableStateListener stateListener = new TableStateListener(compositePanel, this.componentFactory.getContext(), lobbyController, tournamentStarter, tournamentListener, this.executionBlocker);
      // The decorator reads its waiting list control from lobbyView and its game rules from the
      // GameComponent.
      WaitingListDecorator waitingListDecorator = new WaitingListDecorator(this.lobbyView, this.lobbyView.getWaitingListControl(), this.gameComponent.getGameRulesProvider());
      return new SngFilterPanel(this.lobbyView, compositePanel, runningType, waitingType, this.avatarSource, this.lobbyManager, this.componentFactory.getContext(), lobbyState, stateListener, waitingListDecorator);
   }

   /**
    * Builds the SCHEDULED_REAL controller with the same LobbyController constructor as
    * createGameController, but with a ScheduledTournamentPanel and a FilterRegistry of its own.
    */
   public lobby.view.LobbyController createScheduledController(TableUpdateListener updateListener) {
      LobbyState lobbyState = new LobbyState(GameType.SCHEDULED_REAL, this.gameComponent.getSessionManager(), this.lobbyManager.getTableManager(), this.lobbyManager.getLobbySelection(), this.tableRegistry.getPlayerInfo(), this.tableRegistry.getTalmeTorRepository());
      FilterRegistry filterRegistry = new FilterRegistry(this.componentFactory.getContext());
      ScheduledTournamentPanel tournamentPanel = new ScheduledTournamentPanel(this.tableRegistry, this.componentFactory, this.clientSettings, filterRegistry, this.persistableStore, this.avatarSource);
      return new lobby.view.LobbyController(this.lobbyView, tournamentPanel, GameType.SCHEDULED_REAL, this.avatarSource, this.componentFactory.getContext(), lobbyState, updateListener, this.lobbyView, this.lobbyManager);
   }

   /**
    * Assembles the detail pane for the cash games table preview. The urlHandler parameter shadows
    * the field and only reaches the button decorators. The returned DetailController is wired both
    * ways: the selection controller dispatches to it and the info panel reports to it.
    */
   DetailController createLobbyController(UrlHandler urlHandler) {
      GameSelectionHandler selectionHandler = new GameSelectionHandler(this.tableRegistry, this.windowManager, this.lobbyView);
      TableLayout cashGamesPane = this.avatarSource.screens.lobby.cashGamesPane;
      SoldaTec soldaTec = cashGamesPane.tablePreviewPane.tablePreview;
      TagSet tags = this.avatarSource.uiLayout.playerCategories;
      GameRules tableManager = this.lobbyManager.getTableManager();
      LobbySelection tournamentManager = this.lobbyManager.getLobbySelection();
      MessageFormatter formatter = this.componentFactory.getContext();
      PlayerInfo playerInfo = this.tableRegistry.getPlayerInfo();
      TalmeTorRepository starPlayers = this.tableRegistry.getTalmeTorRepository();
      LoginManager sessionManager = this.gameComponent.getSessionManager();
      // One registry is shared by the visibility, player-added, button and card icon decorators,
      // so all four register into the same place.
      DefaultDisposableRegistry disposables = new DefaultDisposableRegistry();
      InfoPanel infoPanel = new InfoPanel(this.componentFactory, cashGamesPane);
      // The data model reads from the lobby selection, table manager and player info, and is then
      // registered as a listener on the table manager.
      TournamentDataModel dataModel = new TournamentDataModel(tournamentManager, tableManager, playerInfo);
      tableManager.addListener(dataModel);
      RowFactory providerFactory = new RowFactory(tableManager, tournamentManager);
      SeatTarget seatView = new SeatView(this.componentFactory, soldaTec);
      // Game type changes in the model drive the seat view through a StateUpdater.
      dataModel.addGameTypeListener(new StateUpdater(dataModel, seatView));
      LabelDecoratorFactory labelDecorators = new LabelDecoratorFactory(this.componentFactory);
      TextLabelFactory textLabels = new TextLabelFactory(this.componentFactory);
      PlayerNotesLabelFactory notesLabels = new PlayerNotesLabelFactory(this.componentFactory);
      LabelVisibilityFactory visibilityLabels = new LabelVisibilityFactory(this.componentFactory, playerInfo, disposables);
      PlayerAddedLabelFactory addedLabels = new PlayerAddedLabelFactory(this.componentFactory, starPlayers, disposables);
      // The visibility and player-added labels form one varargs group, which the composite
      // combines with the plain label decorators.
      VarargsDecoratorFactory labelGroup = new VarargsDecoratorFactory(visibilityLabels, addedLabels);
      CompositeDecoratorFactory compositeDecorators = new CompositeDecoratorFactory(labelDecorators, labelGroup);
      ButtonDecoratorFactory buttonDecorators = new ButtonDecoratorFactory(this.componentFactory, this.notesConfig, disposables, urlHandler);
      CardIconDecoratorFactory cardIconDecorators = new CardIconDecoratorFactory(this.componentFactory, this.notesConfig, tags, disposables);
      BackgroundShadeFactory backgroundShades = new BackgroundShadeFactory(this.componentFactory);
      // Decorators are added in this order: composite labels, text labels, notes labels, buttons,
      // card icons, background shades; RowFactory supplies per-seat state to the built view.
      PlayersView playersView = (new TableViewBuilder(this.componentFactory, soldaTec, providerFactory, dataModel)).createLayout().addDecorator(compositeDecorators).addDecorator(textLabels).addDecorator(notesLabels).addDecorator(buttonDecorators).addDecorator(cardIconDecorators).addDecorator(backgroundShades).build();
      // The seating view and its presenter exist only when random seating is off; then the seating
      // view is added to the info panel ahead of the seat and players views.
      if (!this.clientSettings.getRandomSeatingEnabled()) {
         SeatingView seatingView = new SeatingView(this.componentFactory, soldaTec);
         dataModel.addTableListener(new SeatingPresenter(dataModel, seatingView, this.cashGamesApi, this.executionBlocker));
         infoPanel.add(seatingView);
      }

      infoPanel.add(seatView.getContainer());
      infoPanel.add(playersView.getContainer());
      // Row changes in the model refresh the players view.
      dataModel.addRowListener(new PlayersUpdater(dataModel, playersView));
      SelectionController selectionController = new SelectionController(sessionManager, formatter, tableManager, tournamentManager);
      DetailController detailController = new DetailController(infoPanel, selectionController, this.componentFactory, selectionHandler);
      // The selection controller dispatches to the detail controller before the panel gets it as
      // its button listener.
      selectionController.dispatch(detailController);
      infoPanel.addListener(detailController);
      return detailController;
   }

   /**
    * Tournament details layer: the details panel's container gets the details view, the full lobby
    * tabs and the simple lobby tabs, in that order, while the PanelLayer holds the details panel
    * itself. The event forwarder becomes the update listener of the tournament row model.
    */
   PanelLayer createTournamentLobby(LobbyController lobbyController, GameEventForwarder eventForwarder) {
      TournamentPanelFactory panelFactory = new TournamentPanelFactory(this.gameComponent.getReportManager(), this.componentFactory, this.gameComponent.getOffsetClock(), this.urlHandler, this.tableState, this.lobbyManager);
      // Both info factories read from the GameComponent's report manager and are handed to the row
      // model as its addon and rebuy providers.
      AddonInfoFactory addonInfoFactory = new AddonInfoFactory(this.gameComponent.getReportManager());
      RebuyInfoFactory rebuyInfoFactory = new RebuyInfoFactory(this.gameComponent.getReportManager());
      TournamentDetailsPanel detailsPanel = new TournamentDetailsPanel(this.componentFactory);
      detailsPanel.showTournament(this.avatarSource);
      PanelLayer layer = new PanelLayer(this.componentFactory.getContext());
      layer.setLayer(detailsPanel);
      TabbedView lobbyTabs = panelFactory.createLobby(this.avatarSource, this.tableRegistry, this.lobbyView, this.gameComponent.getSessionManager(), this.notesConfig);
      TabbedView simpleLobbyTabs = panelFactory.createSimpleLobby(this.avatarSource, this.gameComponent.getSessionManager());
      TourDetailsView detailsView = this.createTourDetailsView(lobbyController, addonInfoFactory, rebuyInfoFactory, eventForwarder);
      detailsPanel.getContainer().add(detailsView);
      detailsPanel.getContainer().add(lobbyTabs.getContainer());
      detailsPanel.getContainer().add(simpleLobbyTabs.getContainer());
      return layer;
   }

   /**
    * Builds the row model, actions and presenter for one details view; the row model starts with
    * GameStrategy.NONE as its tournament.
    */
   private TourDetailsView createTourDetailsView(LobbyController lobbyController, AddonInfoProvider addonInfoProvider, RebuyInfoProvider rebuyInfoProvider, TableUpdateListener updateListener) {
      TournamentActionsImpl actions = new TournamentActionsImpl(this.executionBlocker, this.tableRegistry.getPlayerInfo(), lobbyController, this.componentFactory.getContext(), this.messenger);
      TournamentRowModel rowModel = new TournamentRowModel(this.gameComponent.getOffsetClock(), this.tournamentStarter, addonInfoProvider, rebuyInfoProvider, updateListener, this.lobbyManager.getTableManager().getRegistrationManager());
      // The presenter gets a new TimerScheduler of its own and the same offset clock the row model
      // uses.
      TournamentPresenter presenter = TournamentPresenter.createForTournamentView(this.tableRegistry, new TimerScheduler(), this.componentFactory, this.gameComponent.getOffsetClock(), rowModel, actions, this.avatarSource);
      new TournamentSelectionHandler(this.lobbyManager, presenter);
      return presenter.getView();
   }

   /**
    * Delegates to the static builder with this factory's component factory, avatar source and
    * lobby manager.
    */
   public TableScreen createLobbyView(LobbyId lobbyId) {
      return buildLobbyView(lobbyId, this.componentFactory, this.avatarSource, this.lobbyManager);
   }

   /**
    * Static, so a TableScreen can be built from these three dependencies without a factory
    * instance; the header panel is made from the same component factory and avatar source.
    */
   public static TableScreen buildLobbyView(LobbyId lobbyId, ComponentFactory componentFactory, AvatarSource avatarSource, LobbyManager lobbyManager) {
      HeaderPanel headerPanel = new HeaderPanel(componentFactory, avatarSource);
      return new TableScreen(lobbyManager, lobbyId, headerPanel, componentFactory.getContext());
   }
}
