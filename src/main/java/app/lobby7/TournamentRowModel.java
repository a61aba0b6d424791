/*
 * Adapts one GameStrategy to the TourModel used by the tournament details view. The strategy
 * starts as GameStrategy.NONE and is replaced through setTournament, which maps null back to NONE.
 * dispose sets it to null, after which isLoaded reports false and any getter that reads it throws
 * a NullPointerException. Most getters forward to the strategy, registration checks go through the
 * RegistrationManager, and time texts are formatted with DefaultTimeFormatter.
 */
package app.lobby7;

import app.events2.TournamentEventListener;
import app.lobby.tour.TourModel;
import app.lobby4.TournamentKind;
import app.game.model.GameStrategy;
import app.messages.DefaultTimeFormatter;
import app.table.RegistrationManager;
import app.table.Tournament;
import app.tournament.factory.AddonInfoProvider;
import app.tournament.factory.RebuyInfoProvider;
import clock.Clock;
import clock.Instant;
import clock.TimeInterval;
import credits.Credits;
import credits.MonetaryType;
import listener2.TableUpdateListener;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tabledata.TournamentField;
import tournament.TournamentInfo;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

public class TournamentRowModel implements TourModel {
   /**
    * Read directly by RowUpdateTask, together with updater.
    */
   GameStrategy tournament;
   private Clock clock;
   private TournamentStarter starter;
   private AddonInfoProvider addonInfoProvider;
   private RebuyInfoProvider rebuyInfoProvider;
   TableUpdateListener updater;
   private RegistrationManager registrations;

   public TournamentRowModel(Clock clock, TournamentStarter starter, AddonInfoProvider addonInfoProvider, RebuyInfoProvider rebuyInfoProvider, TableUpdateListener updater, RegistrationManager registrations) {
      this.updater = updater;
      this.registrations = registrations;
      this.tournament = GameStrategy.NONE;
      this.clock = clock;
      this.starter = starter;
      this.addonInfoProvider = addonInfoProvider;
      this.rebuyInfoProvider = rebuyInfoProvider;
   }

   @Override
   public Instant getEndTime() {
      return this.tournament.getRegistrationCloseTime();
   }

   @Override
   public Instant getStartTime() {
      return this.tournament.getStartTime();
   }

   @Override
   public boolean isAutoRebuy() {
      // Reports the strategy's registration-allowed flag; canRegister builds on it.
      return this.tournament.isRegistrationAllowed();
   }

   private boolean isMarked() {
      // The strategy's open flag, checked by canUnregister.
      return this.tournament.isOpen();
   }

   /**
    * Waiting-list tournaments check registration for the whole waiting list; others check the
    * current player's registration.
    */
   @Override
   public boolean isRegistrationAvailable() {
      // A full tournament, or one needing a ticket, gives false whatever the registration state.
      boolean notBlocked = !this.isFull() && !this.isTicketRequired();
      boolean canRegister = this.hasWaitingList() ? this.registrations.getPlayerRegistration(this.getWaitingListId()).isUnregistered() : this.registrations.getRegistration(this.tournament.getTournamentKey()).isUnregistered();
      return notBlocked && canRegister;
   }

   /**
    * Uses the same waiting-list versus per-player lookup as isRegistrationAvailable.
    */
   @Override
   public boolean isRegistered() {
      return this.hasWaitingList() ? this.registrations.getPlayerRegistration(this.getWaitingListId()).isRegistered() : this.registrations.getRegistration(this.tournament.getTournamentKey()).isRegistered();
   }

   @Override
   public boolean canRegister() {
      // Uses the strategy's own registered flag, not the RegistrationManager lookup behind
      // isRegistered.
      return this.isAutoRebuy() && !this.tournament.isRegistered();
   }

   @Override
   public boolean canUnregister() {
      return this.isMarked() && this.tournament.isRegistered();
   }

   @Override
   public boolean isLateRegAllowed() {
      // Returns the same registered flag that canRegister and canUnregister read.
      return this.tournament.isRegistered();
   }

   @Override
   public Instant getStartDate() {
      return this.tournament.getStartDate();
   }

   /**
    * Formats the span between the start date and now in short elapsed form.
    */
   @Override
   public String getTimeSinceStartText() {
      // The interval runs from the start date to the clock's current instant.
      TimeInterval interval = new TimeInterval(this.tournament.getStartDate(), this.clock.instant());
      return (new DefaultTimeFormatter()).formatElapsedShort(interval.durationMillis());
   }

   /**
    * Interval from now until the start date; the same instant drives getTimeSinceStartText.
    */
   @Override
   public TimeInterval getTimeUntilStart() {
      return this.clock.instant().until(this.getStartDate());
   }

