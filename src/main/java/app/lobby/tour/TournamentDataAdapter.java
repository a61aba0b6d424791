/*
 * Serves the tournament details from one bound Tournament. bindTournament moves the given listener
 * onto it, the getters and TourInfo texts read it on each call, and dispose detaches the listener
 * and clears both references. Registration state comes from the RegistrationManager, looked up by
 * waiting list for sit-and-gos and by tournament name otherwise. Times are measured against the
 * wall clock at call time and formatted with a private DefaultTimeFormatter. Level texts are cells
 * of rows that TableRowBuilder builds from the level structure. Except for isLoaded,
 * getTournament, dispose and the completion task, the getters need a bound tournament.
 */
package app.lobby.tour;

import app.events2.TournamentEventListener;
import app.game.model.GameStrategy;
import app.lobby4.TournamentKind;
import app.lobby7.TournamentStarter;
import app.messages.DefaultTimeFormatter;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.TimeFormatter;
import app.table.PlayerInfo;
import app.table.RegistrationManager;
import app.table.RegistrationStatus;
import app.table.Tournament;
import app.tablecolumns.TableRowBuilder;
import clock.Instant;
import clock.TimeInterval;
import credits.Credits;
import credits.MonetaryType;
import poker.game.AddonInfo;
import poker.game.RebuyInfo;
import tournament.TournamentInfo;
import tournament.TournamentKey;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

/**
 * Tournament details model bound to a Tournament the client follows (TournamentRowModel is the
 * one filled from a lobby row). Getters read the bound tournament; its events go to the listener
 * given to bindTournament. Level texts are rows of TableRowBuilder: the blinds and the duration.
 */
public class TournamentDataAdapter implements TourInfo {

    /**
     * Formats the break texts and is passed to TableRowBuilder for the level rows.
     */
    private final MessageFormatter formatter;
    /**
     * Builds the TournamentInfo for createTournamentInfo from the bound tournament.
     */
    private final TournamentStarter starter;
    private final RegistrationManager registrations;
    /**
     * Each adapter creates its own formatter instead of receiving one.
     */
    private final TimeFormatter timeFormatter = new DefaultTimeFormatter();
    /**
     * Set together with listener by bindTournament and cleared together with it by dispose; unbind
     * only acts when both are set.
     */
    private Tournament tournament;
    private TournamentEventListener listener;

    public TournamentDataAdapter(PlayerInfo playerInfo, MessageFormatter formatter, TournamentStarter starter,
            RegistrationManager registrations) {
        this.formatter = formatter;
        this.starter = starter;
        this.registrations = registrations;
    }

    /**
     * The listener moves from the tournament bound before to the new one.
     */
    @Override
    public void bindTournament(Tournament tournament, TournamentEventListener listener) {
        // Detaches from the previous tournament before the fields are overwritten. Otherwise that
        // tournament would keep calling the listener, and no reference to it would be left to
        // remove it.
        unbind();
        this.tournament = tournament;
        this.listener = listener;
        tournament.addListener(listener);
    }

    private void unbind() {
        // Does nothing when nothing was bound yet or after dispose has cleared the fields.
        if (tournament != null && listener != null) {
            tournament.removeListener(listener);
        }
    }

    /**
     * A lobby row is not a Tournament; bindTournament is the entry point.
     */
    @Override
    public void setTournament(GameStrategy strategy) {
        throw new UnsupportedOperationException("Use bindTournament(Tournament) instead.");
    }

    @Override
    public void dispose() {
        // unbind leaves the fields set. Clearing them here makes isLoaded false and turns any
        // completion task already handed out into a no-op.
        unbind();
        tournament = null;
        listener = null;
    }

    @Override
    public boolean isLoaded() {
        return tournament != null;
    }

    @Override
    public Tournament getTournament() {
        return tournament;
    }

    // sit-and-gos are registered through their waiting list, scheduled tournaments by reference
    private RegistrationStatus getRegistration() {
        // Both branches read the bound tournament, and the TournamentKey is built fresh from the
        // name on each call.
        return hasWaitingList() ? registrations.getPlayerRegistration(getWaitingListId())
                : registrations.getRegistration(new TournamentKey(tournament.getName()));
    }

