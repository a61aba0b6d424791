/*
 * Turns lobby metadata into the trees that a SubscriptionManager answers lobby filters from. Each
 * map goes from a query id to an array of "key=value" strings. A GameTypeResolver parse method
 * turns the map into a tree, one setter installs that tree as one lobby, and the tests then ask
 * which query ids or options match. A filter is a sequence of GameOption values; for cash games
 * the order is lobby, money, game, stakes, limit, seats, and each ANY_ value leaves its place
 * open. Where the tests expect more than one id, they compare the ids as sets, so the order of the
 * answer does not matter.
 */
package app.game.rules;

import static org.junit.Assert.assertEquals;

import app.lobby4.GameType;
import app.lobby4.LobbyId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import lobby3.LobbySubscription;
import org.junit.Test;

/**
 * The lobby's "queries" metadata becomes the trees the lobby filters and subscriptions are
 * resolved against.
 */
public class LobbyQueriesTest {

    /**
     * Holds three cash queries with a small bet of 10: 11 is two-seat real-money Texas no-limit,
     * 12 is six-seat real-money Omaha pot-limit, and 13 is ten-seat play-money Texas limit.
     */
    private static Map queries() {
        Map queries = new HashMap();
        queries.put(Integer.valueOf(11), new String[] {"monetaryType=REAL_MONEY", "gameType=TEXAS_HOLDEM",
                "bettingType=NO_LIMIT", "minPlayers=2", "maxPlayers=2", "smallBet=10"});
        queries.put(Integer.valueOf(12), new String[] {"monetaryType=REAL_MONEY", "gameType=OMAHA_HI",
                "bettingType=POT_LIMIT", "minPlayers=2", "maxPlayers=6", "smallBet=10"});
        queries.put(Integer.valueOf(13), new String[] {"monetaryType=PLAY_MONEY", "gameType=TEXAS_HOLDEM",
                "bettingType=LIMIT", "minPlayers=2", "maxPlayers=10", "smallBet=10"});
        // Malformed: skipped, the others still load.
        queries.put(Integer.valueOf(14), new String[] {"monetaryType=GOLD", "gameType=TEXAS_HOLDEM"});
        return queries;
    }

    @Test
    public void cashGameFiltersFindTheirQueriesAndSubscriptionsTheirLobby() {
        SubscriptionManager subscriptions = new SubscriptionManager();
        // Query 14 is dropped while the tree is parsed, so only 11, 12 and 13 can match.
        subscriptions.setRingLobby(GameTypeResolver.parseCashGames(queries()));

        // Real money and Texas together match only 11. Query 13 is also Texas but play money, and
        // 12 is Omaha.
        assertEquals(new HashSet(Arrays.asList(11)), new HashSet(subscriptions.listByGameTypes(GameOption.RING,
                GameOption.REAL_MONEY, GameOption.TEXAS_HOLDEM, GameOption.ANY_STAKES, GameOption.ANY_LIMIT, GameOption.ANY_SEATS)));
        // ANY_GAME lets Omaha 12 in, while the real-money option still keeps play-money 13 out.
        assertEquals(new HashSet(Arrays.asList(11, 12)), new HashSet(subscriptions.listByGameTypes(GameOption.RING,
                GameOption.REAL_MONEY, GameOption.ANY_GAME, GameOption.ANY_STAKES, GameOption.ANY_LIMIT, GameOption.ANY_SEATS)));
        // originOf maps a subscription on the cash-game lobby back to the game type of its query:
        // 12 gives real-money Omaha and 13 gives play-money Texas.
        assertEquals(GameType.CASH_REAL_OMAHA, subscriptions.originOf(new LobbySubscription(LobbyId.CASH_GAMES, 12)));
        assertEquals(GameType.CASH_PLAY_TEXAS, subscriptions.originOf(new LobbySubscription(LobbyId.CASH_GAMES, 13)));
    }

