/*
 * Builds a small QueryNode tree of game options and checks which integer values findValues returns
 * when asked with concrete options and with ANY_ options.
 */
package app.game.rules;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

/**
 * A query tree answers the values under the options asked for; an ANY_ option takes in every
 * child of its group.
 */
public class QueryNodeTest {

    /**
     * An unlabelled root with two game branches: TEXAS_HOLDEM holds 1 under NO_LIMIT and 2 under
     * LIMIT, and OMAHA_HI holds 3 under POT_LIMIT.
     */
    private QueryNode tree() {
        QueryNode root = new QueryNode();
        QueryNode holdem = new QueryNode(GameOption.TEXAS_HOLDEM);
        holdem.addChild(new QueryNode(Integer.valueOf(1), GameOption.NO_LIMIT));
        holdem.addChild(new QueryNode(Integer.valueOf(2), GameOption.LIMIT));
        QueryNode omaha = new QueryNode(GameOption.OMAHA_HI);
        omaha.addChild(new QueryNode(Integer.valueOf(3), GameOption.POT_LIMIT));
        root.addChild(holdem);
        root.addChild(omaha);
        return root;
    }

    @Test
    public void aConcreteOptionPicksItsOwnBranch() {
        // TEXAS_HOLDEM then NO_LIMIT reaches only the leaf holding 1, so LIMIT's 2 and the whole
        // Omaha branch stay out.
        assertEquals(new HashSet(Arrays.asList(1)), tree().findValues(GameOption.TEXAS_HOLDEM, GameOption.NO_LIMIT));
    }

    @Test
    public void anyOptionsTakeInTheirWholeGroup() {
        assertEquals(new HashSet(Arrays.asList(1, 2, 3)), tree().findValues(GameOption.ANY_GAME, GameOption.ANY_LIMIT));
        // ANY_OMAHA narrows the game level to the OMAHA_HI branch, and ANY_LIMIT then takes its
        // single limit, giving only 3.
        assertEquals(new HashSet(Arrays.asList(3)), tree().findValues(GameOption.ANY_OMAHA, GameOption.ANY_LIMIT));
    }
}
