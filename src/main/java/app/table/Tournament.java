/*
 * Holds the client's model of one tournament on top of the shared table model: setters store what
 * the server last sent (money, levels, breaks, times, status, rebuy and add-on state), and getters
 * derive what views ask, such as whether a rebuy is open, intervals measured from the clock, the
 * blinds for a level, and the client's own table session and rank. Every table made through
 * newTable reports its game calls back to this tournament. No setter fires anything, so a change
 * reaches the registered TournamentEventListeners only when fireEvent, one of the notify methods
 * or checkAutoActions is called afterwards.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.job.BettingType;
import app.job.SessionId;
import app.levelup.LevelUpConfig;
import app.lobby4.TournamentKind;
import app.rounding.BreakRule;
import app.session5.SessionSupervisorInfo;
import clock.Clock;
import clock.Instant;
import clock.TimeInterval;
import clock2.Countdown;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tournament the client knows of: its static info and dynamic state as the server last sent
 * them, its ranked players and the tables joined. Listeners hear of each change as a
 * TournamentEvent.
 */
public class Tournament extends AbstractTable {

   private final SessionId sessionId;
   private final TournamentKind kind;
   private final TableRegistry registry;
   /**
    * Copy-on-write, so a listener may add or remove listeners while fireEvent iterates; that
    * iteration still sees the list as it was when it began.
    */
   private final List listeners = new CopyOnWriteArrayList();
   private final RebuyInfo rebuyInfo;
   private final AddonInfo addonInfo;

   private GameRules tableListener;
   /**
    * Money amounts use play money until setCreditsBuilder replaces this factory; chip amounts
    * always come from a separate tournament-chips factory.
    */
   private CreditsFactory creditsBuilder = new CreditsFactory(MonetaryType.PLAY_MONEY);
   private String tournamentReference;
   private String name;
   private String about;
   private int maxEntrants;
   /**
    * The money fields start at Credits.ZERO rather than null, so their getters return a value
    * before the server has sent any.
    */
   private Credits buyIn = Credits.ZERO;
   private Credits fee = Credits.ZERO;
   private Credits startingStack = Credits.ZERO;
   private Credits addedCash = Credits.ZERO;
   private Credits guaranteedCash = Credits.ZERO;
   private Credits prizePool = Credits.ZERO;
   private Credits averageStack = Credits.ZERO;
   private boolean passwordProtected;
   private boolean payoutImmediately;
   private WaitingListId waitingListId;
   /**
    * Cash by default; isTicketMode turns true only once PaymentMethod.TICKET is set.
    */
   private PaymentMethod paymentMethod = PaymentMethod.CASH;
   private int ticketType;
   private LevelUpConfig levelStructure;
   private BreakRule breakRule;
   private Instant scheduledStartTime;
   private Instant registrationOpenTime;
   private Instant registrationCloseTime;
   private Instant startTime;
   private Instant finishedTime;
   private Instant nextLevelTime;
   private Instant levelEnd;
   private Instant nextBreakTime;
   private Instant breakEnd;
   private Instant finalTable;
   private Countdown breakTimer;
   private long breakLength;
   /**
    * Both start at -1 and keep that value until the server's values are set.
    */
   private long levelTimeLeft = -1;
   private long millisSinceStart = -1;
   private Long rebuyAnswerTime;
   /**
    * Levels count from 1; hasNextLevel compares this number against the level structure's item
    * count.
    */
   private int currentLevel = 1;
   private int paidPlaces;
   private int prizeCount;
   private int rebuyCount;
   private int myTableNumber;
   /**
    * Any negative value, including this initial -1, makes getMyTableSessionId return null.
    */
   private long myGameContainerId = -1;
   /**
    * Empty rather than null until setEliminations stores the server's array.
    */
   private int[] eliminations = new int[0];
   private List prizes = new ArrayList();
   /**
    * UNAVAILABLE until the first setStatus, so isRunning and isFinished have a status to ask from
    * the start.
    */
   private TournamentStatus status = TournamentStatus.UNAVAILABLE;
   private boolean started;
   private boolean registered;
   private boolean registrationOpen;
   private boolean registrationAllowed;
   private boolean handByHand;
   private boolean onBreak;
   private boolean breakComingUp;
   /**
    * Prizes count as up to date and rebuys as allowed until the server's values say otherwise.
    */
   private boolean prizesUpToDate = true;
   private boolean rebuyAllowed = true;
   private boolean rebuyPending;
   private boolean addonWaiting;
   private boolean addonInProgress;
   private boolean seatingActive;

