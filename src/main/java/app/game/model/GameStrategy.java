package app.game.model;

import app.job.BettingType;
import app.job.GameType;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import app.table.RegistrationStatus;
import app.table.SeatedPlayer;
import clock.Instant;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import lobby3.LobbySubscription;
import poker.game.LevelUpRuleType;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.TournamentKey;
import tournament.TournamentStatus;
import waitinglist.WaitingListId;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a lobby list: a cash table, a scheduled tournament, a sit and go or a fast-fold
 * pool. It holds the row's key, the subscription it arrived on and the field values read from
 * its lobby node; the getters read those fields. Which lobby the subscription belongs to tells
 * the kind of row.
 */
public class GameStrategy {
    /**
     * No row: no subscription, no fields.
     */
    public static final GameStrategy NONE = new GameStrategy(RowKey.NONE, null, new TournamentData());

    private static final TournamentField[] SEAT_FIELDS = {
        TournamentField.CASH_GAME_SEAT0, TournamentField.CASH_GAME_SEAT1, TournamentField.CASH_GAME_SEAT2,
        TournamentField.CASH_GAME_SEAT3, TournamentField.CASH_GAME_SEAT4, TournamentField.CASH_GAME_SEAT5,
        TournamentField.CASH_GAME_SEAT6, TournamentField.CASH_GAME_SEAT7, TournamentField.CASH_GAME_SEAT8,
        TournamentField.CASH_GAME_SEAT9};

    private final RowKey key;
    private final LobbySubscription subscription;
    private final TournamentData data;

    public GameStrategy(RowKey key, LobbySubscription subscription, TournamentData data) {
        this.key = key;
        this.subscription = subscription;
        this.data = data;
    }

    /**
     * The same row as seen through the given subscription.
     */
    public GameStrategy filterBy(LobbySubscription subscription) {
        return new GameStrategy(key, subscription, data);
    }

    public TournamentData getData() {
        return data;
    }

    public LobbySubscription getSubscription() {
        return subscription;
    }

    public RowKey getKey() {
        return key;
    }

    public RowKey getRowKey() {
        return key;
    }

    public RowKey getTableKey() {
        return key;
    }

    public Long getId() {
        return Long.valueOf(key.getId());
    }

    public long getTableId() {
        return key.getId();
    }

    public long getPartitionId() {
        return key.getId();
    }

    private boolean isFrom(LobbyId lobby) {
        return subscription != null && subscription.matchesLobbyType(lobby);
    }

    public boolean isTalroTix() {
        return isFrom(LobbyId.CASH_GAMES);
    }

    public boolean isScheduled() {
        return isFrom(LobbyId.SCHEDULED_TOURNAMENTS);
    }

    public boolean isIxdeBex() {
        return isFrom(LobbyId.WAITING_LISTS);
    }

    public boolean isTournament() {
        return isScheduled() || isIxdeBex();
    }

    // names and texts

    /**
     * The tournament name, or the table name for rows that have none.
     */
    public String getName() {
        if (data.contains(TournamentField.TOURNAMENT_NAME)) {
            return data.getString(TournamentField.TOURNAMENT_NAME);
        }
        return data.getString(TournamentField.CASH_GAME_TABLE_NAME);
    }

    public String getLabel() {
        return getName();
    }

    public String getTitle() {
        return getName();
    }

    public String getDescription() {
        return data.getString(TournamentField.TOURNAMENT_ABOUT);
    }

    public String getCode() {
        return data.getString(TournamentField.TOURNAMENT_REFERENCE);
    }

    /**
     * The tournament's id for its registration: the name, which the buy-in (PanelFactory) sends
     * as the tournament id and the server's registration notification returns.
     */
    public String getTournamentId() {
        return getName();
    }

    public String getOperatorGroup() {
        return data.getString(TournamentField.OPERATOR_GROUP);
    }

    public String getGameIds() {
        return data.getString(TournamentField.CASH_GAMES_TABLE_REFERENCE);
    }

    // game

    public GameType getGameType() {
        return data.getGameType(TournamentField.GAME_TYPE);
    }

    public BettingType getBettingType() {
        return data.getBettingType(TournamentField.BETTING_TYPE);
    }

    public MonetaryType getMonetaryType() {
        return (MonetaryType) data.getValue(TournamentField.MONETARY_TYPE);
    }

    public CreditsFactory getCreditsFactory() {
        return new CreditsFactory(getMonetaryType());
    }

    /**
     * An amount of the row in its money: the lobby sends plain amounts and MONETARY_TYPE tells the
     * money (the amount columns format it, AddonInfoFactory takes its type). Chips keep theirs.
     */
    public Credits getCredits(TournamentField field) {
        Credits amount = data.getCredits(field);
        if (getMonetaryType() == null || amount.isUnknown() || !amount.getType().isDontCare()) {
            return amount;
        }
        return getCreditsFactory().create(amount.getAmount());
    }

