package app.game.rules;

import app.job.BettingType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * One value a lobby filter or table rule can name: table type, money type, game, betting limit,
 * stake level, seat count or small bet. The ANY_ options stand for their whole group.
 */
public enum GameOption {

    RING, TOUR, QUICK_SEAT, STROBE, SNG_TOURNAMENT, SNG_WAITING_LIST, SNG_RUNNING_FINISHED,
    SCHEDULED_TOURNAMENT, MULTI_TABLE, ANY_TOURNAMENT_TYPE,

    REAL_MONEY, PLAY_MONEY, ANY_MONEY,

    TEXAS_HOLDEM, OMAHA_HI, OMAHA_HI_LO, SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO, FIVE_CARD_DRAW,
    TELESINA, ANY_OMAHA, ANY_SEVEN_CARD_STUD, ANY_GAME, HI_ANY_RULE, HILO_ANY_RULE,

    LIMIT, POT_LIMIT, NO_LIMIT, ANY_LIMIT,

    MICRO, LOW, MEDIUM, HIGH, ANY_STAKES, PM_LOW, PM_HIGH, PM_ANY_STAKES,

    HEADS_UP, THREE_SEATS, FOUR_SEATS, FIVE_SEATS, SIX_SEATS, SEVEN_SEATS, EIGHT_SEATS, NINE_SEATS,
    TEN_SEATS, SHORT_HANDED, FULL_TABLE, ANY_SEATS,

    SMALL_BET_2, SMALL_BET_4, SMALL_BET_5, SMALL_BET_10, SMALL_BET_15, SMALL_BET_20, SMALL_BET_25,
    SMALL_BET_30, SMALL_BET_50, SMALL_BET_100, SMALL_BET_200, SMALL_BET_300, SMALL_BET_400,
    SMALL_BET_1000, SMALL_BET_2000,

    GENERIC_0, GENERIC_1, GENERIC_2, GENERIC_3, GENERIC_4, GENERIC_5, GENERIC_6, GENERIC_7,
    GENERIC_8, GENERIC_9,

    NO_MATCHING_SMALLBET, NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE, NOT_DEFINED;

    private static final Map GROUPS = new EnumMap(GameOption.class);

    static {
        GROUPS.put(ANY_MONEY, EnumSet.of(REAL_MONEY, PLAY_MONEY));
        GROUPS.put(ANY_OMAHA, EnumSet.of(OMAHA_HI, OMAHA_HI_LO));
        GROUPS.put(ANY_SEVEN_CARD_STUD, EnumSet.of(SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO));
        GROUPS.put(ANY_GAME, EnumSet.of(TEXAS_HOLDEM, OMAHA_HI, OMAHA_HI_LO, SEVEN_CARD_STUD,
                SEVEN_CARD_STUD_HI_LO, FIVE_CARD_DRAW, TELESINA, ANY_OMAHA, ANY_SEVEN_CARD_STUD));
        GROUPS.put(ANY_LIMIT, EnumSet.of(LIMIT, POT_LIMIT, NO_LIMIT));
        GROUPS.put(ANY_STAKES, EnumSet.of(MICRO, LOW, MEDIUM, HIGH));
        GROUPS.put(PM_ANY_STAKES, EnumSet.of(PM_LOW, PM_HIGH));
        GROUPS.put(ANY_SEATS, EnumSet.range(HEADS_UP, FULL_TABLE));
    }

    /**
     * True for this option itself and, for an ANY_ option, for each option of its group.
     */
    public boolean matches(GameOption option) {
        return this == option || (GROUPS.containsKey(this) && ((Set) GROUPS.get(this)).contains(option));
    }

    /**
     * The number of a SMALL_BET_n option as text ("25" for SMALL_BET_25); null for every other
     * option.
     */
    public String getValue() {
        return name().startsWith("SMALL_BET_") ? name().substring("SMALL_BET_".length()) : null;
    }

    /**
     * The option of this name; an unknown name throws IllegalArgumentException.
     */
    public static GameOption parse(String name) {
        return valueOf(name.trim());
    }

    /**
     * The limit option of a betting type, or null for none.
     */
    public static GameOption fromBettingType(BettingType bettingType) {
        if (bettingType == BettingType.LIMIT) {
            return LIMIT;
        } else if (bettingType == BettingType.POT_LIMIT) {
            return POT_LIMIT;
        } else if (bettingType == BettingType.NO_LIMIT) {
            return NO_LIMIT;
        }
        return null;
    }
}