   @Override
   public boolean hasWaitingList() {
      return this.tournament.hasWaitingList();
   }

   @Override
   public WaitingListId getWaitingListId() {
      return this.tournament.getWaitingListId();
   }

   @Override
   public TournamentKind getTournamentKind() {
      if (this.tournament.isScheduled()) {
         return TournamentKind.SCHEDULED;
      } else {
         // Scheduled wins over the other checks; otherwise ixdeBex or a waiting list gives
         // SIT_AND_GO, and neither gives NULL.
         return !this.tournament.isIxdeBex() && !this.tournament.hasWaitingList() ? TournamentKind.NULL : TournamentKind.SIT_AND_GO;
      }
   }

   /**
    * The registered players (the details show them beside the registered players' caption).
    */
   @Override
   public int getEntries() {
      return this.tournament.getEntries();
   }

   /**
    * The most players the tournament takes (the registered players' caption holds it).
    */
   @Override
   public int getMaxSeats() {
      return this.tournament.getMaxSeats();
   }

   @Override
   public TournamentStatus getStatus() {
      return this.tournament.getStatus();
   }

   @Override
   public boolean isLoaded() {
      // Compares against NONE before null; after dispose the field is null and this returns false.
      return this.tournament != GameStrategy.NONE && this.tournament != null;
   }

   @Override
   public String getName() {
      return this.tournament.getName();
   }

   @Override
   public String getDescription() {
      return this.tournament.getDescription();
   }

   /**
    * The prize pool (the details show it beside their prize pool caption).
    */
   @Override
   public Credits getPrizePool() {
      return this.tournament.getPrizePool();
   }

   /**
    * The money added to the prize pool (the details' "added" text).
    */
   @Override
   public Credits getAddedPrizePool() {
      return this.tournament.getCredits(TournamentField.TOURNAMENT_PRIZE_POOL_ADDED);
   }

   /**
    * The guaranteed prize pool (the details' "guaranteed" text).
    */
   @Override
   public Credits getGuaranteedPrizePool() {
      return this.tournament.getGuaranteedPrizePool();
   }

   /**
    * The chips a registered player starts with (the details' chips).
    */
   @Override
   public Credits getStartingStack() {
      return this.tournament.getStartingStack();
   }

   @Override
   public Credits getBuyIn() {
      return this.tournament.getBuyIn();
   }

   @Override
   public MonetaryType getMonetaryType() {
      return this.tournament.getMonetaryType();
   }

   @Override
   public int getTableSize() {
      // Same value as getMaxSeats.
      return this.tournament.getMaxSeats();
   }

   @Override
   public TournamentInfo createTournamentInfo(boolean visible, Runnable onComplete) {
      // Hands the current strategy and the completion callback to the starter.
      return this.starter.start(this.tournament, onComplete);
   }

   @Override
   public boolean isTicketRequired() {
      return this.tournament.isTicketRequired();
   }

   @Override
   public boolean isFull() {
      return this.tournament.isFull();
   }

   @Override
   public AddonInfo getAddonInfo() {
      return this.addonInfoProvider.createAddonInfo(this.tournament);
   }

   @Override
   public RebuyInfo getRebuyInfo() {
      return this.rebuyInfoProvider.createRebuyInfo(this.tournament);
   }

   @Override
   public String getAddonStartsInText() {
      // Built from the clock's current millis and the addon duration; its length is then
      // formatted.
      TimeInterval interval = new TimeInterval(this.clock.millis(), this.getAddonInfo().getDuration());
      return (new DefaultTimeFormatter()).formatElapsedShort(interval.durationMillis());
   }

   @Override
   public String getAddonEndsInText() {
      return (new DefaultTimeFormatter()).formatElapsedShort(this.getAddonInfo().getRemainingTime());
   }

   @Override
   public String getRebuyEndsInText() {
      return (new DefaultTimeFormatter()).formatElapsedShort(this.getRebuyInfo().getTimeLeft());
   }

   @Override
   public Runnable getCompletionAction() {
      // A new task each call; it reads the strategy when it runs, not when it is created.
      return new RowUpdateTask(this);
   }

   @Override
   public void dispose() {
      this.tournament = null;
   }

   @Override
   public void bindTournament(Tournament tournament, TournamentEventListener listener) {
      // Rejects the Tournament path; callers must pass a GameStrategy to setTournament.
      throw new UnsupportedOperationException("Use setTournament(LobbyRow) instead.");
   }

   @Override
   public void setTournament(GameStrategy strategy) {
      // Null maps to NONE, so isLoaded stays false until a real strategy arrives.
      this.tournament = strategy == null ? GameStrategy.NONE : strategy;
   }
}