   public Tournament( SessionId sessionId, TournamentKind kind, TableRegistry registry, ReportManager logger,
                      boolean isTournamentTable, Clock clock ) {
      super( logger, isTournamentTable, clock );
      this.sessionId = sessionId;
      this.kind = kind;
      this.registry = registry;
      // The rebuy and add-on info objects are final and made once here; they can only be updated
      // through the objects getRebuyInfo and getAddonInfo return, never replaced.
      this.rebuyInfo = new RebuyInfo( logger );
      this.addonInfo = new AddonInfo( logger );
      // The break timer begins as a zero countdown that is not started, so getBreakTimer returns a
      // timer even before any break is known.
      this.breakTimer = new Countdown( clock, 0 );
   }

   //// AbstractTable

   /**
    * A tournament variant is always active.
    */
   @Override
   public boolean isActive() {
      return true;
   }

   /**
    * At the tables these slots hold the stakes, as a cash table's do: the ante, the small blind
    * and the big blind the last game state or level rise set.
    */
   @Override
   public Credits getAnteAmount() {
      return getAnte();
   }

   @Override
   public Credits getSmallBlindAmount() {
      return getSmallBlind();
   }

   @Override
   public Credits getBigBlindAmount() {
      return getBigBlind();
   }

   /**
    * Stacks at the tables count in tournament chips.
    */
   @Override
   public CreditsFactory getDefaultCurrencyFactory() {
      // Returns a fresh tournament-chips factory on each call, independent of the money factory
      // that setCreditsBuilder sets.
      return getTournamentCreditsBuilder();
   }

   @Override
   public boolean isTournament() {
      return true;
   }

   @Override
   public Player createPlayer( long id, String nickname ) {
      // Every player this tournament creates is a RankedParticipant, which the casts in getPlayer,
      // findLeader and countActivePlayers rely on.
      return new RankedParticipant( id, nickname, logger );
   }

   /**
    * A table of this tournament hears its events (breaks, add-on, rebuys, finish) as game calls.
    */
   @Override
   protected Table newTable( long containerId ) {
      // The superclass builds the table; this tournament then registers as its game listener
      // before the table is returned.
      Table table = super.newTable( containerId );
      table.addGameListener( this );
      return table;
   }

   //// Listeners and events

   public void addListener( TournamentEventListener listener ) {
      listeners.add( listener );
   }

   public void removeListener( TournamentEventListener listener ) {
      listeners.remove( listener );
   }

   public void addTournamentListener( TournamentEventListener listener ) {
      addListener( listener );
   }

   public void removeTournamentListener( TournamentEventListener listener ) {
      removeListener( listener );
   }

   public void setTableListener( GameRules tableListener ) {
      this.tableListener = tableListener;
   }

   public void fireEvent( TournamentEventType type, Object... args ) {
      // One event carries this tournament as its source and the extra arguments as its payload;
      // each listener is called in turn on the caller's thread, and an exception from one stops
      // the rest from hearing it.
      TournamentEvent event = new TournamentEvent( type, this, args );
      for( Iterator i = listeners.iterator(); i.hasNext(); ) {
         ( (TournamentEventListener) i.next() ).onTournamentEvent( event );
      }
   }

   public void notifyGeneralChange() {
      fireEvent( TournamentEventType.GENERAL_CHANGE );
   }

