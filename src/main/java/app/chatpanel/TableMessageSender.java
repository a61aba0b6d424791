/*
 * Turns game and tournament callbacks into AuditRecords, each built with the shared clock, and
 * fires them to registered MessageEventListeners. Records take one of three paths. sendMessage
 * fires at once. scheduleMessage queues a timed community-cards record and starts a one-shot Swing
 * Timer, whose DelayedSendListener later removes the record and fires it. dispatchMessage attaches
 * a record to the newest queued community-cards record if one is waiting, and otherwise fires it
 * at once. fireAuditEvent unpacks a HandAuditRecord into one event per contained record. The
 * pending queue and the listener registry are both created lazily.
 */
package app.chatpanel;

import audit.AuditKey;
import audit.AuditRecord;
import audit.AuditRecordBuilder;
import audit.AuditType;
import audit.HandAuditRecord;
import audit.TimedAuditRecord;
import app.bugreport.ReportManager;
import app.events2.ListenerRegistry;
import app.events2.MessageEvent;
import app.events2.MessageEventListener;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.AbstractTable;
import app.table.Player;
import app.table.PlayerInfo;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.Table;
import betting.BettingAction;
import clock.Clock;
import credits.Credits;
import app.tournament.TournamentActionAdapter;
import poker.CardList;
import poker.HandDescription;
import results.ReserveResult;
import util.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Timer;
import javax.swing.event.EventListenerList;

public class TableMessageSender extends TournamentActionAdapter {
   /**
    * An EventListenerList subtype, created on the first add, remove or fire; entries are stored as
    * class/listener pairs.
    */
   private EventListenerList listeners;
   /**
    * Used only for its player list, to check rebuys and add-ons.
    */
   private final Table tableState;
   /**
    * Used only to report exceptions thrown by audit listeners.
    */
   private final ReportManager logger;
   /**
    * Supplies the localized text carried by the generic messages.
    */
   private final MessageFormatter textProvider;
   /**
    * Supplies the game type recorded in the card and result records, and decides hi-lo handling in
    * onShowCards.
    */
   private final AbstractTable game;
   private final Clock clock;
   /**
    * Timed records waiting for their timers, oldest first; package-private so DelayedSendListener
    * can remove entries, and null until ensureMessageQueue runs.
    */
   List pendingMessages;
   /**
    * Its label is compared with player names to suppress reports about the local player.
    */
   private PlayerInfo localPlayerInfo;

   public TableMessageSender(AbstractTable game, Table tableState, ReportManager logger, MessageFormatter textProvider, PlayerInfo localPlayerInfo, Clock clock) {
      // Only game and tableState are checked here; the other arguments are stored as given and
      // used later.
      Checks.notNull(game);
      Checks.notNull(tableState);
      this.game = game;
      this.tableState = tableState;
      this.logger = logger;
      this.textProvider = textProvider;
      this.localPlayerInfo = localPlayerInfo;
      this.clock = clock;
   }

   public void addAuditListener(MessageEventListener listener) {
      if (this.listeners == null) {
         // Adding, removing and firing all create the registry if needed, so none of them has to
         // be called first.
         this.listeners = new ListenerRegistry();
      }

      this.listeners.add(MessageEventListener.class, listener);
   }

   public void removeAuditListener(MessageEventListener listener) {
      if (this.listeners == null) {
         this.listeners = new ListenerRegistry();
      }

      // Removing before any add only creates an empty registry first.
      this.listeners.remove(MessageEventListener.class, listener);
   }

