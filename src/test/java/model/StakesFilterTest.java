/*
 * Loads a skin from the flattened config resource, applies its small-bet overrides through
 * SmallBetRule, and parses three real-money no-limit hold'em queries into the ring lobby. Each
 * stakes option is then looked up with the same other options and must return only its own query
 * id.
 */
package model;

import static org.junit.Assert.assertEquals;

import app.game.rules.GameOption;
import app.game.rules.GameTypeResolver;
import app.game.rules.SmallBetRule;
import app.game.rules.SubscriptionManager;
import skin.AvatarSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * The cash lobby's stakes filters (low, medium, high) list the queries whose small bet lies in the
 * skin's range for that stake level.
 */
public class StakesFilterTest {

    private static String[] holdem(int smallBet) {
        // Queries differ only in their small bet, so the stakes level is the only option that can
        // tell them apart.
        return new String[] {"monetaryType=REAL_MONEY", "gameType=TEXAS_HOLDEM", "bettingType=NO_LIMIT",
                "minPlayers=2", "maxPlayers=6", "smallBet=" + smallBet};
    }

    private static HashSet queriesOf(SubscriptionManager subscriptions, GameOption stakes) {
        // Ring, real money, hold'em, no limit and any seats stay fixed, so only the stakes option
        // varies; the result is a set, so order does not matter.
        return new HashSet(subscriptions.listByGameTypes(GameOption.RING, GameOption.REAL_MONEY,
                GameOption.TEXAS_HOLDEM, stakes, GameOption.NO_LIMIT, GameOption.ANY_SEATS));
    }

    @Test
    public void eachStakesFilterListsTheTablesOfItsRange() throws Exception {
        AvatarSource skin = new AvatarSource();
        skin.load(null, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(StakesFilterTest.class.getResourceAsStream("/davinciconfig/flattened-config.xml"))
                .getDocumentElement());
        // as the lobby does when its meta data arrives
        SmallBetRule.applyOverrides(new ModelConverter(skin).toMap());
        Map queries = new HashMap();
        // Query ids 1, 4 and 5 carry small bets of 10, 100 and 1000, which the assertions below
        // expect in the low, medium and high ranges.
        queries.put(Integer.valueOf(1), holdem(10));
        queries.put(Integer.valueOf(4), holdem(100));
        queries.put(Integer.valueOf(5), holdem(1000));
        SubscriptionManager subscriptions = new SubscriptionManager();
        subscriptions.setRingLobby(GameTypeResolver.parseCashGames(queries));

        // Arrays.asList(1) autoboxes to Integer, so the ids returned must be Integers for the sets
        // to be equal.
        assertEquals(new HashSet(Arrays.asList(1)), queriesOf(subscriptions, GameOption.LOW));
        assertEquals(new HashSet(Arrays.asList(4)), queriesOf(subscriptions, GameOption.MEDIUM));
        assertEquals(new HashSet(Arrays.asList(5)), queriesOf(subscriptions, GameOption.HIGH));
    }
}