   /**
    * Fires the same GENERAL_CHANGE type as notifyGeneralChange, so listeners cannot tell the two
    * calls apart.
    */
   public void notifyStateChanged() {
      fireEvent( TournamentEventType.GENERAL_CHANGE );
   }

   /**
    * Announces a player change as TABLE_PLAYERS; updateSeats does not call this itself.
    */
   public void notifyPlayersChanged() {
      fireEvent( TournamentEventType.TABLE_PLAYERS );
   }

   //// Identity

   public SessionId getSessionId() {
      return sessionId;
   }

   public TournamentKind getKind() {
      return kind;
   }

   /**
    * True for a sit-and-go.
    */
   public boolean isSitAndGo() {
      return kind == TournamentKind.SIT_AND_GO;
   }

   /**
    * True for a scheduled tournament.
    */
   public boolean isScheduled() {
      return kind == TournamentKind.SCHEDULED;
   }

   public void setTournamentId( String reference ) {
      // Stores the reference that both getTournamentReference and getName return.
      this.tournamentReference = reference;
   }

   public String getTournamentReference() {
      return tournamentReference;
   }

   /**
    * The tournament's reference, which identifies it to the lobby.
    */
   public String getName() {
      return tournamentReference;
   }

   public void setName( String name ) {
      this.name = name;
   }

   /**
    * The tournament's display name.
    */
   public String getLabel() {
      return name;
   }

   public String getAbout() {
      return about;
   }

   public void setAbout( String about ) {
      this.about = about;
   }

   public void setWaitingListId( WaitingListId waitingListId ) {
      this.waitingListId = waitingListId;
   }

   public WaitingListId getWaitingListId() {
      return waitingListId;
   }

   public SessionSupervisorInfo getSupervisorInfo() {
      return getRules();
   }

   //// Money

   public void setCreditsBuilder( CreditsFactory creditsBuilder ) {
      this.creditsBuilder = creditsBuilder;
      // The same factory also goes to the superclass's setCurrencyFactory, so the two stay in
      // step.
      setCurrencyFactory( creditsBuilder );
   }

   /**
    * Money amounts: buy-in, fee, prize pool.
    */
   public CreditsFactory getCreditsBuilder() {
      return creditsBuilder;
   }

   /**
    * Chip amounts: stacks at the tables.
    */
   public CreditsFactory getTournamentCreditsBuilder() {
      // A new factory on each call; it never depends on setCreditsBuilder, so chip amounts stay in
      // tournament chips whatever the money type is.
      return new CreditsFactory( MonetaryType.TOURNAMENT_CHIPS );
   }

   public void setBuyIn( Credits buyIn ) {
      this.buyIn = buyIn;
   }

   public Credits getBuyIn() {
      return buyIn;
   }

   public Credits getBuyInCredits() {
      return buyIn;
   }

   /**
    * A rebuy's credits are the buy-in amount; its fee comes separately from the rebuy info.
    */
   public Credits getRebuyCredits() {
      return buyIn;
   }

   public void setFee( Credits fee ) {
      this.fee = fee;
   }

   public Credits getFeeAmount() {
      return fee;
   }

   /**
    * The rebuy and add-on fees come from their info objects, not from the fee field that setFee
    * stores.
    */
   public Credits getRebuyFee() {
      return rebuyInfo.getFee();
   }

   public Credits getAddonFee() {
      return addonInfo.getCost();
   }

   public void setStartingStack( Credits startingStack ) {
      this.startingStack = startingStack;
   }

   public Credits getStartingStack() {
      return startingStack;
   }

   public void setAddedCash( Credits addedCash ) {
      this.addedCash = addedCash;
   }

   public void setGuaranteedCash( Credits guaranteedCash ) {
      this.guaranteedCash = guaranteedCash;
   }

   public void setPrizePool( Credits prizePool ) {
      this.prizePool = prizePool;
   }

   public Credits getPrizePool() {
      return prizePool;
   }

   public Credits getGuaranteedCash() {
      return guaranteedCash;
   }

