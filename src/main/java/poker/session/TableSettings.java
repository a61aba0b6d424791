/*
 * Holds one table's configuration: identity, name and label, game, betting and monetary type,
 * stake, blind percentages, ante, buy-in limits and minimum increment. Max players, timeout and
 * seat count can be changed later through setters. Blinds are not stored but recomputed from the
 * stake on each call. Buddies are copied into the table's own set, and players go into its own map
 * keyed by name, where a later player with the same name replaces an earlier one.
 */
package poker.session;

import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import credits.Credits;
import credits.MonetaryType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TableSettings {
    private final SessionId table;
    private final String tableName;
    private final String label;
    private final GameType gameType;
    private final MonetaryType monetaryType;
    private final BettingType bettingType;
    private final Credits stake;
    private final int smallBlindPercent;
    private final int bigBlindPercent;
    private final Credits ante;
    private final Credits minBuyIn;
    private final Credits maxBuyIn;
    private final Credits minIncrement;
    private int maxPlayers;
    private long timeout;
    private int seatCount;
    /**
     * Holds one Buddy per name, because Buddy equality uses only the name.
     */
    private final Set buddies = new HashSet();
    /**
     * Maps player name to TablePlayer.
     */
    private final Map players = new HashMap();

    public TableSettings(
            final SessionId table,
            final String tableName,
            final String label,
            final GameType gameType,
            final MonetaryType monetaryType,
            final BettingType bettingType,
            final Credits stake,
            final int smallBlindPercent,
            final int bigBlindPercent,
            final Credits ante,
            final Credits minBuyIn,
            final Credits maxBuyIn,
            final Credits minIncrement,
            final int maxPlayers,
            final long timeout,
            final int seatCount,
            final Set buddies,
            final Collection players
    ) {
        this.table = table;
        this.tableName = tableName;
        this.label = label;
        this.gameType = gameType;
        this.monetaryType = monetaryType;
        this.bettingType = bettingType;
        this.stake = stake;
        this.smallBlindPercent = smallBlindPercent;
        this.bigBlindPercent = bigBlindPercent;
        this.ante = ante;
        this.minBuyIn = minBuyIn;
        this.maxBuyIn = maxBuyIn;
        this.minIncrement = minIncrement;
        this.maxPlayers = maxPlayers;
        this.timeout = timeout;
        this.seatCount = seatCount;
        // buddies and players must be non-null; addAll and the iteration in setPlayers throw
        // NullPointerException otherwise.
        this.buddies.addAll( buddies );
        setPlayers( players );
    }


    public SessionId getTable() {
        return table;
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

    public Credits getStake() {
        return stake;
    }

    public Credits getSmallBlind() {
        // Multiplies before dividing by 100, so with an integral amount the truncation happens
        // once at the end: stake 250 at 25 percent gives 6250 / 100 = 62. The result keeps the
        // stake's type.
        return new Credits( getStake().getAmount() * this.smallBlindPercent/100, getStake().getType() );
    }

    /**
     * Same derivation as the small blind: stake 250 at 50 percent gives 12500 / 100 = 125.
     */
    public Credits getBigBlind() {
        return new Credits( getStake().getAmount() * this.bigBlindPercent/100, getStake().getType() );
    }

    public Credits getAnte() {
        return ante;
    }

    public void setMaxPlayers( final int maxPlayers ) {
        this.maxPlayers = maxPlayers;
    }

    public void setTimeout( final long timeout ) {
        this.timeout = timeout;
    }

    public Credits getMinBuyIn() {
        return minBuyIn;
    }

    public Credits getMaxBuyIn() {
        return maxBuyIn;
    }

    public Credits getMinIncrement() {
        return minIncrement;
    }

    public String getName() {
        return this.tableName;
    }

    public String getLabel() {
        return this.label;
    }

    public void setBuddies( final Set buddies ) {
        this.buddies.clear();
        this.buddies.addAll( buddies );
    }

    /**
     * Returns the live set, so changes made through it change these settings.
     */
    public Set getBuddies() {
        return buddies;
    }

    /**
     * A value of 0 removes the buddy. Otherwise the remove is needed because HashSet.add does not
     * replace an equal element: with ("ann", 3) stored, updating to ("ann", 5) without it would
     * keep value 3.
     */
    public void updateBuddy( final Buddy buddy ) {
        if( buddy.getValue() == 0 ) {
            buddies.remove( buddy );
        } else {
            buddies.remove( buddy );
            buddies.add( buddy );
        }
    }

    /**
     * Replaces any player already stored under the same name.
     */
    public void addPlayer( final TablePlayer user ) {
        players.put( user.getName(), user );
    }

    public TablePlayer getPlayer( final String name ) {
        return (TablePlayer)players.get( name );
    }

    /**
     * Returns the removed player, or null when no player had that name.
     */
    public TablePlayer removePlayer( final String nickName ) {
        return (TablePlayer)players.remove( nickName );
    }

    /**
     * Clears the map first. Each element must be a TablePlayer, and for duplicate names the last
     * one wins.
     */
    public void setPlayers( final Collection players ) {
        this.players.clear();
        for( Iterator i = players.iterator(); i.hasNext(); ) {
            final TablePlayer user = (TablePlayer)i.next();
            this.players.put( user.getName(), user );
        }
    }

    public void setSeatCount( final int seatCount ) {
        this.seatCount = seatCount;
    }
}
