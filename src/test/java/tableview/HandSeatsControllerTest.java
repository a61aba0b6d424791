/*
 * Tests which command the seat controller sends for each seat as seats fill and as the client's
 * connection and own seat change. Before every test a fresh table is built with a controller whose
 * listener records the last command per view index in a map. Each test then changes the table and
 * reads that map. The third test builds a second table with its own tracker and checks that a
 * preferred seat shifts the view indices under which commands are reported.
 */
package tableview;

import static org.junit.Assert.assertEquals;

import app.evrerio.EvreRioTracker;
import app.messages.IdentityMessageFormatter;
import app.table.ConnectionStatus;
import app.table.Table;
import app.table.TournamentSettings;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import seating.SeatId;
import seating.SeatState;
import table.TableContext;
import tablemodel.ViewSeatIndex;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Which seats of a table offer the player a sit-down button.
 */
public class HandSeatsControllerTest {

    /**
     * Holds only the last command per view index, because each put replaces the earlier one; the
     * keys are the indices the listener receives.
     */
    private final Map commands = new HashMap();
    private TournamentSettings cash;
    private Table table;

    @Before
    public void openTable() {
        cash = new TournamentSettings(null, false, new SystemClock());
        table = cash.addTable(9L);
        TableContext context = new TableContext(table, null, null, new ComponentFactory(new IdentityMessageFormatter(), null),
                null, null, null, null, null);
        HandSeatsController controller = new HandSeatsController(context, new EvreRioTracker(context));
        controller.addListener(new SeatStateListener() {
            public void hideActions(ViewSeatIndex seat) {
                commands.put(seat.getIndex(), "hide");
            }

            public void clearSeat(ViewSeatIndex seat) {
                commands.put(seat.getIndex(), "clear");
            }

            public void resetSeat(ViewSeatIndex seat) {
                commands.put(seat.getIndex(), "reset");
            }

            public void showActions(ViewSeatIndex seat) {
                commands.put(seat.getIndex(), "show");
            }
        });
    }

    /**
     * Puts a player named "p" plus the index into the seat, then sets the seat's state; for
     * example, seat(5, RESERVED) puts p5 into seat 5 as reserved.
     */
    private void seat(int index, SeatState state) {
        table.getSeat(SeatId.of(index)).setPlayer(cash.createPlayer(index, "p" + index));
        table.getSeat(SeatId.of(index)).setState(state);
    }

    @Test
    public void aConnectedPlayerWithoutSeatGetsButtonsOnTheOpenSeatsOnly() {
        // The client is connected but has no seat of its own, so the untouched seats, here 0 and
        // 9, are the open ones.
        table.getHandContext().setConnectionStatus(ConnectionStatus.connected());
        seat(3, SeatState.PLAYING);
        seat(5, SeatState.RESERVED);
        seat(7, SeatState.PENDING);

        // Playing, reserved and pending seats map to hide, clear and reset respectively, while the
        // empty seats 0 and 9 get show.
        assertEquals("hide", commands.get(3));
        assertEquals("clear", commands.get(5));
        assertEquals("reset", commands.get(7));
        assertEquals("show", commands.get(0));
        assertEquals("show", commands.get(9));
    }

    @Test
    public void aSeatedPlayerGetsNoButtonsOnOpenSeats() {
        table.getHandContext().setConnectionStatus(ConnectionStatus.connected());
        seat(2, SeatState.PLAYING);
        // Setting the client's seat index to 2 makes the client a seated player at this table.
        table.getHandContext().setSeatIndex(SeatId.of(2));

        // Open seats then count as unavailable, and an unavailable seat's button is reset (hidden)
        // like a pending one's, so no sit-down button stays shown.
        commands.clear();
        // Only commands sent after the clear are read: seat 4 becoming playing should hide, and
        // empty seat 0 should be reset.
        seat(4, SeatState.PLAYING);
        assertEquals("hide", commands.get(4));
        assertEquals("reset", commands.get(0));
    }

    @Test
    public void withTheWindowsPreferredSeatTheSeatsAreRotated() {
        // The table window hands its preferred-seat tracker to the seat views (preferred seat 7).
        Table other = cash.addTable(10L);
        // The second table gets its own context, tracker and controller, and its commands go to
        // the separate rotated map.
        TableContext context = new TableContext(other, null, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null);
        EvreRioTracker windowTracker = new EvreRioTracker(context);
        final Map rotated = new HashMap();
        new HandSeatsController(context, windowTracker).addListener(new SeatStateListener() {
            public void hideActions(ViewSeatIndex seat) {
                rotated.put(seat.getIndex(), "hide");
            }

            public void clearSeat(ViewSeatIndex seat) {
            }

            public void resetSeat(ViewSeatIndex seat) {
                rotated.put(seat.getIndex(), "reset");
            }

            public void showActions(ViewSeatIndex seat) {
                rotated.put(seat.getIndex(), "show");
            }
        });
        // The preferred seat is set before the client takes seat 2, so the seating is reported
        // with the rotation already in place.
        windowTracker.setPreferredSeat(SeatId.of(7));
        other.getHandContext().setConnectionStatus(ConnectionStatus.connected());
        other.getSeat(SeatId.of(2)).setPlayer(cash.createPlayer(2, "me"));
        other.getSeat(SeatId.of(2)).setState(SeatState.PLAYING);
        other.getHandContext().setSeatIndex(SeatId.of(2));

        // Table seat 2, the client's, is reported under view index 7, the preferred seat, while
        // view index 2 now holds an open seat that is reset because the client is seated.
        assertEquals("hide", rotated.get(7));
        assertEquals("reset", rotated.get(2));
    }
}