   public void setAverageStack( Credits averageStack ) {
      this.averageStack = averageStack;
   }

   public void setPasswordProtected( boolean passwordProtected ) {
      this.passwordProtected = passwordProtected;
   }

   public void setPayoutImmediately( boolean payoutImmediately ) {
      this.payoutImmediately = payoutImmediately;
   }

   public void setPaymentMethod( PaymentMethod paymentMethod ) {
      this.paymentMethod = paymentMethod;
   }

   public boolean isTicketMode() {
      return paymentMethod == PaymentMethod.TICKET;
   }

   public void setTicketType( int ticketType ) {
      this.ticketType = ticketType;
   }

   public int getTicketType() {
      return ticketType;
   }

   public void setMaxEntrants( int maxEntrants ) {
      this.maxEntrants = maxEntrants;
   }

   public int getMaxEntrants() {
      return maxEntrants;
   }

   public void setPaidPlaces( int paidPlaces ) {
      this.paidPlaces = paidPlaces;
   }

   public void setPrizeCount( int prizeCount ) {
      this.prizeCount = prizeCount;
   }

   public void setPrizesUpToDate( boolean prizesUpToDate ) {
      this.prizesUpToDate = prizesUpToDate;
   }

   /**
    * The prize list, one entry a paid place.
    */
   public void setPrizes( List prizes ) {
      // Stores the given list itself, so later changes the caller makes to it show through
      // getPrizes.
      this.prizes = prizes;
   }

   public List getPrizes() {
      return prizes;
   }

   //// Rebuy and add-on

   public RebuyInfo getRebuyInfo() {
      return rebuyInfo;
   }

   public AddonInfo getAddonInfo() {
      return addonInfo;
   }

   public AddonInfo getAddonTimer() {
      return addonInfo;
   }

   /**
    * The number of rebuys this client has made.
    */
   public int getRebuyCount() {
      return rebuyCount;
   }

   public void setRebuyCount( int rebuyCount ) {
      this.rebuyCount = rebuyCount;
   }

   public void setRebuyAllowed( boolean rebuyAllowed ) {
      this.rebuyAllowed = rebuyAllowed;
   }

   /**
    * A rebuy is open at this table while the period runs, rebuys are left and none is waiting
    * for an answer.
    */
   public boolean canRebuy( Table table ) {
      // Rebuys are left when they are unlimited or fewer have been made than allowed: with 2
      // allowed, a rebuyCount of 1 leaves one and a rebuyCount of 2 leaves none.
      boolean left = rebuyInfo.isUnlimited() || rebuyCount < rebuyInfo.getCount();
      // All five conditions must hold; isMyTable limits rebuys to the client's own table, and a
      // pending rebuy blocks another until setRebuyPending(false).
      return rebuyAllowed && isMyTable( table ) && rebuyInfo.isPeriodActive() && left && !rebuyPending;
   }

   public void setRebuyPending( boolean rebuyPending ) {
      this.rebuyPending = rebuyPending;
   }

   public boolean isRebuyWaiting() {
      return rebuyPending;
   }

   public void setRebuyAnswerTime( Long rebuyAnswerTime ) {
      this.rebuyAnswerTime = rebuyAnswerTime;
   }

   public Long getRebuyAnswerTime() {
      return rebuyAnswerTime;
   }

   public void setAddonWaiting( boolean addonWaiting ) {
      this.addonWaiting = addonWaiting;
   }

   public boolean isAddonWaiting() {
      return addonWaiting;
   }

   public void setAddonInProgress( boolean addonInProgress ) {
      this.addonInProgress = addonInProgress;
      // Ending the add-on also clears the waiting flag; starting it leaves that flag as it was.
      if( !addonInProgress ) {
         addonWaiting = false;
      }
   }

   //// Levels and breaks

   public void setLevelUpConfig( LevelUpConfig levelStructure ) {
      this.levelStructure = levelStructure;
   }

   public LevelUpConfig getLevelStructure() {
      return levelStructure;
   }

