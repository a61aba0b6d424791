/*
 * Encodes a table of rules, each mapping a table kind, a game type, a monetary type and a
 * player-count predicate to a seat label. findMatchingLabels runs the query through every constant
 * and returns the label of each one that matches, in declaration order. One query can therefore
 * yield several labels or none.
 */
package app.game.rules;

import static app.game.rules.GameOption.*;

import app.ranking.AcceptAllFilter;

import java.util.LinkedList;
import java.util.List;

public enum GameCategoryRule {
    TH_RING_HEADS_UP(RING, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(2), HEADS_UP),
    /**
     * Real and play money split ring tables at different counts: real money passes 3–7 and 8–10,
     * and play money passes 3–6 and 7–10.
     */
    TH_RING_REAL_MONEY_SHORT_HANDED(RING, TEXAS_HOLDEM, REAL_MONEY, new RangePredicate(3, 7), SHORT_HANDED),
    TH_RING_PLAY_MONEY_SHORT_HANDED(RING, TEXAS_HOLDEM, PLAY_MONEY, new RangePredicate(3, 6), SHORT_HANDED),
    TH_RING_REAL_MONEY_FULL_TABLE(RING, TEXAS_HOLDEM, REAL_MONEY, new RangePredicate(8, 10), FULL_TABLE),
    TH_RING_PLAY_MONEY_FULL_TABLE(RING, TEXAS_HOLDEM, PLAY_MONEY, new RangePredicate(7, 10), FULL_TABLE),
    TH_TOUR_HEADS_UP(TOUR, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(2), HEADS_UP),
    TH_TOUR_SHORT_HANDED(TOUR, TEXAS_HOLDEM, ANY_MONEY, new RangePredicate(3, 6), SHORT_HANDED),
    /**
     * This rule has no upper bound, and it is labelled MULTI_TABLE rather than FULL_TABLE.
     */
    TH_TOUR_FULL_TABLE(TOUR, TEXAS_HOLDEM, ANY_MONEY, new RangePredicate(7, Integer.MAX_VALUE), MULTI_TABLE),
    /**
     * Five-card ring tables use AcceptAllFilter as their predicate and are labelled ANY_SEATS.
     */
    FIVE_CARD_RING(RING, FIVE_CARD_DRAW, ANY_MONEY, new AcceptAllFilter(), ANY_SEATS),
    /**
     * The quick-seat rules all use exact counts, so a range such as 5 to 6 matches none of them.
     */
    TH_QUICK_SEAT_TEXAS_TWO_SEATS(QUICK_SEAT, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(2), HEADS_UP),
    TH_QUICK_SEAT_TEXAS_SHORT_HANDED(
            QUICK_SEAT, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(5), FIVE_SEATS),
    TH_QUICK_SEAT_TEXAS_SIX_SEATS(QUICK_SEAT, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(6), SIX_SEATS),
    TH_QUICK_SEAT_TEXAS_NINE_SEATS(QUICK_SEAT, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(9), NINE_SEATS),
    TH_QUICK_SEAT_TEXAS_FULL_TABLE(QUICK_SEAT, TEXAS_HOLDEM, ANY_MONEY, new ExactPlayerCountPredicate(10), TEN_SEATS),
    TH_QUICK_SEAT_OMAHA_HI_TWO_SEATS(QUICK_SEAT, OMAHA_HI, ANY_MONEY, new ExactPlayerCountPredicate(2), HEADS_UP),
    TH_QUICK_SEAT_OMAHA_HI_SHORT_HANDED(QUICK_SEAT, OMAHA_HI, ANY_MONEY, new ExactPlayerCountPredicate(5), FIVE_SEATS),
    TH_QUICK_SEAT_OMAHA_HI_SIX_SEATS(QUICK_SEAT, OMAHA_HI, ANY_MONEY, new ExactPlayerCountPredicate(6), SIX_SEATS),
    TH_QUICK_SEAT_OMAHA_HI_NINE_SEATS(QUICK_SEAT, OMAHA_HI, ANY_MONEY, new ExactPlayerCountPredicate(9), NINE_SEATS),
    TH_QUICK_SEAT_OMAHA_HI_FULL_TABLE(QUICK_SEAT, OMAHA_HI, ANY_MONEY, new ExactPlayerCountPredicate(10), TEN_SEATS);

    /**
     * Table category, e.g tournament, quick seat or cash game
     */
    private final GameOption tableKind;

    /**
     * Game type, e.g. hold'em etc.
     */
    private final GameOption gameType;

    /**
     * Monetary type. e.g. play money or real money
     */
    private final GameOption monetaryType;

    /**
     * this is a predicate object that will be used to check for
     * player counts
     */
    private final RangeMatcher playerPredicate;

    /**
     * label e.g. heads-up
     */
    private final GameOption seatLabel;


    GameCategoryRule(GameOption tab, GameOption gt, GameOption mt, RangeMatcher predicate, GameOption label) {
        tableKind = tab;
        gameType = gt;
        monetaryType = mt;
        playerPredicate = predicate;
        seatLabel = label;
    }

    private boolean matchesQuery(GameOption tab, GameOption gt, GameOption mt, Integer playerCountMin, Integer playerCountMax) {
        // The rule's own fields call equals, so a null query argument simply fails the match.
        if (!gameType.equals(gt) || !tableKind.equals(tab)) return false;

        // ANY_MONEY on a rule accepts any query monetary type, so TH_RING_HEADS_UP serves both
        // real and play money.
        if (monetaryType != ANY_MONEY && !monetaryType.equals(mt)) {
            return false;
        }

        return playerPredicate.matches(playerCountMin, playerCountMax);
    }

    /**
     * Returns the labels of all rules matching the specified query
     */
    public static List findMatchingLabels(GameOption tab,
                                          GameOption gt,
                                          GameOption mt,
                                          Integer playerCountMin,
                                          Integer playerCountMax) {

        List matching = new LinkedList();

        // For example, the query QUICK_SEAT, OMAHA_HI, PLAY_MONEY with counts 6 and 6 returns only
        // SIX_SEATS. The other Omaha quick-seat counts fail, the Texas rules fail on game type,
        // and the ring and tour rules fail on table kind.
        for(GameCategoryRule rule : GameCategoryRule.values()) {
            if(rule.matchesQuery(tab, gt, mt, playerCountMin, playerCountMax)) {
                matching.add(rule.seatLabel);
            }
        }
        return matching;
    }
}
