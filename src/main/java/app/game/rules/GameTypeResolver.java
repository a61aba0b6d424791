package app.game.rules;

import app.client2.ClientSettings;
import app.job.BettingType;
import app.job.GameType;
import app.logging.Log;
import valrinia.OperatorStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds a lobby's query tree from the lobby's "queries" metadata: a map of query id (Integer) to
 * that query's facts, "key=value" strings named as GameConfigKey names them (monetaryType,
 * gameType, bettingType, minPlayers, maxPlayers, minBuyIn, maxBuyIn, smallBet, operatorGroup,
 * and gameContainerType = SNG_TOURNAMENT or SCHEDULED_TOURNAMENT for the tournament lobby; option
 * values are GameOption names). Each level of a tree is one option a lobby filter names, and the
 * query ids sit in the leaves, where QueryNode.findValues collects them. A query lacking a fact
 * that its lobby needs, or naming an unknown option, is skipped.
 */
public final class GameTypeResolver {

    private static final Log LOG = Log.getInstance();

    private GameTypeResolver() {
    }

    /** Money, game, limit, stake level (when SmallBetRule knows it), seats. */
    public static QueryNode parseCashGames(Map properties) {
        QueryNode root = new QueryNode(GameOption.RING);
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry item = (Map.Entry) it.next();
            String[] facts = (String[]) item.getValue();
            try {
                GameOption mt = FilterUtils.findEnumValue(facts, "monetaryType");
                GameOption gt = FilterUtils.findEnumValue(facts, "gameType");
                GameOption bt = FilterUtils.findEnumValue(facts, "bettingType");
                Integer min = intValue(facts, "minPlayers");
                Integer max = intValue(facts, "maxPlayers");
                if (!FilterUtils.allNotNull(mt, gt, bt, min, max)) {
                    continue;
                }
                List seats = GameCategoryRule.findMatchingLabels(GameOption.RING, gt, mt, min, max);
                if (seats.isEmpty()) {
                    seats = TableSize.matchingTypes(min, max);
                }
                // The stake level is known only once SmallBetRule has its ranges; without it the
                // seats hang under the limit.
                List stakes = resolveCategories(facts, GameOption.RING, mt, gt, bt);
                List[] levels = stakes.isEmpty() ? new List[] {one(mt), one(gt), one(bt), seats}
                        : new List[] {one(mt), one(gt), one(bt), stakes, seats};
                add(root, (Integer) item.getKey(), levels, 0);
            } catch (RuntimeException e) {
                skip(item, e);
            }
        }
        return root;
    }

    /** Money, game, stake level (buy-in): the levels the sit-and-go filter views name. */
    public static QueryNode parseWaitingLists(Map properties) {
        return parseTournaments(properties, false);
    }

    /** Money, tournament kind (sit-and-go or scheduled), game, stake level (buy-in). */
    public static QueryNode parseScheduledTournaments(Map properties) {
        return parseTournaments(properties, true);
    }

    /**
     * Money, game, limit, small bet, seats; only the queries that the operator strategy allows, and
     * in play mode only the play-money ones.
     */
    public static QueryNode parseTorraTro(Map properties, ClientSettings clientSettings, boolean playMode,
                                          OperatorStrategy strategy) {
        FilterUtils.setGameIdFilter(clientSettings);
        QueryNode root = new QueryNode(GameOption.QUICK_SEAT);
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry item = (Map.Entry) it.next();
            String[] facts = (String[]) item.getValue();
            try {
                GameOption mt = FilterUtils.findEnumValue(facts, "monetaryType");
                GameOption gt = FilterUtils.findEnumValue(facts, "gameType");
                GameOption bt = FilterUtils.findEnumValue(facts, "bettingType");
                Integer min = intValue(facts, "minPlayers");
                Integer max = intValue(facts, "maxPlayers");
                if (!FilterUtils.allNotNull(mt, gt, bt, min, max)
                        || (playMode && mt != GameOption.PLAY_MONEY)
                        || !strategy.isAllowed(clientSettings.getOperatorId(), FilterUtils.findValue(facts, "operatorGroup"),
                                GameType.fromName(gt.name()), BettingType.valueOf(bt.name()))) {
                    continue;
                }
                add(root, (Integer) item.getKey(), new List[] {one(mt), one(gt), one(bt),
                        resolveCategories(facts, GameOption.QUICK_SEAT, mt, gt, bt),
                        GameCategoryRule.findMatchingLabels(GameOption.QUICK_SEAT, gt, mt, min, max)}, 0);
            } catch (RuntimeException e) {
                skip(item, e);
            }
        }
        return root;
    }

    /** Money, game, limit. */
    public static QueryNode parseStrobe(Map properties) {
        QueryNode root = new QueryNode(GameOption.STROBE);
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry item = (Map.Entry) it.next();
            String[] facts = (String[]) item.getValue();
            try {
                GameOption mt = FilterUtils.findEnumValue(facts, "monetaryType");
                GameOption gt = FilterUtils.findEnumValue(facts, "gameType");
                GameOption bt = FilterUtils.findEnumValue(facts, "bettingType");
                if (FilterUtils.allNotNull(mt, gt, bt)) {
                    add(root, (Integer) item.getKey(), new List[] {one(mt), one(gt), one(bt)}, 0);
                }
            } catch (RuntimeException e) {
                skip(item, e);
            }
        }
        return root;
    }

    /**
     * The small bets (SmallBetRule) of a query's table kind, money, game and limit at the query's
     * smallBet; empty when no rule matches or the query names no small bet.
     */
    public static List resolveCategories(String[] facts, GameOption tab, GameOption monetaryType,
                                         GameOption gameType, GameOption bettingType) {
        Integer smallBet = intValue(facts, "smallBet");
        if (smallBet == null) {
            return new ArrayList();
        }
        List smallBets = SmallBetRule.matchSmallBets(tab, monetaryType, gameType, bettingType, smallBet, smallBet);
        smallBets.remove(GameOption.NO_MATCHING_SMALLBET);
        return smallBets;
    }

    private static QueryNode parseTournaments(Map properties, boolean byKind) {
        QueryNode root = new QueryNode(byKind ? GameOption.SCHEDULED_TOURNAMENT : GameOption.SNG_WAITING_LIST);
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry item = (Map.Entry) it.next();
            String[] facts = (String[]) item.getValue();
            try {
                GameOption mt = FilterUtils.findEnumValue(facts, "monetaryType");
                GameOption gt = FilterUtils.findEnumValue(facts, "gameType");
                GameOption kind = FilterUtils.findEnumValue(facts, "gameContainerType");
                Integer min = intValue(facts, "minPlayers");
                Integer max = intValue(facts, "maxPlayers");
                Integer minBuyIn = intValue(facts, "minBuyIn");
                Integer maxBuyIn = intValue(facts, "maxBuyIn");
                if (!FilterUtils.allNotNull(mt, gt, min, max, minBuyIn, maxBuyIn) || (byKind && kind == null)) {
                    continue;
                }
                List stakes = TournamentRange.getStakeLevels(minBuyIn, maxBuyIn, mt);
                // no seats level: the sit-and-go filter views (waiting and running) name no seats
                List[] levels = byKind ? new List[] {one(mt), one(kind), one(gt), stakes}
                        : new List[] {one(mt), one(gt), stakes};
                add(root, (Integer) item.getKey(), levels, 0);
            } catch (RuntimeException e) {
                skip(item, e);
            }
        }
        return root;
    }

    /** Adds the query id under every path through the levels' options, reusing existing nodes. */
    private static void add(QueryNode parent, Integer queryId, List[] levels, int depth) {
        for (Iterator it = levels[depth].iterator(); it.hasNext();) {
            GameOption option = (GameOption) it.next();
            QueryNode child = parent.getChildByData(option);
            if (child == null) {
                child = new QueryNode(option);
                parent.addChild(child);
            }
            if (depth == levels.length - 1) {
                child.addValues(Collections.singleton(queryId));
            } else {
                add(child, queryId, levels, depth + 1);
            }
        }
    }

    private static List one(GameOption option) {
        return Arrays.asList(new GameOption[] {option});
    }

    private static Integer intValue(String[] facts, String key) {
        String value = FilterUtils.findValue(facts, key);
        return value == null ? null : Integer.valueOf(value.trim());
    }

    private static void skip(Map.Entry item, RuntimeException e) {
        LOG.warn(String.format("Query malformed, skipping it! query %s: %s (%s)", item.getKey(),
                Arrays.asList((String[]) item.getValue()), e.getMessage()));
    }
}