    private Instant now() {
        // Reads the wall clock on every call, so two texts built one after the other can differ
        // slightly.
        return new Instant(System.currentTimeMillis());
    }

    @Override
    public Instant getEndTime() {
        return tournament.getRegistrationCloseTime();
    }

    @Override
    public Instant getStartTime() {
        return tournament.getScheduledStartTime();
    }

    @Override
    public Instant getStartDate() {
        return tournament.getScheduledStart();
    }

    /**
     * The player holds a seat in the tournament.
     */
    @Override
    public boolean isAutoRebuy() {
        return tournament.getRegistrationSessionId() != null;
    }

    @Override
    public boolean isRegistrationAvailable() {
        // The && short-circuits, so a full or ticket-only tournament never reaches the
        // registration lookup.
        boolean notBlocked = !isFull() && !isTicketRequired();
        return notBlocked && getRegistration().isUnregistered();
    }

    @Override
    public boolean isRegistered() {
        return getRegistration().isRegistered();
    }

    @Override
    public boolean canRegister() {
        return isAutoRebuy() && !isLateRegAllowed();
    }

    @Override
    public boolean canUnregister() {
        return tournament.isRunning() && isLateRegAllowed();
    }

    /**
     * Late registration: the tournament runs and its registration has not closed yet.
     */
    @Override
    public boolean isLateRegAllowed() {
        // A running tournament with an empty time-left interval has passed its late registration.
        // A tournament that is not running is never in late registration.
        return tournament.isRunning() && !tournament.getLateRegistrationTimeLeft().isEmpty();
    }

    @Override
    public String getTimeSinceStartText() {
        // Measures from the scheduled start to now. A tournament that started 90 seconds ago
        // formats 90000 ms.
        return timeFormatter.formatElapsedShort(new TimeInterval(getStartDate(), now()).durationMillis());
    }

    @Override
    public TimeInterval getTimeUntilStart() {
        return now().until(getStartDate());
    }

    @Override
    public boolean hasWaitingList() {
        return tournament.isSitAndGo();
    }

    @Override
    public WaitingListId getWaitingListId() {
        return tournament.getWaitingListId();
    }

    @Override
    public TournamentKind getTournamentKind() {
        return tournament.getKind();
    }

    @Override
    public int getEntries() {
        return tournament.countPlayers();
    }

    @Override
    public int getMaxSeats() {
        return tournament.getMaxEntrants();
    }

    @Override
    public TournamentStatus getStatus() {
        return tournament.getStatus();
    }

    @Override
    public String getName() {
        return tournament.getName();
    }

    @Override
    public String getDescription() {
        return tournament.getAbout();
    }

    @Override
    public Credits getPrizePool() {
        return tournament.getStartingStack();
    }

    @Override
    public Credits getAddedPrizePool() {
        return tournament.getFeeAmount();
    }

    @Override
    public Credits getGuaranteedPrizePool() {
        return tournament.getPrizePool();
    }

    @Override
    public Credits getStartingStack() {
        return tournament.getGuaranteedCash();
    }

    @Override
    public Credits getBuyIn() {
        return tournament.getBuyInCredits();
    }

    @Override
    public MonetaryType getMonetaryType() {
        return tournament.getMonetaryType();
    }

    @Override
    public int getTableSize() {
        return tournament.getMaxEntrants();
    }

    @Override
    public TournamentInfo createTournamentInfo(boolean visible, Runnable onComplete) {
        return starter.start(tournament, visible, onComplete);
    }

    @Override
    public boolean isTicketRequired() {
        return tournament.isTicketMode();
    }

    @Override
    public boolean isFull() {
        int maxEntrants = tournament.getMaxEntrants();
        // A maximum of 0 or less never counts as full. With a maximum of 9, the ninth player makes
        // it full.
        return maxEntrants > 0 && tournament.countPlayers() >= maxEntrants;
    }

    @Override
    public AddonInfo getAddonInfo() {
        return tournament.getAddonInfo();
    }

