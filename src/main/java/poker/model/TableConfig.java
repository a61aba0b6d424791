/*
 * Immutable description of one pool table: name and description, game, money and betting kinds,
 * player limits, five amount ranges for ante, blinds and buy-in bounds, rake, timeout, rebuy limit
 * and a SessionList. The constructor stores all sixteen arguments as given, without checks, and
 * each getter returns its field unchanged.
 */
package poker.model;

/**
 * The configuration of a pool table.
 */
public final class TableConfig {
    private final String name;
    private final String description;
    private final GameType gameType;
    private final MonetaryType monetaryType;
    private final BettingType bettingType;
    private final AmountRange ante;
    /**
     * maxPlayers is declared and passed before minPlayers; both are plain ints, and nothing
     * enforces minPlayers not exceeding maxPlayers.
     */
    private final int maxPlayers;
    private final int minPlayers;
    private final AmountRange bigBlind;
    /**
     * Each buy-in bound is an AmountRange rather than a single Amount, like the ante and both
     * blinds.
     */
    private final AmountRange minBuyIn;
    private final AmountRange maxBuyIn;
    private final AmountRange smallBlind;
    private final int rakePercent;
    private final long timeoutMillis;
    private final int maxRebuys;
    /**
     * A SessionList wraps a raw List, so its entries carry no compile-time type.
     */
    private final SessionList sessionTypes;

    /**
     * Argument order follows field order, and neighbours often share a type: maxPlayers and
     * minPlayers are both ints, and bigBlind, minBuyIn, maxBuyIn and smallBlind are all
     * AmountRanges. A call that swaps any of these still compiles, so check the order carefully.
     */
    public TableConfig(String name, String description, GameType gameType, MonetaryType monetaryType, BettingType bettingType, AmountRange ante, int maxPlayers, int minPlayers, AmountRange bigBlind, AmountRange minBuyIn, AmountRange maxBuyIn, AmountRange smallBlind, int rakePercent, long timeoutMillis, int maxRebuys, SessionList sessionTypes) {
        this.name = name;
        this.description = description;
        this.gameType = gameType;
        this.monetaryType = monetaryType;
        this.bettingType = bettingType;
        this.ante = ante;
        this.maxPlayers = maxPlayers;
        this.minPlayers = minPlayers;
        this.bigBlind = bigBlind;
        this.minBuyIn = minBuyIn;
        this.maxBuyIn = maxBuyIn;
        this.smallBlind = smallBlind;
        this.rakePercent = rakePercent;
        this.timeoutMillis = timeoutMillis;
        this.maxRebuys = maxRebuys;
        this.sessionTypes = sessionTypes;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public GameType getGameType() {
        return gameType;
    }

    public MonetaryType getMonetaryType() {
        return monetaryType;
    }

    public BettingType getBettingType() {
        return bettingType;
    }

    public AmountRange getAnte() {
        return ante;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getMinPlayers() {
        return minPlayers;
    }

    public AmountRange getBigBlind() {
        return bigBlind;
    }

    public AmountRange getMinBuyIn() {
        return minBuyIn;
    }

    public AmountRange getMaxBuyIn() {
        return maxBuyIn;
    }

    public AmountRange getSmallBlind() {
        return smallBlind;
    }

    public int getRakePercent() {
        return rakePercent;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxRebuys() {
        return maxRebuys;
    }

    public SessionList getSessionTypes() {
        return sessionTypes;
    }
}