   public void setCurrentLevel( int currentLevel ) {
      this.currentLevel = currentLevel;
   }

   public int getLevelNumber() {
      return currentLevel;
   }

   public void advanceLevel() {
      // Steps the level by one without checking the structure; hasNextLevel tells whether another
      // level exists.
      currentLevel++;
   }

   public boolean hasNextLevel() {
      // With no structure there is never a next level; with 10 items, level 9 has a next level and
      // level 10 does not, since levels count from 1.
      return levelStructure != null && currentLevel < levelStructure.getItems().size();
   }

   public void setLevelTimeLeft( long levelTimeLeft ) {
      this.levelTimeLeft = levelTimeLeft;
   }

   public void setNextLevelTime( Instant nextLevelTime ) {
      this.nextLevelTime = nextLevelTime;
   }

   public void setLevelEnd( Instant levelEnd ) {
      this.levelEnd = levelEnd;
   }

   public void setBreakRule( BreakRule breakRule ) {
      this.breakRule = breakRule;
   }

   public BreakRule getBreakSchedule() {
      return breakRule;
   }

   public boolean hasBreakSchedule() {
      return breakRule != null;
   }

   public void setNextBreakTime( Instant nextBreakTime ) {
      this.nextBreakTime = nextBreakTime;
   }

   public void setNextBreak( Instant nextBreakTime ) {
      setNextBreakTime( nextBreakTime );
   }

   /**
    * The time of the next break, or -1 when none is known.
    */
   public long getBreakStart() {
      return nextBreakTime == null ? -1 : nextBreakTime.getMillis();
   }

   public void setBreakEndTime( Instant breakEnd ) {
      this.breakEnd = breakEnd;
   }

   public void setBreakEnd( Instant breakEnd ) {
      setBreakEndTime( breakEnd );
   }

   public void setBreakEnd( Long breakEnd ) {
      // A null Long clears the break end; any other value becomes a new Instant built from that
      // number.
      setBreakEndTime( breakEnd == null ? null : new Instant( breakEnd.longValue() ) );
   }

   public void setBreakLength( long breakLength ) {
      this.breakLength = breakLength;
   }

   /**
    * Starts the break countdown anew for the time left; zero or less stops it.
    */
   public void setBreakTimeLeft( long breakTimeLeft ) {
      // Replaces the countdown rather than resetting it, so a caller still holding the old timer
      // keeps the old one; a negative time left such as -500 gives a zero countdown that is never
      // started.
      breakTimer = new Countdown( timeSource, Math.max( 0, breakTimeLeft ) );
      if( breakTimeLeft > 0 ) {
         breakTimer.start3();
      }
   }

   public Countdown getBreakTimer() {
      return breakTimer;
   }

   public void setOnBreak( boolean onBreak ) {
      this.onBreak = onBreak;
   }

   public boolean isOnBreak() {
      return onBreak;
   }

   public void setBreakComingUp( boolean breakComingUp ) {
      this.breakComingUp = breakComingUp;
   }

   public boolean isBreakUpcomingOrActive() {
      // True both before a break (setBreakComingUp) and during it (setOnBreak); the two flags are
      // set independently.
      return breakComingUp || onBreak;
   }

   public void setFinalTable( Instant finalTable ) {
      this.finalTable = finalTable;
   }

   public Instant getFinalTable() {
      return finalTable;
   }

   public boolean isFinalTable() {
      // The final table counts as reached once its time is set; a null time means not yet.
      return finalTable != null;
   }

   //// Times and status

   public void setScheduledStartTime( Instant scheduledStartTime ) {
      this.scheduledStartTime = scheduledStartTime;
   }

   public Instant getScheduledStartTime() {
      return scheduledStartTime;
   }

   public void setRegistrationOpenTime( Instant registrationOpenTime ) {
      this.registrationOpenTime = registrationOpenTime;
   }

   /**
    * The scheduled start (the tournament details' start date).
    */
   public Instant getScheduledStart() {
      return scheduledStartTime;
   }