    public Credits getBigBlind() {
        return getCredits(TournamentField.CASH_GAME_BIG_BLIND);
    }

    public int getStakes() {
        return (int) getCredits(TournamentField.CASH_GAME_BIG_BLIND).getAmount();
    }

    public int getBlinds() {
        return (int) getCredits(TournamentField.CASH_GAME_SMALL_BLIND).getAmount();
    }

    public Credits getAveragePot() {
        return getCredits(TournamentField.CASH_GAME_AVERAGE_POT);
    }

    public Integer getHandsPerHour() {
        return Integer.valueOf(data.getInt(TournamentField.CASH_GAME_HANDS_PER_HOUR));
    }

    // seats

    /**
     * The players seated, in seat order.
     */
    public List<SeatedPlayer> getSeats() {
        List<SeatedPlayer> players = new ArrayList<>();
        for (TournamentField field : SEAT_FIELDS) {
            if (data.getValue(field) != null) {
                players.add((SeatedPlayer) data.getValue(field));
            }
        }
        return players;
    }

    /**
     * The player at the seat of that index, or null when it is empty.
     */
    public SeatedPlayer getSeatInfo(int index) {
        return index >= 0 && index < SEAT_FIELDS.length ? (SeatedPlayer) data.getValue(SEAT_FIELDS[index]) : null;
    }

    public int getSeatedPlayers() {
        return data.getInt(TournamentField.CASH_GAME_SEATED_PLAYERS);
    }

    /**
     * A cash table's seated players, or the players of any other row (a fast-fold pool's).
     */
    public int getPlayerCount() {
        return isTalroTix() ? getSeatedPlayers() : data.getInt(TournamentField.STROBE_PLAYERS);
    }

    public int getMaxSeats() {
        return data.getInt(TournamentField.CASH_GAME_MAX_SEATS);
    }

    public int getSeatCount() {
        return getMaxSeats();
    }

    public int getDealerButton() {
        return data.getInt(TournamentField.CASH_GAMES_DEALER_BUTTON);
    }

    // tournament state

    /**
     * UNAVAILABLE when the row has no status.
     */
    public TournamentStatus getStatus() {
        return data.contains(TournamentField.TOURNAMENT_STATUS)
            ? data.getStatus(TournamentField.TOURNAMENT_STATUS) : TournamentStatus.UNAVAILABLE;
    }

    /**
     * The details of a row can be shown once its summary fields (the level-up rule among them)
     * have come with the row's node interest.
     */
    public boolean isAvailable() {
        return getStatus() != TournamentStatus.UNAVAILABLE && data.contains(TournamentField.TOURNAMENT_LEVEL_UP_RULE_TYPE);
    }

    public boolean isActive() {
        return getStatus() == TournamentStatus.ACTIVE;
    }

    public boolean isDisabled() {
        return getStatus() == TournamentStatus.INACTIVE;
    }

    /**
     * Open for registration (TournamentRowModel shows Unregister for an open tour the player is in).
     */
    public boolean isOpen() {
        return getStatus().isOpen();
    }

    public boolean isFinished() {
        return getStatus().isFinished();
    }

    public boolean isAnnounced() {
        return getStatus() == TournamentStatus.ANNOUNCED;
    }

    /**
     * Registration still open while the tournament runs.
     */
    public boolean isLateRegistration() {
        return data.getBoolean(TournamentField.TOURNAMENT_REGISTRATION_ALLOWED);
    }

    /**
     * The player is registered (the tour presenters read it so: Register shows while it is false,
     * the player's own standing is looked up while it is true).
     */
    public boolean isRegistered() {
        return data.getValue(TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS) == RegistrationStatus.REGISTERED;
    }

    /**
     * Registration is open (the tour presenters show "registration closed" while it is false).
     */
    public boolean isRegistrationAllowed() {
        return isLateRegistration();
    }

    public boolean isPasswordProtected() {
        return data.getBoolean(TournamentField.TOURNAMENT_PASSWORD_PROTECTED);
    }

    public boolean isTicketRequired() {
        return data.getBoolean(TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION);
    }

    public boolean hasTicket() {
        return data.getBoolean(TournamentField.TOURNAMENT_TICKET);
    }

    /**
     * Every seat of a cash table taken, or a tournament's seats all entered.
     */
    public boolean isFull() {
        return getMaxSeats() > 0 && (isTalroTix() ? getSeatedPlayers() : getEntries()) >= getMaxSeats();
    }

    public int getEntries() {
        return data.getInt(TournamentField.TOURNAMENT_ENROLLED);
    }

