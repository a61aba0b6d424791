/*
 * Keeps the state shared by a table context: stakes, blind overrides, betting and game type,
 * currency, the joined Table objects keyed by table id and the Player objects keyed by player id.
 * Subclasses supply the blind and ante amounts, the default currency factory and player creation.
 * addTable builds each Table through newTable, then wires a busted-hand controller, a card swap
 * machine and a pot logger to it before registering it, and a duplicate id is refused. The
 * effective blind getters choose between the subclass amounts and the overrides by betting type.
 * reset clears players and overrides but keeps tables and stakes.
 */
package app.table;

import app.bugreport.ReportManager;
import app.busted.BustedHandController;
import app.busted.CardSwapMachine;
import app.solneno.SolneNoLogger;
import app.solneno.HistoryListener;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.reserve.ReserveMoneyOptions;
import app.session5.SessionSupervisorInfo;
import clock.Clock;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import util.Checks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for table state: stakes, joined tables and players.
 */
public abstract class AbstractTable {

   /**
    * Betting and game types start as null objects, so the effective blind getters can call
    * isLimit before any setter runs.
    */
   public AbstractTable(ReportManager logger, boolean isTournamentTable, Clock timeSource) {

      // Table id to Table; addTable fills it, while findTable, getTable, getTables and removeTable
      // read or trim it.
      joinedTables = new HashMap();

      this.logger = logger;
      this.tournament = isTournamentTable;
      this.timeSource = timeSource;
      this.bettingType = BettingType.NULL_BETTING_TYPE;
      this.gameType = GameType.NULL;
   }
   
   public abstract boolean isActive();

   public abstract Credits getAnteAmount();

   public abstract Credits getSmallBlindAmount();

   public abstract CreditsFactory getDefaultCurrencyFactory();

   public Credits getEffectiveSmallBlind() {
      Credits result;
      // Overrides count only while isLimit is true and an override is set; otherwise the subclass
      // amount wins. Example: a limit table with small blind 1 and override 2 returns 2, and after
      // the override is cleared it returns 1.
      if (bettingType.isLimit() && smallBlindOverride != null) result = smallBlindOverride;
      else result = getSmallBlindAmount();
      return result;
   }

   /**
    * Falls back to getBigBlindAmount, not getAnteAmount.
    */
   public Credits getEffectiveBigBlind() {
      Credits result;
      // Same rule as the small blind: the override is used only while isLimit is true and it is
      // not null.
      if (bettingType.isLimit() && bigBlindOverride!=null) result = bigBlindOverride;
      else result = getBigBlindAmount();
      return result;
   }

   public abstract Credits getBigBlindAmount();

   public abstract Player createPlayer(long playerId, String playerName);

   public void setBigBlindOverride(Credits bigBlind) {
      this.bigBlindOverride = bigBlind;
   }

   public void setSmallBlindOverride(Credits smallBlind) {
      this.smallBlindOverride = smallBlind;
   }

   private void registerTable(Table table) {

      // The lookup comes before the put so that a second table with the same id throws instead of
      // quietly replacing the first.
      final Table result = (Table)joinedTables.get(table.getId());

      if (result != null) {
         throw new IllegalArgumentException(
                 "The table with game container id: " + table.getId() +
                 " has already been added to the joined tables.");
      }

      joinedTables.put(table.getId(), table);
   }

   public void setCurrencyFactory(CreditsFactory currencyFactory) {
      this.currencyFactory = currencyFactory;
   }

   public CreditsFactory getCurrencyFactory() {
      return currencyFactory;
   }

   public void clearCurrencyFactory() {
      currencyFactory = null;
   }

   public Table findTable(SessionId invokeId) {
      // Uses the session id's numeric form as the key, so it finds a table registered under that
      // same number.
      return (Table) joinedTables.get(invokeId.getNumericId());
   }

   public void removeTable(long containerId) {
      joinedTables.remove(Long.valueOf(containerId));
   }

   public Table addTable(long containerId) {
      // newTable is the hook subclasses override. The listeners below are attached before
      // registration, so on a duplicate id the throw comes after they are wired, and the table
      // already registered stays in place.
      final Table theTable = newTable(containerId);
      final BustedHandController l1 = new BustedHandController(theTable);
      theTable.addTableListener(l1);
      CardSwapMachine l2 = new CardSwapMachine(theTable);
      theTable.addGameListener(l2);
      // The returned logger is not kept here; the table holds it as an observer.
      attachPotListener(theTable);
      registerTable(theTable);
      return theTable;
   }

   protected SolneNoLogger attachPotListener(Table theTable) {
      // Reads potFactory as it is at this moment, so setPotFactory must run before addTable for a
      // table's logger to get a history listener; until then the logger receives null.
      final SolneNoLogger result = new SolneNoLogger(theTable, potFactory, tournament);
      theTable.addObserver(result);
      return result;
   }