    @Test
    public void quickSeatKeepsOnlyThePlayMoneyQueriesInPlayModeUnderTheirSmallBet() {
        // Two six-seat pot-limit Omaha queries: 21 is play money with a small bet of 10, and 22 is
        // real money with a small bet of 100.
        Map queries = new HashMap();
        queries.put(Integer.valueOf(21), new String[] {"monetaryType=PLAY_MONEY", "gameType=OMAHA_HI",
                "bettingType=POT_LIMIT", "minPlayers=6", "maxPlayers=6", "smallBet=10"});
        queries.put(Integer.valueOf(22), new String[] {"monetaryType=REAL_MONEY", "gameType=OMAHA_HI",
                "bettingType=POT_LIMIT", "minPlayers=6", "maxPlayers=6", "smallBet=100"});
        SubscriptionManager subscriptions = new SubscriptionManager();
        subscriptions.setTorraTroLobby(GameTypeResolver.parseTorraTro(queries, new app.client2.ClientSettings(), true,
                valrinia.OperatorStrategy.NETWORK_ONLY));

        // Only query 21 fits Omaha, a small bet of 10 and pot limit, and its seat option is six
        // seats. Real-money 22 adds nothing to the answer.
        assertEquals(Arrays.asList(GameOption.SIX_SEATS), subscriptions.listForStakesAndType(false, GameOption.OMAHA_HI,
                GameOption.SMALL_BET_10, GameOption.POT_LIMIT));
        // listRangePairs(true) gives no pairs from this tree.
        assertEquals(0, subscriptions.listRangePairs(true).size());
    }

    // The sit-and-go filter views hand the lobby [SNG_TOURNAMENT, list type, money, game, buy-in, tournament type]
    // (app/sng/views/FilterPanel.getFilterStates) and name no seats: the waiting and running lists still find their
    // queries.
    @Test
    public void sitAndGoFiltersFindTheirWaitingAndRunningQueries() {
        // Waiting-list query 20 is real-money Texas for 2 to 6 players with a buy-in of 500, and
        // it has no betting-type key.
        Map waiting = new HashMap();
        waiting.put(Integer.valueOf(20), new String[] {"monetaryType=REAL_MONEY", "gameType=TEXAS_HOLDEM",
                "minPlayers=2", "maxPlayers=6", "minBuyIn=500", "maxBuyIn=500"});
        // Query 11 in this map is a real-money Texas tournament of container type SNG_TOURNAMENT,
        // with the same players and buy-in as query 20.
        Map tournaments = new HashMap();
        tournaments.put(Integer.valueOf(11), new String[] {"monetaryType=REAL_MONEY", "gameContainerType=SNG_TOURNAMENT",
                "gameType=TEXAS_HOLDEM", "minPlayers=2", "maxPlayers=6", "minBuyIn=500", "maxBuyIn=500"});
        SubscriptionManager subscriptions = new SubscriptionManager();
        subscriptions.setSngLobby(GameTypeResolver.parseWaitingLists(waiting));
        subscriptions.setScheduledTournamentLobby(GameTypeResolver.parseScheduledTournaments(tournaments));

        // Each list answers only from its own tree: the waiting list gives 20 alone, and the
        // running-and-finished list gives 11 alone.
        assertEquals(Arrays.asList(20), subscriptions.listByGameTypes(GameOption.SNG_TOURNAMENT, GameOption.SNG_WAITING_LIST,
                GameOption.REAL_MONEY, GameOption.TEXAS_HOLDEM, GameOption.ANY_STAKES, GameOption.ANY_TOURNAMENT_TYPE));
        assertEquals(Arrays.asList(11), subscriptions.listByGameTypes(GameOption.SNG_TOURNAMENT,
                GameOption.SNG_RUNNING_FINISHED, GameOption.REAL_MONEY, GameOption.TEXAS_HOLDEM, GameOption.ANY_STAKES,
                GameOption.ANY_TOURNAMENT_TYPE));
    }
}