   public void setRegistrationCloseTime( Instant registrationCloseTime ) {
      this.registrationCloseTime = registrationCloseTime;
   }

   public Instant getRegistrationCloseTime() {
      return registrationCloseTime;
   }

   public void setStartTime( Instant startTime ) {
      this.startTime = startTime;
   }

   public void setStarted( boolean started ) {
      this.started = started;
   }

   public void setMillisSinceStart( long millisSinceStart ) {
      this.millisSinceStart = millisSinceStart;
   }

   public void setFinishedTime( Instant finishedTime ) {
      this.finishedTime = finishedTime;
   }

   /**
    * The time left until the scheduled start.
    */
   public TimeInterval getTimeUntilStart() {
      // Measured from the clock's current instant to the scheduled start and computed afresh on
      // each call, so it shrinks as time passes.
      return new TimeInterval( timeSource.instant(), scheduledStartTime );
   }

   /**
    * The time since the start.
    */
   public TimeInterval getTimeSinceStart() {
      // Runs from the stored start time to now, computed afresh on each call.
      return new TimeInterval( startTime, timeSource.instant() );
   }

   /**
    * The late-registration time left, from now to the registration close; empty when no close
    * time is set or it has passed.
    */
   public TimeInterval getLateRegistrationTimeLeft() {
      // Now is read once, so the check and the interval both use the same instant.
      Instant now = timeSource.instant();
      // A close time equal to now already counts as passed: with now at 1000 and the close at 1000
      // the result is the empty interval, while a close at 1001 gives an interval from 1000 to
      // 1001.
      if( registrationCloseTime == null || registrationCloseTime.getMillis() <= now.getMillis() ) {
         return new TimeInterval();
      }
      return new TimeInterval( now, registrationCloseTime );
   }

   /**
    * The small blind of a level with that small bet: half of it, or all of it at pot limit (the
    * default blind factors of the lobby's blind queries).
    */
   public static Credits smallBlindFor( long smallBet, BettingType bettingType, CreditsFactory factory ) {
      // Integer division rounds an odd bet down: a small bet of 101 gives 50 outside pot limit and
      // 101 at pot limit.
      return factory.create( bettingType.isPotLimit() ? smallBet : smallBet / 2 );
   }

   /**
    * The big blind of a level with that small bet: the small bet itself.
    */
   public static Credits bigBlindFor( long smallBet, BettingType bettingType, CreditsFactory factory ) {
      return factory.create( smallBet );
   }

   public void setStatus( TournamentStatus status ) {
      this.status = status;
   }

   public TournamentStatus getStatus() {
      return status;
   }

   public boolean isRunning() {
      // Delegates to the stored status, which starts as UNAVAILABLE.
      return status.isRunning();
   }

   public boolean isFinished() {
      return status.isFinished();
   }

   public void setHandByHand( boolean handByHand ) {
      this.handByHand = handByHand;
   }

   public boolean isHandByHand() {
      return handByHand;
   }

   public void setRegistered( boolean registered ) {
      this.registered = registered;
   }

   public void setRegistrationOpen( boolean registrationOpen ) {
      this.registrationOpen = registrationOpen;
   }

   public void setRegistrationAllowed( boolean registrationAllowed ) {
      this.registrationAllowed = registrationAllowed;
   }

   public void setSeatingActive( boolean seatingActive ) {
      this.seatingActive = seatingActive;
   }

   //// Players and tables

   public long getMyPlayerId() {
      // Read from the registry on each call, so it follows the registry's current player info.
      return registry.getPlayerInfo().getPlayerId();
   }

   public void setMyTableNumber( int myTableNumber ) {
      this.myTableNumber = myTableNumber;
   }

   public void setMyGameContainerId( long myGameContainerId ) {
      this.myGameContainerId = myGameContainerId;
   }

   public boolean isMyTable( Table table ) {
      // A null table is never the client's; otherwise the table's id must equal the stored game
      // container id, which starts at -1.
      return table != null && table.getId() == myGameContainerId;
   }

