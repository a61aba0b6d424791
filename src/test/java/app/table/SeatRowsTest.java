/*
 * Feeds GameRules three updates of the same cash row 101 and reads the row back. Two updates carry
 * the table reference (a node update), with two seats and then one, and a last update has neither
 * a reference nor seats. The result shows which updates replace the seat list and which leave it.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import app.game.model.GameStrategy;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import lobby3.LobbySubscription;
import seating.SeatId;
import tabledata.TournamentData;
import tabledata.TournamentField;

import org.junit.Test;

/**
 * The details' node update of a cash row (it brings the table reference and the seats) replaces
 * the seats, so a seat its player left goes; a query's update (no seats) keeps them.
 */
public class SeatRowsTest {

    /**
     * node adds the table reference that marks a node update. Each name becomes a seated player in
     * SEAT1 or SEAT2, and only these two slots exist.
     */
    private static GameStrategy row(boolean node, String... seated) {
        TournamentData data = new TournamentData();
        data.put(TournamentField.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(seated.length));
        if (node) {
            data.put(TournamentField.CASH_GAMES_TABLE_REFERENCE, "101");
        }
        for (int i = 0; i < seated.length; i++) {
            // Player i gets id 1001 + i and seat 1 + i, so "House" sits at seat 1 whenever it is
            // the only name.
            data.put(i == 0 ? TournamentField.CASH_GAME_SEAT1 : TournamentField.CASH_GAME_SEAT2,
                    new SeatedPlayer(1001 + i, seated[i], SeatId.forIndex(1 + i), 1000, false));
        }
        return new GameStrategy(new RowKey(101), new LobbySubscription(LobbyId.CASH_GAMES, 1), data);
    }

    /**
     * The row goes in the second array, so it is applied as an update of an existing row and not
     * as a new one.
     */
    private static void update(GameRules rules, GameStrategy row) {
        rules.applyStrategies(GameType.CASH_REAL_TEXAS, new GameStrategy[0], new GameStrategy[] {row}, new GameStrategy[0]);
    }

    @Test
    public void aNodeUpdateDropsTheSeatLeftAndAQueryUpdateKeepsTheSeats() {
        GameRules rules = new GameRules(new SubscriptionManager(), null, null, null);
        // The trace is: seats {Player1, House}, then a node update with only {House} replaces
        // them, then a query update with no seats keeps {House}.
        update(rules, row(true, "Player1", "House"));
        update(rules, row(true, "House"));
        update(rules, row(false));

        GameStrategy shown = rules.getStrategy(GameType.CASH_REAL_TEXAS, new RowKey(101));
        // One seat shows that Player1's seat was dropped by the second update and that the third
        // update emptied nothing.
        assertEquals(1, shown.getSeats().size());
        assertEquals("House", shown.getSeatInfo(1).getNickName());
    }
}
