/*
 * Maps tournament player-count ranges to stake levels for real and play money. getStakeLevels
 * lists the stake level of every constant whose monetary type equals the given one and whose range
 * matches. When none qualifies, it returns the single entry
 * NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE, so the list is never empty.
 */
package app.game.rules;

import static app.game.rules.GameOption.*;

import java.util.LinkedList;
import java.util.List;

public enum TournamentRange implements RangeMatcher {

    /**
     * The real-money bounds overlap, for example 500 to 600 lies within both RM_LOW and RM_MEDIUM.
     * The play-money bounds meet at 8000 and 8001 instead.
     */
    RM_LOW(Integer.MIN_VALUE, 600, MICRO, REAL_MONEY), RM_MEDIUM(500, 2500, LOW, REAL_MONEY),
    RM_HIGH(2000, 7000, MEDIUM, REAL_MONEY), RM_ALL_ABOVE_50(5000, Integer.MAX_VALUE, HIGH, REAL_MONEY),
    PW_LOW(Integer.MIN_VALUE, 8000, PM_LOW, PLAY_MONEY), PM_HIGH(8001, Integer.MAX_VALUE, GameOption.PM_HIGH, PLAY_MONEY);

    private final RangePredicate playerRange;
    private final GameOption stakeLevel;
    private final GameOption monetaryType;

    TournamentRange(int playerRangeMin, int playerRangeMax, GameOption idx, GameOption monetaryType) {
        this.playerRange = new RangePredicate(playerRangeMin, playerRangeMax);
        this.stakeLevel = idx;
        this.monetaryType = monetaryType;
    }

    public boolean matches(final Integer playerCountMin, final Integer playerCountMax) {
        return this.playerRange.matches(playerCountMin, playerCountMax);
    }

    public static List getStakeLevels(final Integer playerCountMin, final Integer playerCountMax, GameOption type) {
        final List matching = new LinkedList();
        for (final TournamentRange rm : TournamentRange.values()) {
            if (rm.matches(playerCountMin, playerCountMax) && rm.monetaryType.equals(type)) {
                matching.add(rm.stakeLevel);
            }
        }
        if (matching.isEmpty()) {
            matching.add(NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE);
        }
        return matching;
    }
}
