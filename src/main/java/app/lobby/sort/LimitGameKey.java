/*
 * Value key pairing a betting type with a game type, used as a list element so indexOf can find a
 * pair through equals.
 */
package app.lobby.sort;

import app.job.BettingType;

import app.job.GameType;

class LimitGameKey {
    private GameType gameType;
    private BettingType limit;

    public LimitGameKey(BettingType limit, GameType gameType) {
        this.gameType = gameType;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LimitGameKey)) return false;
        LimitGameKey tgk = (LimitGameKey) obj;
        // Fields are compared with ==, so the identity of each field decides equality.
        return gameType == tgk.gameType && limit == tgk.limit;
    }

    /**
     * Returning 0 gives equal keys equal hash codes, as hash-based collections require, though
     * every key then shares one bucket.
     */
    @Override
    public int hashCode() {
        // Constant hash code; equality is decided by equals()
        return 0;
    }
}
