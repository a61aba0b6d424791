/*
 * Checks how TableSeating registers tables in a GameRepository as sessions connect and end. A cash
 * table is joined by table id and keyed by a table session; it is created once, even if joined
 * again, and removed when its session ends. A tournament is seated under a partition session, and
 * the table the tournament names as the player's own joins it. Leaving that table's session keeps
 * the table but marks it closed. A dynamic proxy records every call the seating makes on the game
 * table listener.
 */
package app.tablerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.job.GameType;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.GameRepository;
import app.table.Table;
import app.table.Tournament;
import clock.SystemClock;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import poker.game.GameTableListener;

/**
 * The tables the lobby handler joins and leaves as game and partition sessions connect and end.
 */
public class TableSeatingTest {

    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final TableSeating seating = new TableSeating(registry, null);
    private final List requests = new ArrayList();
    /**
     * Records each listener call as the method name plus its first argument, in call order.
     */
    private final GameTableListener listener = (GameTableListener) Proxy.newProxyInstance(
            GameTableListener.class.getClassLoader(), new Class[] {GameTableListener.class},
            (proxy, method, args) -> requests.add(method.getName() + " " + args[0]));

    @Test
    public void aCashGameIsRegisteredOnceAsksForItsStateAndLeavesWithItsSession() {
        // The session used here is the table session for id 7, matching the id passed to
        // joinTournament.
        SessionId session = SessionId.forTable(7L);
        seating.joinTournament(7L, GameType.TEXAS_HOLDEM, listener);
        Table table = registry.getTable(session);
        // A second join with the same id reuses the registered table, as the assertSame below
        // shows.
        seating.joinTournament(7L, GameType.TEXAS_HOLDEM, listener);

        assertSame(table, registry.getTable(session));
        assertEquals(GameType.TEXAS_HOLDEM, table.getVariant().getGameType());
        // Each join sends one request to the listener, so two joins give two entries although
        // there is only one table.
        assertEquals(2, requests.size());
        assertEquals("onTableStarted " + session, requests.get(0));

        seating.unjoinTable(session);
        assertFalse(registry.hasTable(session));
    }

    @Test
    public void thePlayersTournamentTableJoinsTheTournamentOfItsPartition() {
        SessionId partition = SessionId.forPartition(3L);
        SessionId session = SessionId.forTable(9L);
        // Registers a Tournament under the partition session.
        seating.seatTable(partition, TournamentKind.SCHEDULED);
        Tournament tournament = (Tournament) registry.getAbstractTable(partition);
        // Marks container 9 as the player's table, so joinTable with id 9 attaches the new table
        // to this tournament.
        tournament.setMyGameContainerId(9L);

        Table table = seating.joinTable(session, 9L);
        assertSame(tournament, table.getVariant());
        table.setOpened(true);

        // Leaving the table's session keeps the table in its tournament, no longer open.
        seating.unjoinTable(session);
        assertSame(table, registry.getTable(session));
        assertFalse(table.isOpened());

        // Removing the partition drops the tournament. No listener request is made anywhere on
        // this tournament path.
        seating.removeTable(partition);
        assertNull(registry.getAbstractTable(partition));
        assertTrue(requests.isEmpty());
    }
}
