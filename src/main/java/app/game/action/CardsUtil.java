/*
 * Scans a game state's context list for an entry whose value matches a given number; containsFive
 * is the public entry point and looks for 5.
 */
package app.game.action;

import poker.messages2.GameContext;
import poker.messages2.GameState;

import java.util.List;

public class CardsUtil
{
    public static boolean containsFive(GameState state)
    {
        return containsRank(state, 5);
    }

    private static boolean containsRank(GameState state, int rank)
    {
        // An empty context list gives false, and the first match returns at once.
        List<GameContext> states = state.getProperties().getGameContexts();
        for (GameContext gameContext : states)
        {
            if (gameContext.getValue() == rank)
            {
                return true;
            }
        }
        return false;
    }
}
