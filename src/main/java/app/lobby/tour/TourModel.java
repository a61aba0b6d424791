/*
 * Describes one tournament for the details view. It covers times, amounts, seats, registration
 * flags, add-on and rebuy data, and ready-made time texts. A model gets its data in one of two
 * ways: setTournament takes a lobby row, and bindTournament takes a Tournament together with a
 * listener for its events. dispose releases what was taken. isLoaded tells whether either has
 * happened.
 */
package app.lobby.tour;

import app.events2.TournamentEventListener;
import app.game.model.GameStrategy;
import app.lobby4.TournamentKind;
import app.table.Tournament;
import clock.Instant;
import clock.TimeInterval;
import credits.Credits;
import credits.MonetaryType;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tournament.TournamentInfo;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

/**
 * What the tournament details show of one tournament: its times, amounts, levels, registration
 * state and the texts built from them. A model is filled from a lobby row or bound to a running
 * tournament.
 */
public interface TourModel {
    Instant getEndTime();

    Instant getStartTime();

    boolean isAutoRebuy();

    boolean isRegistrationAvailable();

    boolean isRegistered();

    boolean canRegister();

    boolean canUnregister();

    boolean isLateRegAllowed();

    Instant getStartDate();

    String getTimeSinceStartText();

    TimeInterval getTimeUntilStart();

    boolean hasWaitingList();

    WaitingListId getWaitingListId();

    TournamentKind getTournamentKind();

    int getEntries();

    int getMaxSeats();

    TournamentStatus getStatus();

    /**
     * TournamentPresenter picks its idle state while this is false and reads getStatus only once
     * it is true.
     */
    boolean isLoaded();

    String getName();

    String getDescription();

    Credits getPrizePool();

    Credits getAddedPrizePool();

    Credits getGuaranteedPrizePool();

    Credits getStartingStack();

    Credits getBuyIn();

    MonetaryType getMonetaryType();

    int getTableSize();

    /**
     * TournamentActionsImpl passes true with the buy-in callback when opening the buy-in. It
     * passes false with a no-op when going to the tournament.
     */
    TournamentInfo createTournamentInfo(boolean visible, Runnable onComplete);

    boolean isTicketRequired();

    boolean isFull();

    AddonInfo getAddonInfo();

    RebuyInfo getRebuyInfo();

    String getAddonStartsInText();

    String getAddonEndsInText();

    String getRebuyEndsInText();

    /**
     * TournamentDataAdapter returns a new task on every call. The task tells the bound
     * tournament's listeners that its state changed.
     */
    Runnable getCompletionAction();

    void dispose();

    /**
     * The listener is attached to the tournament. TournamentPresenter passes itself, so each event
     * refreshes the view.
     */
    void bindTournament(Tournament tournament, TournamentEventListener listener);

    /**
     * TournamentDataAdapter throws here, and only bindTournament fills it.
     */
    void setTournament(GameStrategy strategy);
}
