/*
 * Checks that replaying the client's own queued action after a hand notifies the table's game
 * listeners only once, even when the controller has two state listeners. The client's seat is set
 * to 2, and one queued action for seat 2 is installed along with a single 100-credit pot.
 * HAND_FINISHED then starts the replay, and actionPerformed followed by reset drive it before the
 * update counter is read.
 */
package tablemodel;

import static org.junit.Assert.assertEquals;

import app.events2.HandEvent;
import app.events2.HandEventType;
import app.table.Table;
import app.table.TournamentSettings;
import app.tournament.TournamentActionListener;
import clock.SystemClock;
import credits.Credits;
import handactions.QueuedAction;
import poker.CardList;
import seating.SeatId;
import table.TableContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

/**
 * The replay of a table's queued actions after the hand.
 */
public class HandActionControllerTest {

    @Test
    public void theClientSeatsReplayedActionUpdatesTheGameOnceWithTwoListeners() {
        Table table = new TournamentSettings(null, false, new SystemClock()).addTable(9L);
        table.getHandContext().setSeatIndex(SeatId.of(2));
        // A one-element array lets the anonymous listener increment a counter that the test can
        // read back afterwards.
        final int[] updates = { 0 };
        table.addGameListener(new TournamentActionListener() {
            public void update() {
                updates[0]++;
            }
        });
        HandActionController controller = new HandActionController(new TableContext(table, null, null, null, null,
                null, null, null, null), pots -> new ArrayList(Arrays.asList(new Credits(100))));
        controller.addListener(new SilentListener());
        controller.addListener(new SilentListener());
        table.setActionQueue(new LinkedList(Arrays.asList(
                new QueuedAction(SeatId.of(2), new CardList(), 0, new Credits(30), false))));
        table.setPots(Arrays.asList(new Credits(100)));
        controller.onHandEvent(new HandEvent(HandEventType.HAND_FINISHED));

        // The null event is enough here, since the test relies only on the call itself.
        controller.actionPerformed(null);
        controller.reset();

        assertEquals(1, updates[0]);
    }

    /**
     * Ignores every callback, so the two instances matter only as a listener count.
     */
    private static class SilentListener implements StateListener {
        public void onStatesChanged(CardList cardList) {
        }

        public void onStateUpdated(SeatId seat, Credits paid, int index, Credits amount) {
        }

        public void onSeatChanged(SeatId seat) {
        }

        public void onCleared() {
        }
    }
}