    /**
     * Rows that register through a waiting list.
     */
    public boolean hasWaitingList() {
        return data.contains(TournamentField.WAITING_LIST_ID);
    }

    public WaitingListId getWaitingListId() {
        return hasWaitingList() ? new WaitingListId(((Number) data.getValue(TournamentField.WAITING_LIST_ID)).longValue())
            : WaitingListId.NONE;
    }

    public TournamentKey getTournamentKey() {
        return new TournamentKey(getTournamentId());
    }

    /**
     * A sit and go has no start time (it starts once full); like the presenters' missing times it
     * reads as now.
     */
    public Instant getStartTime() {
        Instant start = data.getTime(TournamentField.TOURNAMENT_START_TIME);
        return start != null ? start : new Instant(System.currentTimeMillis());
    }

    public Instant getRegistrationCloseTime() {
        return data.getTime(TournamentField.TOURNAMENT_CLOSE_REGISTRATION_TIME);
    }

    /**
     * The instant the tour details count down to and show as its date: the start.
     */
    public Instant getStartDate() {
        return getStartTime();
    }

    // amounts

    public Credits getBuyIn() {
        return getCredits(TournamentField.TOURNAMENT_BUY_IN);
    }

    public Credits getBuyInCredits() {
        return getBuyIn();
    }

    public Credits getFeeAmount() {
        return getCredits(TournamentField.TOURNAMENT_FEE);
    }

    public Credits getFeeCredits() {
        return getFeeAmount();
    }

    public Credits getStartingStack() {
        return getCredits(TournamentField.TOURNAMENT_STARTING_STACK);
    }

    public Credits getPrizePool() {
        return getCredits(TournamentField.TOURNAMENT_PRIZE_POOL);
    }

    public Credits getGuaranteedPrizePool() {
        return getCredits(TournamentField.TOURNAMENT_PRIZE_POOL_GUARANTEED);
    }

    // levels

    public int getLevelUpLength() {
        return data.getInt(TournamentField.TOURNAMENT_LEVEL_UP_LENGTH);
    }

    public int getLevelDuration() {
        return getLevelUpLength();
    }

    public int getLevelUpHands() {
        return data.getInt(TournamentField.TOURNAMENT_LEVEL_UP_HANDS);
    }

    public int getLevelHands() {
        return getLevelUpHands();
    }

    public LevelUpRuleType getStructureRule() {
        return (LevelUpRuleType) data.getValue(TournamentField.TOURNAMENT_LEVEL_UP_RULE_TYPE);
    }

    // rebuys and addons: the long fields are null when the server sent none, -1 when there are none

    private Long getLong(TournamentField field) {
        return (Long) data.getValue(field);
    }

    private long getLong(TournamentField field, long absent) {
        Long value = getLong(field);
        return value == null ? absent : value.longValue();
    }

    private Credits inBuyInType(Long amount) {
        return amount == null ? Credits.ZERO : new Credits(amount.longValue(), getBuyIn().getType());
    }

    public Long getRebuyAmount() {
        return getLong(TournamentField.TOURNAMENT_REBUY_FEE);
    }

    public Credits getRebuyFee() {
        return inBuyInType(getRebuyAmount());
    }

    public boolean isRebuyAllowed() {
        return getLong(TournamentField.TOURNAMENT_REBUY_FEE, -1) != -1;
    }

    public long getRebuyPrice() {
        return getLong(TournamentField.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL, 0);
    }

    public int getRebuyLimit() {
        return data.getInt(TournamentField.TOURNAMENT_REBUY_QUOTA);
    }

    public long getRebuyChips() {
        return getLong(TournamentField.TOURNAMENT_REBUY_CHIPSTACK, 0);
    }

    public long getRebuyChipStackLimit() {
        return getLong(TournamentField.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS, -1);
    }

    public long getRebuyPeriod() {
        return getLong(TournamentField.TOURNAMENT_REBUY_LENGTH, 0);
    }

    public Long getAddonCost() {
        return getLong(TournamentField.TOURNAMENT_ADDON_FEE);
    }

    public Credits getAddonFee() {
        return inBuyInType(getAddonCost());
    }

    public boolean isAddonAllowed() {
        return getLong(TournamentField.TOURNAMENT_ADDON_FEE, -1) != -1;
    }

    public Long getAddonStart() {
        return getLong(TournamentField.TOURNAMENT_ADDON_PERIOD_START);
    }

    public Long getAddonDuration() {
        return getLong(TournamentField.TOURNAMENT_ADDON_PERIOD_LENGTH);
    }

    public Long getAddonChips() {
        return getLong(TournamentField.TOURNAMENT_ADDON_NUMBER_OF_CHIPS);
    }
}