   protected Table newTable(long containerId) {

      return new Table(containerId, this, logger);
   }

   public Table getTable(long gameContainerId) {

      return (Table) joinedTables.get(gameContainerId);
   }

   public List getTables() {

      // Returns a new list, so callers can iterate it while tables are added or removed.
      final List tableList = new ArrayList();
      tableList.addAll(joinedTables.values());
      return tableList;
   }

   public void clearPlayers() {

      players.clear();
   }

   public void addPlayer(Player player) {

      final long playerId = player.getId();
      // A second player with the same id fails the check instead of replacing the existing Player;
      // call removePlayer first to swap one in.
      Checks
            .checkArgument(getPlayer(playerId)==null,
            "Should not add the same player id ("+playerId+") to a game twice.");
      players.put(playerId, player);
   }

   public void removePlayer(long playerId) {

      players.remove(Long.valueOf(playerId));
   }

   public Player getPlayer(long playerId) {

      return (Player) players.get(playerId);
   }

   public List getPlayers() {

      // A snapshot copy of the players, like getTables.
      return new ArrayList(players.values());
   }

   public MonetaryType getCurrency() {
      return currency;
   }

   public MonetaryType getMonetaryType() {
      return getCurrency();
   }

   public void setMonetaryType(MonetaryType monetaryType) {
      setCurrency(monetaryType);
   }

   /**
    * The stakes the server sets: the small bet, the blinds and the ante.
    */
   public void setStakes(Credits smallBet, Credits smallBlind, Credits bigBlind, Credits ante) {
      // In this class these fields are read only by getSmallBet, getSmallBlind, getBigBlind and
      // getAnte.
      this.smallBet = smallBet;
      this.smallBlind = smallBlind;
      this.bigBlind = bigBlind;
      this.ante = ante;
   }

   public Credits getSmallBet() {
      return smallBet;
   }

   public Credits getSmallBlind() {
      return smallBlind;
   }

   public Credits getBigBlind() {
      return bigBlind;
   }

   public Credits getAnte() {
      return ante;
   }

   /**
    * Drops the players and blind overrides, before a full game state is applied anew.
    */
   public void reset() {
      // Tables, stakes, types, currency and rules stay as they are.
      clearPlayers();
      bigBlindOverride = null;
      smallBlindOverride = null;
   }

   /**
    * Base tables are no tournament; Tournament says otherwise.
    */
   public boolean isTournament() {
      return false;
   }

   /**
    * Whether the table view turns to the default seat while no seat is preferred: at tournament
    * tables, whose seats the server assigns.
    */
   public boolean isDefaultSeatEnabled() {
      return isTournament();
   }

   /**
    * The factory of the amounts played at the tables.
    */
   public CreditsFactory getCreditsFactory() {
      return getDefaultCurrencyFactory();
   }

   public void setCurrency(MonetaryType currency) {
      this.currency = currency;
   }

   public GameType getGameType() {
      return gameType;
   }

   public void setGameType(GameType gameType) {
      this.gameType = gameType;
   }

   public BettingType getBettingType() {
      return bettingType;
   }

   public void setBettingType(BettingType bettingType) {
      this.bettingType = bettingType;
   }

   public boolean hasAnte() {
      // A null or non-positive ante counts as no ante. Example: an ante of 0 gives false, and an
      // ante of 5 gives true.
      return ((getAnteAmount()!=null) && (getAnteAmount().getAmount()>0));
   }

   /**
    * Base tables report no reserve money options.
    */
   public ReserveMoneyOptions getReserveMoneyOptions() {
      return ReserveMoneyOptions.EMPTY;
   }

   public void setRules(SessionSupervisorInfo rules) {
      this.rules = rules;
   }

   public SessionSupervisorInfo getRules() {
      return rules;
   }

   public void setPotFactory(HistoryListener potFactory) {
      this.potFactory = potFactory;
   }

   protected ReportManager logger;
   private MonetaryType currency;
   private GameType gameType;
   private BettingType bettingType;
   private CreditsFactory currencyFactory;
   private Credits bigBlindOverride;
   private Credits smallBlindOverride;
   /**
    * The stakes start at zero rather than null, so their getters return a value even before
    * setStakes runs.
    */
   private Credits smallBet = Credits.ZERO;
   private Credits smallBlind = Credits.ZERO;
   private Credits bigBlind = Credits.ZERO;
   private Credits ante = Credits.ZERO;
   /**
    * Player id to Player; addPlayer keeps the ids unique.
    */
   protected Map players = new HashMap();
   protected Map joinedTables;
   private HistoryListener potFactory;
   private boolean tournament;
   /**
    * Defaults to EMPTY, so getRules returns a value before any setRules call.
    */
   private SessionSupervisorInfo rules = SessionSupervisorInfo.EMPTY;
   /**
    * Held for subclasses; this class never reads it.
    */
   final protected Clock timeSource;
}
