/*
 * Maps combinations of table type, money type, game kind and betting limit to a small-bet option:
 * each enum constant holds one such combination plus a RangeMatcher that decides whether a query's
 * two Integer bounds fit it. matchSmallBets scans every constant in declaration order and collects
 * the small bet of each one whose four options are equal to the query's and whose matcher accepts
 * the bounds. findByOptions works the other way, returning the first constant whose five stored
 * options all appear in a given array. applyOverrides rewrites matchers in place from a map of
 * integer pairs, so the constants carry shared mutable state and later matches depend on whether,
 * and with what values, it has run.
 */
package app.game.rules;

import app.logging.Log;
import app.ranking.AcceptAllFilter;
import app.session2.IntPair;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declaration order is part of the behaviour: matchSmallBets lists small bets in this order, and
 * findByOptions returns the earliest constant whose options are all present. Inserting or moving a
 * constant can therefore change what callers get back.
 */
public enum SmallBetRule {

    /**
     * Ring real-money hold'em starts the table with a placeholder matcher. Unless applyOverrides
     * later receives this constant as a key, matchSmallBets decides on the query bounds with
     * whatever UninitializedRange.matches returns.
     */
    RM_TH_NL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    /**
     * Differs from the constant above only in its small bet. findByOptions therefore tells the two
     * apart only by whether LOW or MICRO is in the array; an array holding both returns
     * RM_TH_NL_MICRO, because that constant is checked first.
     */
    RM_TH_NL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TH_NL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TH_NL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Pot-limit hold'em stores POT_LIMIT as its limit, and matches compares limits with equals. A
     * query for NO_LIMIT therefore never reaches these matchers, even when the bounds would fit
     * them.
     */
    RM_TH_PL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TH_PL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TH_PL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TH_PL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Fixed-limit rows use GameOption.LIMIT. The real-money hold'em block has twelve constants in
     * all and no ANY_STAKES row, so a hold'em query can only return one of the four stake tiers,
     * or the no-match sentinel.
     */
    RM_TH_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TH_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TH_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TH_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Five-card draw is the first game kind here to pair the four tiers with an ANY_STAKES row, so
     * one query can yield more than one small bet.
     */
    RM_5CD_PL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_5CD_PL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_5CD_PL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_5CD_PL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * This row uses an AcceptAllFilter in place of a placeholder range. Suppose its matcher and
     * the LOW matcher both accept a query's bounds for RING, REAL_MONEY, FIVE_CARD_DRAW and
     * POT_LIMIT. Then matchSmallBets returns [LOW, ANY_STAKES], with the tier first because of
     * declaration order.
     */
    RM_5CD_PL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_5CD_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_5CD_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_5CD_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_5CD_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Fixed-limit draw repeats the pot-limit shape: four tiered rows, then one ANY_STAKES row with
     * an AcceptAllFilter.
     */
    RM_5CD_FL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * ANY_LIMIT is stored in the limit field and compared with equals like any other limit. This
     * class has no wildcard handling, so these rows are reached only by queries whose betting
     * limit equals ANY_LIMIT.
     */
    RM_5CD_ANY_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_5CD_ANY_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_5CD_ANY_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_5CD_ANY_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_5CD_ANY_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.ANY_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Seven-card stud real-money rows offer only fixed limit in this table. A query with POT_LIMIT
     * for this game kind yields the NO_MATCHING_SMALLBET sentinel.
     */
    RM_7CD_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_7CD_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_7CD_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_7CD_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_7CD_FL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * The hi-lo variant is its own game kind. A query for SEVEN_CARD_STUD does not reach these
     * rows, and listByTypes keeps the two variants apart.
     */
    RM_7CD_HILO_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_7CD_HILO_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_7CD_HILO_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_7CD_HILO_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_7CD_HILO_FL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Both the game kind and the limit are ANY values here. A query must pass ANY_SEVEN_CARD_STUD
     * and ANY_LIMIT together to reach these matchers.
     */
    RM_7CD_ANY_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_SEVEN_CARD_STUD, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_7CD_ANY_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_SEVEN_CARD_STUD, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_7CD_ANY_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_SEVEN_CARD_STUD, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_7CD_ANY_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_SEVEN_CARD_STUD, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_7CD_ANY_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_SEVEN_CARD_STUD, GameOption.ANY_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Omaha high rows come in pot-limit and fixed-limit groups of five constants each, each group
     * ending in an ANY_STAKES row.
     */
    RM_OMAHA_PL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_OMAHA_PL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_OMAHA_PL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_OMAHA_PL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Same shape as the other ANY_STAKES rows: an AcceptAllFilter matcher and ANY_STAKES as the
     * small bet that matchSmallBets and getSmallBet report.
     */
    RM_OMAHA_PL_HIGH_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_OMAHA_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_OMAHA_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_OMAHA_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_OMAHA_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_OMAHA_FL_HIGH_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Omaha hi-lo mirrors the Omaha high layout, with OMAHA_HI_LO as the game kind, so its ten
     * rows are separate from the Omaha high rows in every lookup.
     */
    RM_OMAHA_HI_LO_PL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_OMAHA_HI_LO_PL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_OMAHA_HI_LO_PL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_OMAHA_HI_LO_PL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_OMAHA_HI_LO_PL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_OMAHA_HI_LO_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_OMAHA_HI_LO_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_OMAHA_HI_LO_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_OMAHA_HI_LO_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_OMAHA_HI_LO_FL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * ANY_OMAHA combined with ANY_LIMIT forms a third family. It is matched only by equality on
     * both values, just like the ANY rows for stud and draw.
     */
    RM_OMAHA_ANY_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_OMAHA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_OMAHA_ANY_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_OMAHA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_OMAHA_ANY_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_OMAHA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_OMAHA_ANY_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_OMAHA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_OMAHA_ANY_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.ANY_OMAHA, GameOption.ANY_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Real-money Telesina is a full grid of four limits (NO_LIMIT, POT_LIMIT, LIMIT, ANY_LIMIT) by
     * five stake options. Those twenty constants are exactly what listByTypes returns for RING,
     * REAL_MONEY and TELESINA.
     */
    RM_TELESINA_NL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TELESINA_NL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TELESINA_NL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TELESINA_NL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_TELESINA_NL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_TELESINA_PL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TELESINA_PL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TELESINA_PL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TELESINA_PL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_TELESINA_PL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_TELESINA_FL_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TELESINA_FL_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TELESINA_FL_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TELESINA_FL_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_TELESINA_FL_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    RM_TELESINA_ANY_MICRO(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    RM_TELESINA_ANY_LOW(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    RM_TELESINA_ANY_MEDIUM(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    RM_TELESINA_ANY_HIGH(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    RM_TELESINA_ANY_ANY(GameOption.RING, GameOption.REAL_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Play-money constants begin here. Play-money hold'em has only LOW, MEDIUM and HIGH, so
     * findByOptions on RING, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT and MICRO finds no constant whose
     * five options are all present and returns null.
     */
    PM_TH_NL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TH_NL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TH_NL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TH_PL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TH_PL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TH_PL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TH_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TH_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TH_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Play-money stud and stud hi-lo each have three fixed-limit rows and no ANY_STAKES row.
     */
    PM_7CS_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_7CS_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_7CS_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_7CS_HI_LO_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_7CS_HI_LO_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_7CS_HI_LO_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.SEVEN_CARD_STUD_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Play-money draw has fixed-limit and pot-limit rows, three of each, with no ANY_LIMIT family.
     */
    PM_5CD_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_5CD_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_5CD_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_5CD_PL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_5CD_PL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_5CD_PL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.FIVE_CARD_DRAW, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Play-money Omaha high and hi-lo each carry fixed-limit and pot-limit triples, twelve
     * constants over the two game kinds.
     */
    PM_OMAHA_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_OMAHA_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_OMAHA_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_OMAHA_PL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_OMAHA_PL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_OMAHA_PL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_OMAHA_HI_LO_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_OMAHA_HI_LO_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_OMAHA_HI_LO_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_OMAHA_HI_LO_PL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_OMAHA_HI_LO_PL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_OMAHA_HI_LO_PL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI_LO, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    /**
     * Play-money Telesina has the same twenty-constant grid as real-money Telesina, including
     * MICRO and the ANY_STAKES rows that the other play-money games lack.
     */
    PM_TELESINA_NL_MICRO(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    PM_TELESINA_NL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TELESINA_NL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TELESINA_NL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TELESINA_NL_ANY(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.NO_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    PM_TELESINA_PL_MICRO(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    PM_TELESINA_PL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TELESINA_PL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TELESINA_PL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TELESINA_PL_ANY(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.POT_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    PM_TELESINA_FL_MICRO(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    PM_TELESINA_FL_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TELESINA_FL_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TELESINA_FL_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TELESINA_FL_ANY(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    PM_TELESINA_ANY_MICRO(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MICRO),

    PM_TELESINA_ANY_LOW(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.LOW),

    PM_TELESINA_ANY_MEDIUM(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.MEDIUM),

    PM_TELESINA_ANY_HIGH(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new UninitializedRange(), GameOption.HIGH),

    PM_TELESINA_ANY_ANY(GameOption.RING, GameOption.PLAY_MONEY,
            GameOption.TELESINA, GameOption.ANY_LIMIT,
            new AcceptAllFilter(), GameOption.ANY_STAKES),

    /**
     * Quick-seat rows use the QUICK_SEAT table type, so ring queries never reach them. Each is
     * built with an ExactPlayerCountPredicate whose constructor number equals the number in its
     * small-bet option. The two Integer bounds given to matchSmallBets go to that matcher
     * unchanged.
     */
    QS_RM_HOLDEM_NL_2(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_RM_HOLDEM_NL_4(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(4), GameOption.SMALL_BET_4),

    QS_RM_HOLDEM_NL_5(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(5), GameOption.SMALL_BET_5),

    QS_RM_HOLDEM_NL_10(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    QS_RM_HOLDEM_NL_15(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(15), GameOption.SMALL_BET_15),

    QS_RM_HOLDEM_NL_20(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(20), GameOption.SMALL_BET_20),

    QS_RM_HOLDEM_NL_25(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(25), GameOption.SMALL_BET_25),

    QS_RM_HOLDEM_NL_30(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(30), GameOption.SMALL_BET_30),

    QS_RM_HOLDEM_NL_50(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_RM_HOLDEM_NL_100(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_RM_HOLDEM_NL_200(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_RM_HOLDEM_NL_400(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(400), GameOption.SMALL_BET_400),

    /**
     * Pot-limit quick-seat hold'em has twelve rows, fixed limit has eight, and no-limit has
     * twelve. listByTypes for QUICK_SEAT, REAL_MONEY and TEXAS_HOLDEM therefore returns thirty-two
     * constants.
     */
    QS_RM_HOLDEM_PL_2(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_RM_HOLDEM_PL_5(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(5), GameOption.SMALL_BET_5),

    QS_RM_HOLDEM_PL_10(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    QS_RM_HOLDEM_PL_15(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(15), GameOption.SMALL_BET_15),

    QS_RM_HOLDEM_PL_20(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(20), GameOption.SMALL_BET_20),

    QS_RM_HOLDEM_PL_25(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(25), GameOption.SMALL_BET_25),

    QS_RM_HOLDEM_PL_30(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(30), GameOption.SMALL_BET_30),

    QS_RM_HOLDEM_PL_50(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_RM_HOLDEM_PL_100(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_RM_HOLDEM_PL_200(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_RM_HOLDEM_PL_300(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(300), GameOption.SMALL_BET_300),

    QS_RM_HOLDEM_PL_400(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(400), GameOption.SMALL_BET_400),

    QS_RM_HOLDEM_FL_2(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_RM_HOLDEM_FL_5(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(5), GameOption.SMALL_BET_5),

    QS_RM_HOLDEM_FL_15(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(15), GameOption.SMALL_BET_15),

    QS_RM_HOLDEM_FL_25(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(25), GameOption.SMALL_BET_25),

    QS_RM_HOLDEM_FL_50(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_RM_HOLDEM_FL_100(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_RM_HOLDEM_FL_200(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_RM_HOLDEM_FL_300(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(300), GameOption.SMALL_BET_300),

    /**
     * Play-money quick-seat hold'em covers larger small bets, up to SMALL_BET_2000, over
     * twenty-seven constants across the three limits.
     */
    QS_PM_HOLDEM_NL_2(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_PM_HOLDEM_NL_5(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    QS_PM_HOLDEM_NL_50(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_PM_HOLDEM_NL_100(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_PM_HOLDEM_NL_200(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_PM_HOLDEM_NL_300(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(300), GameOption.SMALL_BET_300),

    QS_PM_HOLDEM_NL_400(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(400), GameOption.SMALL_BET_400),

    QS_PM_HOLDEM_NL_1000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(1000), GameOption.SMALL_BET_1000),

    QS_PM_HOLDEM_NL_2000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT,
            new ExactPlayerCountPredicate(2000), GameOption.SMALL_BET_2000),

    QS_PM_HOLDEM_PL_2(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_PM_HOLDEM_PL_10(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    QS_PM_HOLDEM_PL_15(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(15), GameOption.SMALL_BET_15),

    QS_PM_HOLDEM_PL_50(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_PM_HOLDEM_PL_100(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_PM_HOLDEM_PL_200(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_PM_HOLDEM_PL_300(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(300), GameOption.SMALL_BET_300),

    QS_PM_HOLDEM_PL_400(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(400), GameOption.SMALL_BET_400),

    QS_PM_HOLDEM_PL_1000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(1000), GameOption.SMALL_BET_1000),

    QS_PM_HOLDEM_PL_2000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(2000), GameOption.SMALL_BET_2000),

    QS_PM_HOLDEM_FL_2(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_PM_HOLDEM_FL_50(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_PM_HOLDEM_FL_100(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_PM_HOLDEM_FL_200(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_PM_HOLDEM_FL_300(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(300), GameOption.SMALL_BET_300),

    QS_PM_HOLDEM_FL_400(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(400), GameOption.SMALL_BET_400),

    QS_PM_HOLDEM_FL_1000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(1000), GameOption.SMALL_BET_1000),

    QS_PM_HOLDEM_FL_2000(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.TEXAS_HOLDEM, GameOption.LIMIT,
            new ExactPlayerCountPredicate(2000), GameOption.SMALL_BET_2000),

    /**
     * Quick-seat Omaha high exists only as pot limit: seven real-money rows here and three
     * play-money rows below.
     */
    QS_RM_OMAHA_HI_PL_2(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_RM_OMAHA_HI_PL_5(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(5), GameOption.SMALL_BET_5),

    QS_RM_OMAHA_HI_PL_10(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    QS_RM_OMAHA_HI_PL_30(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(30), GameOption.SMALL_BET_30),

    QS_RM_OMAHA_HI_PL_50(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(50), GameOption.SMALL_BET_50),

    QS_RM_OMAHA_HI_PL_100(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100),

    QS_RM_OMAHA_HI_PL_200(GameOption.QUICK_SEAT, GameOption.REAL_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(200), GameOption.SMALL_BET_200),

    QS_PM_OMAHA_HI_PL_2(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(2), GameOption.SMALL_BET_2),

    QS_PM_OMAHA_HI_PL_10(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(10), GameOption.SMALL_BET_10),

    /**
     * The semicolon closes the constant list; everything after it is shared per-constant state and
     * the lookup methods.
     */
    QS_PM_OMAHA_HI_PL_100(GameOption.QUICK_SEAT, GameOption.PLAY_MONEY,
            GameOption.OMAHA_HI, GameOption.POT_LIMIT,
            new ExactPlayerCountPredicate(100), GameOption.SMALL_BET_100);

    /**
     * Compared first in matches, so a table-type mismatch returns false before any other field or
     * the matcher is looked at.
     */
    private final GameOption tableType;

    private final GameOption moneyType;

    private final GameOption gameKind;

    private final GameOption bettingLimit;

    /**
     * Not final because applyOverrides assigns a new matcher to it. matches, getPredicate and
     * toString all read whichever matcher is current.
     */
    private RangeMatcher predicate;

    /**
     * Raw set of the five options given to the constructor. The matcher is not part of it, so
     * findByOptions selects constants by options alone and never by range.
     */
    private final Set requiredOptions;

    /**
     * The value matchSmallBets collects for each matching rule and getSmallBet returns. It is also
     * the fifth member of requiredOptions.
     */
    private GameOption smallBet;

    /**
     * Runs once per constant during enum class initialisation, copying the five options into
     * fields and into requiredOptions.
     */
    private SmallBetRule(GameOption tableType, GameOption moneyType,
                         GameOption gameKind, GameOption limit, RangeMatcher predicate,
                         GameOption sb) {
        this.tableType = tableType;
        this.moneyType = moneyType;
        this.gameKind = gameKind;
        this.bettingLimit = limit;
        this.predicate = predicate;
        this.smallBet = sb;
        // A HashSet holds one copy of equal elements, so if two of the five options were equal the
        // set would have four members and findByOptions would need one fewer option.
        requiredOptions = new HashSet();
        requiredOptions.add(this.tableType);
        requiredOptions.add(this.moneyType);
        requiredOptions.add(this.gameKind);
        requiredOptions.add(this.bettingLimit);
        requiredOptions.add(this.smallBet);
    }

    // Replaces the predicate of each rule in the map with a range built from its value.
    public static void applyOverrides(Map operations) {
        // Each key must be a SmallBetRule and each value an IntPair, or a cast throws
        // ClassCastException; a null value throws NullPointerException at value.first. Rules
        // missing from the map keep their current matcher, including one set by an earlier call.
        // Each constant is a single shared instance, so the change is seen by every later lookup.
        // Example: mapping RM_TH_NL_LOW to a pair (2, 5) gives it new RangePredicate(2, 5).
        Iterator keys = operations.keySet().iterator();
        SmallBetRule r;
        while(keys.hasNext()) {
            r = (SmallBetRule) keys.next();
            IntPair value = (IntPair) operations.get(r);
            // No check on the kind of constant: a placeholder, an AcceptAllFilter or an
            // ExactPlayerCountPredicate is replaced the same way.
            r.predicate = new RangePredicate(value.first, value.second);
            // Logs one debug line per override under a fixed tag, in the form "Override:
            // RM_TH_NL_LOW, to X." where X is the new matcher's string form.
            Log.getInstance().debug(
                    "QuerySmallbetPredicate",
                    String.format("Override: %s, to %s.", r.name(),
                            r.predicate));
        }

    }

    /**
     * Evaluates table type, money type, game kind and limit in that order and consults the matcher
     * only when all four are equal. A matcher is therefore only ever asked about queries for its
     * own combination. A null option argument makes equals return false and the method returns
     * false, not an exception.
     */
    private boolean matches(GameOption tableType, GameOption moneyType,
                            GameOption type, GameOption bettingLimit, Integer minPlayers,
                            Integer maxPlayers) {
        if (!this.tableType.equals(tableType)) {
            return false;
        } else if (!this.moneyType.equals(moneyType)) {
            return false;
        } else if (!this.gameKind.equals(type)) {
            return false;
        } else if (!this.bettingLimit.equals(bettingLimit)) {
            return false;
        } else {
            // The two bounds pass through unchanged and in the same order, so null bounds reach
            // the matcher as null.
            return predicate.matches(minPlayers, maxPlayers);
        }
    }

    /**
     * Tests every constant, not just the first match, so one query can return several small bets
     * in declaration order. The result is never empty: with no match it holds only
     * NO_MATCHING_SMALLBET. Example: RING, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT gives at most LOW,
     * MEDIUM or HIGH entries, depending on which of those three matchers accept the bounds.
     */
    public static List matchSmallBets(GameOption tableType,
                                      GameOption moneyType, GameOption gameKind,
                                      GameOption bettingLimit, Integer minPlayers, Integer maxPlayers) {
        List result = new LinkedList();
        // Enum values() returns a new array on each call, so every lookup pays for a copy of the
        // whole constant table.
        SmallBetRule[] rules = values();
        int count = rules.length;
        for (int i = 0; i < count; ++i) {
            SmallBetRule rule = rules[i];
            if (rule.matches(tableType, moneyType, gameKind, bettingLimit,
                    minPlayers, maxPlayers)) {
                // Adds the small bet, not the rule. Callers cannot tell from the list which
                // constant produced an entry.
                result.add(rule.getSmallBet());
            }
        }
        // The sentinel lets callers take the first element without a size check; they must compare
        // it against NO_MATCHING_SMALLBET to detect that nothing matched.
        if (result.isEmpty()) {
            result.add(GameOption.NO_MATCHING_SMALLBET);
        }
        return result;
    }

    public GameOption getSmallBet() {
        return this.smallBet;
    }

    /**
     * Returns the first constant, in declaration order, whose five stored options all occur in the
     * array, and null when none do. Extra options in the array are ignored. Example: RING,
     * REAL_MONEY, OMAHA_HI, LIMIT and HIGH together return RM_OMAHA_FL_HIGH; adding MICRO returns
     * RM_OMAHA_FL_MICRO instead, because that row comes earlier.
     */
    public static SmallBetRule findByOptions(GameOption[] options) {
        // Arrays.asList gives a fixed-size list view of the array. containsAll scans it linearly
        // for each of up to five options on every constant.
        List optionList = Arrays.asList(options);
        SmallBetRule[] rules = values();
        int count = rules.length;
        for (int i = 0; i < count; ++i) {
            SmallBetRule rule = rules[i];
            // Returning at the first hit makes declaration order decide between constants whose
            // option sets are both covered by the array.
            if (rule.containsAllOptions(optionList)) {
                return rule;
            }
        }
        return null;
    }

    /**
     * The check runs one way only: the caller's options must include all of this rule's options,
     * not the other way round.
     */
    private boolean containsAllOptions(Collection optionList) {
        return optionList.containsAll(this.requiredOptions);
    }

    /**
     * Returns the matcher currently in place, which is the construction-time one until
     * applyOverrides replaces it.
     */
    public RangeMatcher getPredicate() {
        return predicate;
    }

    /**
     * Overrides Enum.toString, so logging and string concatenation show the name plus the matcher,
     * for example "RM_TH_NL_LOW, <X>". name() still returns only the constant name.
     */
    @Override
    public String toString() {
        return String.format("%s, <%s>", new Object[] { name(),
                predicate });
    }

    /**
     * Filters on table type, money type and game kind only; betting limit, small bet and matcher
     * are ignored. The list keeps declaration order and is empty, not null, when nothing fits.
     * Example: QUICK_SEAT, REAL_MONEY, OMAHA_HI returns the seven quick-seat Omaha pot-limit
     * constants.
     */
    public static List listByTypes(GameOption tableType,
                                   GameOption moneyType, GameOption gameKind) {
        List list = new LinkedList();
        SmallBetRule[] rules = values();
        int count = rules.length;
        for (int i = 0; i < count; ++i) {
            SmallBetRule rule = rules[i];
            if (rule.tableType.equals(tableType)
                    && rule.moneyType.equals(moneyType)
                    && rule.gameKind.equals(gameKind)) {
                list.add(rule);
            }
        }
        return list;
    }

    public GameOption getMoneyType() {
        return moneyType;
    }

    /**
     * For the ANY rows this is ANY_LIMIT itself, not a concrete limit.
     */
    public GameOption getBettingLimit() {
        return bettingLimit;
    }
}