    @Override
    public RebuyInfo getRebuyInfo() {
        return tournament.getRebuyInfo();
    }

    @Override
    public String getAddonStartsInText() {
        TimeInterval interval = new TimeInterval(System.currentTimeMillis(), getAddonInfo().getDuration());
        return timeFormatter.formatElapsedShort(interval.durationMillis());
    }

    @Override
    public String getAddonEndsInText() {
        return timeFormatter.formatElapsedShort(getAddonInfo().getRemainingTime());
    }

    @Override
    public String getRebuyEndsInText() {
        return timeFormatter.formatElapsedShort(getRebuyInfo().getTimeLeft());
    }

    /**
     * Each call returns a new task; it tells the bound tournament's listeners that its state
     * changed.
     */
    @Override
    public Runnable getCompletionAction() {
        // The task reads the field when it runs, not when it is created, so it follows later binds
        // and dispose.
        return new Runnable() {
            @Override
            public void run() {
                // After dispose the field is null and the task does nothing.
                if (tournament != null) {
                    tournament.notifyStateChanged();
                }
            }
        };
    }

    // TourInfo

    /**
     * The late registration time left.
     */
    @Override
    public String getLateRegTimeLeftText() {
        // The formatter is given "0" together with the late-registration time left.
        return timeFormatter.formatDurationOr("0", tournament.getLateRegistrationTimeLeft());
    }

    /**
     * The part of the late registration period that has passed, from 0 to 1; -1 without a start
     * or a close time.
     */
    @Override
    public double getLateRegProgress() {
        Instant start = tournament.getScheduledStartTime();
        Instant close = tournament.getRegistrationCloseTime();
        // Equal times also return -1, which keeps the division below away from a zero or negative
        // period.
        if (start == null || close == null || start.getMillis() >= close.getMillis()) {
            return -1;
        }
        double left = tournament.getLateRegistrationTimeLeft().durationMillis();
        // With start 0, close 600000 ms and 150000 ms left, this gives 1 - 150000 / 600000 = 0.75.
        return 1 - left / new TimeInterval(start, close).durationMillis();
    }

    /**
     * The break's time left, shown while on break.
     */
    @Override
    public String getBreakEndText() {
        // Starting the interval at 0 makes its length exactly the break's remaining milliseconds.
        TimeInterval left = new TimeInterval(0, tournament.getBreakTimer().getRemainingMillis());
        return formatter.format(LocalizationKey.TOUR_BREAK_END, timeFormatter.formatDurationCompact(left));
    }

    /**
     * The time until the next break.
     */
    @Override
    public String getBreakStartText() {
        // Runs from now to the next break's start, so the text shrinks between calls.
        TimeInterval left = new TimeInterval(System.currentTimeMillis(), tournament.getBreakStart());
        return formatter.format(LocalizationKey.TOUR_BREAK_START, timeFormatter.formatDurationCompact(left));
    }

    @Override
    public String getSeatText(int level) {
        return levelCell(level, 1);
    }

    @Override
    public String getBlindsText(int level) {
        return levelCell(level, 1);
    }

    @Override
    public String getLevelDurationText(int level) {
        // Column 2 of the level's row holds the duration.
        return levelCell(level, 2);
    }

    // one cell of the one-based level's row; "" past the last level
    private String levelCell(int level, int column) {
        // The rows are rebuilt on every call from the level structure, betting type and credits
        // factory, so nothing is cached between levels or calls.
        String[][] rows = new TableRowBuilder(formatter).buildRows(tournament.getLevelStructure(), timeFormatter,
                tournament.getBettingType(), tournament.getCreditsFactory());
        // Levels are one-based, so level 1 reads rows[0]. Level 0, a negative level or rows.length
        // + 1 gives "", and so do null rows.
        if (rows == null || level < 1 || level > rows.length) {
            return "";
        }
        return rows[level - 1][column];
    }

    @Override
    public String getStatusText() {
        // The tournament status's own label, with no formatting by this class.
        return tournament.getStatus().getLabel();
    }
}