   /**
    * The session of the table this client sits at, null while it sits at none (not seated yet, or
    * finished).
    */
   public SessionId getMyTableSessionId() {
      // A negative id, including the initial -1, means no table; otherwise the session is derived
      // from the container id.
      return myGameContainerId < 0 ? null : SessionId.forTable( myGameContainerId );
   }

   /**
    * The session of the table this client is registered at, null while unregistered.
    */
   public SessionId getRegistrationSessionId() {
      // Unregistered gives null even when a table id is stored; registered with no table id also
      // gives null, through getMyTableSessionId.
      return registered ? getMyTableSessionId() : null;
   }

   public Table getTableOf( SessionId tableSession ) {
      return findTable( tableSession );
   }

   public Table createTable( long containerId ) {
      return addTable( containerId );
   }

   /**
    * The joined tables by game container id.
    */
   public Map getJoinedTables() {
      // Hands out the inherited map itself; this method makes no copy.
      return joinedTables;
   }

   /**
    * Replaces the players with the given ones.
    */
   public void updateSeats( List participants ) {
      // Clears first, so an empty list leaves no players; each element is then cast to Player as
      // it is added.
      clearPlayers();
      for( Iterator i = participants.iterator(); i.hasNext(); ) {
         addPlayer( (Player) i.next() );
      }
   }

   public void setEliminations( int[] eliminations ) {
      this.eliminations = eliminations;
   }

   /**
    * Tournament players are RankedParticipants: createPlayer makes them.
    */
   @Override
   public RankedParticipant getPlayer( long playerId ) {
      return (RankedParticipant) super.getPlayer( playerId );
   }

   public RankedParticipant findPlayer( int playerId ) {
      // The int id widens to long for the lookup.
      return getPlayer( playerId );
   }

   public RankedParticipant getMyPlayer() {
      return getPlayer( getMyPlayerId() );
   }

   public int getMyRank() {
      RankedParticipant me = getMyPlayer();
      // 0 stands for no rank when the client is not among the players.
      return me == null ? 0 : me.getRank();
   }

   /**
    * The leader, or null while no player has rank 1.
    */
   public RankedParticipant findLeader() {
      // Returns the first player with rank 1 in getPlayers' order; any later rank-1 player is
      // never looked at.
      for( Iterator i = getPlayers().iterator(); i.hasNext(); ) {
         RankedParticipant player = (RankedParticipant) i.next();
         if( player.getRank() == 1 ) {
            return player;
         }
      }
      return null;
   }

   public List getSortedPlayers() {
      List sorted = getPlayers();
      // Sorts the list getPlayers returns in place, by the natural order of its players, which
      // Collections.sort needs them to have.
      Collections.sort( sorted );
      return sorted;
   }

   public int countPlayers() {
      // Counts every player in the inherited players collection, finished ones too;
      // countActivePlayers leaves those out.
      return players.size();
   }

   public int getPlayerCount() {
      return countPlayers();
   }

   public int countActivePlayers() {
      int count = 0;
      for( Iterator i = getPlayers().iterator(); i.hasNext(); ) {
         // A player counts as active while not finished.
         if( !( (RankedParticipant) i.next() ).isFinished() ) {
            count++;
         }
      }
      return count;
   }

   /**
    * After a full state refresh, tells listeners of a running add-on this client has not taken
    * and of a coming break, which they would otherwise learn of only from single events.
    */
   public void checkAutoActions() {
      // Fires only while the add-on runs and this client has not yet taken it.
      if( addonInfo.isActive() && !addonInfo.isClientPerformed() ) {
         fireEvent( TournamentEventType.ADDON_STARTED );
      }
      // The two checks are independent, so one call may fire ADDON_STARTED and then
      // BREAK_IS_UPCOMING.
      if( breakComingUp ) {
         fireEvent( TournamentEventType.BREAK_IS_UPCOMING );
      }
   }
}
