/*
 * Checks how the tracker maps real seats to display seats, so that the user's seat shows at a
 * preferred seat, and how it maps them back. Each test seats "me" through sit, which also sets the
 * hand context's seat index, and then builds a tracker over a context that holds only the table. A
 * listener counts rotation notifications in rotations. The expected values show the offset being
 * kept and wrapping: with the user moved to 4 and shown at 7, the offset is 3, so seat 9 gives 12,
 * which shows as 2.
 */
package app.evrerio;

import static org.junit.Assert.assertEquals;

import app.client2.ClientSettings;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.table.AbstractTable;
import app.table.GameRepository;
import app.table.Table;
import app.table.Tournament;
import app.table.TournamentSettings;
import clock.SystemClock;
import seating.SeatId;
import seating.SeatState;
import table.TableContext;

import org.junit.Test;

public class EvreRioTrackerTest {

    /**
     * Counts onRotationChanged calls. JUnit makes a new instance for each test, so each test
     * counts from zero.
     */
    private int rotations;
    private Table table;

    /**
     * Adds table 9 to the variant, seats the user, and only then creates the tracker and its
     * listener. The seating itself therefore adds nothing to rotations. The table is kept in a
     * field so that later sit calls reach it.
     */
    private EvreRioTracker tracker(AbstractTable variant, int userSeat) {
        table = variant.addTable(9L);
        sit(variant, userSeat);
        EvreRioTracker tracker = new EvreRioTracker(new TableContext(table, null, null, null, null, null, null, null, null));
        tracker.addListener(new RotationListener() {
            public void onRotationChanged() {
                rotations++;
            }
        });
        return tracker;
    }

    /**
     * Puts "me" in the seat and points the hand context's seat index at it. Calling it again on
     * the same table moves the user.
     */
    private void sit(AbstractTable variant, int seat) {
        table.getSeat(SeatId.of(seat)).setPlayer(variant.createPlayer(1, "me"));
        table.getSeat(SeatId.of(seat)).setState(SeatState.PLAYING);
        table.getHandContext().setSeatIndex(SeatId.of(seat));
    }

    /**
     * Each call makes new settings, so each tracker gets its own variant and table.
     */
    private static TournamentSettings cashTable() {
        return new TournamentSettings(null, false, new SystemClock());
    }

    @Test
    public void theUsersSeatIsShownAtThePreferredSeat() {
        EvreRioTracker tracker = tracker(cashTable(), 2);
        tracker.setPreferredSeat(SeatId.of(7));

        // User at 2 and preferred seat 7 give an offset of 5. unrotateSeatIndex(7) undoes it and
        // gives 2.
        assertEquals(SeatId.of(7), tracker.rotateSeat(SeatId.of(2)));
        assertEquals(SeatId.of(2), tracker.unrotateSeatIndex(7));
        assertEquals(1, rotations);
    }

    @Test
    public void movingToAnotherSeatRotatesAgainAndWrapsAround() {
        TournamentSettings cash = cashTable();
        EvreRioTracker tracker = tracker(cash, 2);
        tracker.setPreferredSeat(SeatId.of(7));
        // Moving the user to seat 4 fires one more notification, which makes the count of 2 below.
        // The offset becomes 7 - 4 = 3.
        sit(cash, 4);

        assertEquals(SeatId.of(7), tracker.rotateSeat(SeatId.of(4)));
        // 9 + 3 = 12 comes back as 2, so the wrap here is modulo ten. unrotateSeatIndex(2) turns 2
        // - 3 = -1 back into 9.
        assertEquals(SeatId.of(2), tracker.rotateSeat(SeatId.of(9)));
        assertEquals(SeatId.of(9), tracker.unrotateSeatIndex(2));
        assertEquals(2, rotations);
    }

    @Test
    public void tournamentTablesWithoutAPreferenceUseTheDefaultSeatAndCashTablesDoNotRotate() {
        GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
        Tournament tournament = new Tournament(SessionId.forTable(5L), TournamentKind.values()[0], registry, null, true, new SystemClock());
        EvreRioTracker atTournament = tracker(tournament, 3);
        // No preferred seat is set: on the tournament, updateRotation shows user seat 3 at 7, an
        // offset of 4. The cash-table tracker below leaves 3 at 3.
        atTournament.updateRotation();
        assertEquals(SeatId.of(7), atTournament.rotateSeat(SeatId.of(3)));

        EvreRioTracker atCash = tracker(cashTable(), 3);
        atCash.updateRotation();
        assertEquals(SeatId.of(3), atCash.rotateSeat(SeatId.of(3)));
    }
}