   @Override
   public void onStartingHand(String id) {
      // Every handler follows this pattern: a fresh builder with the shared clock, key/value
      // pairs, build(), then one delivery path.
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.STARTING_HAND, this.clock);
      builder.putValue(AuditKey.STARTING_HAND, id);
      // STARTING_HAND goes out before SHUFFLING_CARDS; TableViewController clears its log on
      // STARTING_HAND, so the shuffle line lands in the freshly cleared log, unless the bridge's
      // ShuffleMessageFilter drops it.
      this.sendMessage(builder.build());
      builder = new AuditRecordBuilder(AuditType.SHUFFLING_CARDS, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPocketCardsDealt(CardList pocketCards, boolean firstRound, int playerPosition) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.DEALT_POCKET_CARDS, this.clock);
      builder.putValue(AuditKey.POCKET_CARDS, pocketCards);
      // firstRound is recorded under IS_DEALING and playerPosition under STREET.
      builder.putValue(AuditKey.IS_DEALING, firstRound);
      builder.putValue(AuditKey.STREET, playerPosition);
      builder.putValue(AuditKey.GAME_TYPE, this.game.getGameType());
      this.sendMessage(builder.build());
   }

   @Override
   public void onCommunityCardsDealt(CardList cards) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.DEALT_COMMUNITY_CARDS, this.clock);
      builder.putValue(AuditKey.COMMUNITY_CARDS, cards);
      builder.putValue(AuditKey.GAME_TYPE, this.game.getGameType());
      // Not sent at once: buildTimed(800L) yields a timed record whose getTime() becomes the timer
      // delay in scheduleMessage. Until that timer fires, hand results, hand-by-hand play and
      // hi-lo showdowns are attached to this record instead of being sent.
      this.scheduleMessage(builder.buildTimed(800L));
   }

   @Override
   public void onTourLevelUp(Credits newBlindLevel, Credits anteLevel) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.TOUR_LEVEL_UP, this.clock);
      builder.putValue(AuditKey.BLINDS, newBlindLevel);
      builder.putValue(AuditKey.ANTE, anteLevel);
      this.sendMessage(builder.build());
   }

   @Override
   public void onUncalledBet(Player player, Credits returnedAmount) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.UNCALLED_BET, this.clock);
      // Handlers that take a Player read its nickname, so a null player throws before anything is
      // sent.
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.UNCALLED_AMOUNT, returnedAmount);
      this.sendMessage(builder.build());
   }

   @Override
   public void onHandResult(String winningPlayer, Credits winningAmount, int winningType, boolean side, boolean split, HandDescription winningPocketCards, HandDescription losingPocketCards) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.HAND_RESULT, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, winningPlayer);
      builder.putValue(AuditKey.WIN_AMOUNT, winningAmount);
      // winningType is recorded as POT_INDEX, split as IS_SPLIT_POT and side as IS_HIGH.
      builder.putValue(AuditKey.POT_INDEX, winningType);
      builder.putValue(AuditKey.IS_SPLIT_POT, split);
      builder.putValue(AuditKey.IS_HIGH, side);
      builder.putValue(AuditKey.GAME_TYPE, this.game.getGameType());
      // side also picks the description: with side false, HAND_DESCRIPTION holds
      // losingPocketCards.
      if (side) {
         builder.putValue(AuditKey.HAND_DESCRIPTION, winningPocketCards);
      } else {
         builder.putValue(AuditKey.HAND_DESCRIPTION, losingPocketCards);
      }

      AuditRecord message = builder.build();
      // Dispatched rather than sent, so a result that arrives while a board is still pending is
      // delivered with that board when its timer fires.
      this.dispatchMessage(message);
   }

   @Override
   public void onDeadBlind(String playerName, Credits amount) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_DEAD_BLIND, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, playerName);
      builder.putValue(AuditKey.BLIND_AMOUNT, amount);
      this.sendMessage(builder.build());
   }

   @Override
   public void onBlinds(Player player, Credits amount, boolean allIn, boolean forSmall) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_BLINDS, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.BLIND_AMOUNT, amount);
      builder.putValue(AuditKey.IS_ALL_IN, allIn);
      builder.putValue(AuditKey.IS_SMALL_BLIND, forSmall);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPlayerAction(Player player, BettingAction bettingAction) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_ACTION, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.BETTING_ACTION, bettingAction);
      this.sendMessage(builder.build());
   }

   @Override
   public void onShowCards(String player, CardList pocketCards, CardList cards, CardList highCards, CardList lowCards, HandDescription highDescription, HandDescription lowDescription) {
      // Stays false when the game type is null; otherwise isHiLo decides.
      boolean split = false;
      if (this.game.getGameType() != null) {
         split = this.game.getGameType().isHiLo();
      }

      // The high record is always built; the low record is built only when lowCards is non-empty.
      AuditRecord msg = this.buildShowCardsMessage(player, pocketCards, cards, highCards, highDescription, true, split);
      // Looked up once, so the high and low records both attach to the same pending board.
      HandAuditRecord cardsMsg = this.findLastCommunityCardsMessage();
      // Only hi-lo games attach to a pending board; other games send at once. Example: in a hi-lo
      // game with a board pending and non-empty lowCards, both records are attached, high first.
      if (split && cardsMsg != null) {
         cardsMsg.addRecord(msg);
      } else {
         this.sendMessage(msg);
      }

      // lowCards is dereferenced, so it must be non-null.
      if (!lowCards.isEmpty()) {
         msg = this.buildShowCardsMessage(player, pocketCards, cards, lowCards, lowDescription, false, split);
         if (split && cardsMsg != null) {
            cardsMsg.addRecord(msg);
         } else {
            this.sendMessage(msg);
         }
      }

   }

   private AuditRecord buildShowCardsMessage(String player, CardList pocketCards, CardList cards, CardList winningCards, HandDescription description, boolean winsHigh, boolean split) {
      AuditType auditType;
      // winsHigh selects both the record type and the IS_HIGH_HAND value.
      if (winsHigh) {
         auditType = AuditType.PLAYER_SHOWS_HIGH_CARDS_AT_END_OF_ROUND;
      } else {
         auditType = AuditType.PLAYER_SHOWS_LOW_CARDS_AT_END_OF_ROUND;
      }

      AuditRecordBuilder builder = new AuditRecordBuilder(auditType, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player);
      builder.putValue(AuditKey.POCKET_CARDS, pocketCards);
      builder.putValue(AuditKey.COMMUNITY_CARDS, cards);
      // The winning cards are stored under HIDDEN_CARDS, and the hi-lo flag under
      // SHOWDOWN_HAPPENED.
      builder.putValue(AuditKey.HIDDEN_CARDS, winningCards);
      builder.putValue(AuditKey.HAND_DESCRIPTION, description);
      builder.putValue(AuditKey.SHOWDOWN_HAPPENED, split);
      builder.putValue(AuditKey.GAME_TYPE, this.game.getGameType());
      builder.putValue(AuditKey.IS_HIGH_HAND, winsHigh);
      return builder.build();
   }

   @Override
   public void onPlayerMucks(Player player) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_MUCKS, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      this.sendMessage(builder.build());
   }

   @Override
   public void onPlayerMovedToTable(String player) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_MOVED_TO_TABLE, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPlayerMovesFromTable(String player) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_MOVES_FROM_TABLE, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player);
      this.sendMessage(builder.build());
   }

   @Override
   public void onAnte(Player player, Credits amount) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_ANTE, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.ANTE_AMOUNT, amount);
      this.sendMessage(builder.build());
   }

   @Override
   public void onBringIn(Player player, Credits amount, boolean forSmall, boolean allIn) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_BRING_IN, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.BRING_IN_AMOUNT, amount);
      builder.putValue(AuditKey.IS_BRING_IN_SMALL, forSmall);
      builder.putValue(AuditKey.IS_ALL_IN, allIn);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPlayerEliminated(RankedParticipant player, boolean localPlayer, SeatConfig seatConfig) {
      // Another player's elimination is reported only when the seat config has a prize or entries.
      // The local player's elimination is always reported.
      if (localPlayer || seatConfig.hasPrizeOrEntries()) {
         AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.TOUR_PLAYER_ELIMINATED, this.clock);
         builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
         // The rank is recorded as FINISH_POSITION, and the whole seat config as PLAYER_STANDING.
         builder.putValue(AuditKey.FINISH_POSITION, player.getRank());
         builder.putValue(AuditKey.PLAYER_STANDING, seatConfig);
         this.sendMessage(builder.build());
      }
   }

   @Override
   public void onClientChangeTable(int oldTable, int newTable) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.CLIENT_CHANGE_TABLE, this.clock);
      builder.putValue(AuditKey.FROM_TABLE, oldTable);
      builder.putValue(AuditKey.TO_TABLE, newTable);
      this.sendMessage(builder.build());
   }

   @Override
   public void onBreakEnd() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.TOUR_BREAK_END, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onBreakStart(long duration) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.TOUR_BREAK_START, this.clock);
      builder.putValue(AuditKey.BREAK_DURATION, duration);
      this.sendMessage(builder.build());
   }

   @Override
   public void onTourFinished() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.TOUR_FINISHED, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onRebuy(String nickname, Credits amount) {
      // A rebuy is reported only for a nickname found among the table's players; a null nickname
      // or a null or empty list reports nothing.
      if (this.containsPlayer(nickname, this.tableState.getPlayers())) {
         AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.REBUY_PERFORMED, this.clock);
         builder.putValue(AuditKey.PLAYER_NAME, nickname);
         builder.putValue(AuditKey.REBUY_AMOUNT, amount);
         this.sendMessage(builder.build());
      }
   }

   @Override
   public void onRebuyPeriodEnded() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.REBUY_PERIOD_ENDED, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onAddon(String nickname) {
      // The add-on report uses the same player-list check as onRebuy.
      if (this.containsPlayer(nickname, this.tableState.getPlayers())) {
         AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.ADDON_PERFORMED, this.clock);
         builder.putValue(AuditKey.PLAYER_NAME, nickname);
         this.sendMessage(builder.build());
      }
   }

   @Override
   public void onAddonPeriodStarts() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.ADDON_PERIOD_STARTS, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onAddonPeriodEnded() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.ADDON_PERIOD_ENDED, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onAddonPeriodComingUp() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.ADDON_PERIOD_IS_COMING_UP, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onBreakComingUp() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.BREAK_IS_COMING_UP, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPausesForRebuy(String playerName) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PAUSES_FOR_REBUY, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, playerName);
      this.sendMessage(builder.build());
   }

   @Override
   public void onPlayerChangedCards(Player player, int cardsCount) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.PLAYER_CHANGED_CARDS, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player.getNickname());
      builder.putValue(AuditKey.CHANGED_CARDS_COUNT, cardsCount);
      this.sendMessage(builder.build());
   }

   @Override
   public void onCardsChanged(Player player, CardList cards, CardList newCards) {
      // Always sends the count first, so newCards must be non-null; the client record follows only
      // when cards is non-null and non-empty. Example: cards empty and newCards of size 3 give one
      // record with count 3.
      this.onPlayerChangedCards(player, newCards.size());
      if (cards != null && !cards.isEmpty()) {
         AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.CLIENT_CHANGED_CARDS, this.clock);
         builder.putValue(AuditKey.CHANGED_CARDS, cards);
         this.sendMessage(builder.build());
      }
   }

   @Override
   public void onReservedChips(String player, Credits amount) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.RESERVED_CHIPS, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player);
      builder.putValue(AuditKey.ADDED_CHIPS_AMOUNT, amount);
      this.sendMessage(builder.build());
   }

   @Override
   public void onHandByHandStarted() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.HAND_BY_HAND_STARTED, this.clock);
      this.sendMessage(builder.build());
   }

   @Override
   public void onHandByHandPlay() {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.HAND_BY_HAND_PLAY, this.clock);
      // Unlike HAND_BY_HAND_STARTED, this is dispatched, so it can attach to a pending board.
      this.dispatchMessage(builder.build());
   }

   @Override
   public void onPlayerSitsOut(String player) {
      // Sits-out, sits-in and leaves are suppressed for the local player; joins and extra time are
      // reported for everyone.
      if (!this.isLocalPlayer(player)) {
         this.sendGenericPlayerAction(player, this.textProvider.format(LocalizationKey.GAME_PLAY_INFO_PLAYER_SITS_OUT));
      }

   }

   @Override
   public void onPlayerSitsIn(String player) {
      if (!this.isLocalPlayer(player)) {
         this.sendGenericPlayerAction(player, this.textProvider.format(LocalizationKey.GAME_PLAY_INFO_PLAYER_SITS_IN));
      }

   }

   @Override
   public void onPlayerLeaves(String player) {
      if (!this.isLocalPlayer(player)) {
         this.sendGenericPlayerAction(player, this.textProvider.format(LocalizationKey.GAME_PLAY_INFO_PLAYER_LEAVES));
      }

   }

   private boolean isLocalPlayer(String player) {
      // The label must be non-null; a null player name then gives false.
      return this.localPlayerInfo.getLabel().equals(player);
   }

   @Override
   public void onPlayerJoins(String player) {
      this.sendGenericPlayerAction(player, this.textProvider.format(LocalizationKey.GAME_PLAY_INFO_PLAYER_JOINS));
   }

   @Override
   public void onPlayerGotExtraTime(String player) {
      this.sendGenericPlayerAction(player, this.textProvider.format(LocalizationKey.GAME_PLAY_INFO_PLAYER_GOT_EXTRA_TIME_TO_ACT));
   }

   @Override
   public void onWillBeSatOut() {
      // A client-level message carries text but no player name.
      this.sendGenericClientMessage(this.textProvider.format(LocalizationKey.YOU_WILL_BE_SAT_OUT));
   }

   /**
    * Differs from sendGenericClientMessage only in the record type it uses.
    */
   void sendGenericMessage(String message) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.GENERIC_MESSAGE, this.clock);
      builder.putValue(AuditKey.MESSAGE_TEXT, message);
      this.sendMessage(builder.build());
   }

   void sendGenericClientMessage(String message) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.GENERIC_CLIENT_MESSAGE, this.clock);
      builder.putValue(AuditKey.MESSAGE_TEXT, message);
      this.sendMessage(builder.build());
   }

   @Override
   public void onReserveResult(ReserveResult result) {
      // Only SUCCESS_PENDING produces a message; result must be non-null.
      if (result.equals(ReserveResult.SUCCESS_PENDING)) {
         this.sendGenericMessage(this.textProvider.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND));
      }

   }

   void sendGenericPlayerAction(String player, String message) {
      AuditRecordBuilder builder = new AuditRecordBuilder(AuditType.GENERIC_PLAYER_ACTION, this.clock);
      builder.putValue(AuditKey.PLAYER_NAME, player);
      builder.putValue(AuditKey.ACTION_TEXT, message);
      this.sendMessage(builder.build());
   }

   boolean containsPlayer(String nickname, List players) {
      // Null nickname, null list or empty list give false without scanning.
      if (nickname != null && players != null && players.size() != 0) {
         Iterator iterator = players.iterator();

         Player player;
         // Linear scan that stops at the first element whose nickname equals the given one; each
         // element must be a Player. Example: "ann" against [bob, ann] returns true on the second
         // step.
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            player = (Player)iterator.next();
         } while(!nickname.equals(player.getNickname()));

         return true;
      } else {
         return false;
      }
   }

   /**
    * Synchronous: listeners run before this returns.
    */
   void sendMessage(AuditRecord message) {
      this.fireAuditEvent(message);
   }

   void scheduleMessage(TimedAuditRecord message) {
      // The record is queued before the timer starts, so it is already visible to
      // findLastCommunityCardsMessage.
      this.ensureMessageQueue();
      this.pendingMessages.add(message);
      // The record's time is truncated to an int delay in milliseconds; each call gets its own
      // timer.
      Timer timer = new Timer((int)message.getTime(), new DelayedSendListener(this, message));
      // Without this, the timer would keep firing and resend the same record.
      timer.setRepeats(false);
      timer.start();
   }

   // Attaches the message to a pending community-cards message if one is waiting, so both are delivered together.
   void dispatchMessage(AuditRecord message) {
      // Only the newest pending community-cards record is used.
      HandAuditRecord lastMsg = this.findLastCommunityCardsMessage();
      if (lastMsg != null) {
         lastMsg.addRecord(message);
      } else {
         this.sendMessage(message);
      }

   }

   void fireAuditEvent(AuditRecord message) {
      if (this.listeners == null) {
         this.listeners = new ListenerRegistry();
      }

      Object[] listeners = this.listeners.getListenerList();

      // The pair layout is [class, listener, class, listener, ...], so i steps back by 2 from the
      // last pair and last-added listeners are notified first. Example: two listeners give length
      // 4, so i takes the values 2 and 0.
      for(int i = listeners.length - 2; i >= 0; i -= 2) {
         try {
            if (listeners[i] == MessageEventListener.class) {
               Iterator iterator;
               AuditRecord record;
               // A HandAuditRecord is not delivered itself; each record in its list becomes its
               // own event.
               if (message instanceof HandAuditRecord) {
                  iterator = ((HandAuditRecord)message).getRecords().iterator();

                  while(iterator.hasNext()) {
                     record = (AuditRecord)iterator.next();
                     ((MessageEventListener)listeners[i + 1]).onMessage(new MessageEvent(record));
                  }
               } else {
                  ((MessageEventListener)listeners[i + 1]).onMessage(new MessageEvent(message));
               }
            }
         } catch (Exception ex) {
            // The exception is logged and the loop goes on to the next listener; for a
            // HandAuditRecord, that listener misses the remaining contained records.
            this.logger.reportException("Audit listener exception", ex);
         }
      }

   }

   HandAuditRecord findLastCommunityCardsMessage() {
      // Ensures the queue exists, so a call before any scheduling returns null instead of failing.
      this.ensureMessageQueue();

      for(int i = this.pendingMessages.size() - 1; i >= 0; --i) {
         TimedAuditRecord record = (TimedAuditRecord)this.pendingMessages.get(i);
         // Searches newest-first; a match needs both the DEALT_COMMUNITY_CARDS type and the
         // HandAuditRecord class.
         if (AuditType.DEALT_COMMUNITY_CARDS.equals(record.getType()) && record instanceof HandAuditRecord) {
            return (HandAuditRecord)record;
         }
      }

      return null;
   }

   void ensureMessageQueue() {
      if (this.pendingMessages == null) {
         // Every accessor of pendingMessages, including DelayedSendListener, calls this first.
         this.pendingMessages = new ArrayList();
      }

   }
}
