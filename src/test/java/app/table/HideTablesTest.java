/*
 * Applies three cash rows (one player of six seats, empty, two of two seats) to GameRules and
 * reads the rows back with each hide filter on in turn. The filters read the seated-player and
 * max-seat fields that table() sets.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import app.game.model.GameStrategy;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import lobby3.LobbySubscription;
import tabledata.TournamentData;
import tabledata.TournamentField;

import java.util.Arrays;

import org.junit.Test;

/**
 * Hide empty drops the cash tables no one sits at, hide full those whose seats are all taken.
 */
public class HideTablesTest {

    /**
     * Builds a cash row under key id whose data holds only the seated count and the seat count,
     * the two values the hide filters compare.
     */
    private static GameStrategy table(long id, int seated, int seats) {
        TournamentData data = new TournamentData();
        data.put(TournamentField.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(seated));
        data.put(TournamentField.CASH_GAME_MAX_SEATS, Integer.valueOf(seats));
        return new GameStrategy(new RowKey(id), new LobbySubscription(LobbyId.CASH_GAMES, 1), data);
    }

    @Test
    public void hideEmptyAndHideFullKeepTheTablesWithPlayersAndFreeSeats() {
        GameRules rules = new GameRules(new SubscriptionManager(), null, null, null);
        GameStrategy oneSeated = table(101, 1, 6);
        GameStrategy empty = table(106, 0, 6);
        GameStrategy full = table(105, 2, 2);
        rules.applyStrategies(GameType.CASH_REAL_TEXAS, new GameStrategy[] {oneSeated, empty, full},
                new GameStrategy[0], new GameStrategy[0]);

        // Flags (true, false) drop table 106, which has 0 of 6 seated, and keep table 105, which
        // is full at 2 of 2. The rows come back in the order they were applied.
        assertEquals(Arrays.asList(oneSeated, full),
                Arrays.asList(rules.getRows(GameType.CASH_REAL_TEXAS, true, false, null, null)));
        // Flags (false, true) drop table 105, because 2 seated equals its 2 seats, and keep the
        // empty one.
        assertEquals(Arrays.asList(oneSeated, empty),
                Arrays.asList(rules.getRows(GameType.CASH_REAL_TEXAS, false, true, null, null)));
    }
}
