/*
 * HandState decides from flags set by its mark calls whether a hand gets logged. These tests show
 * that a hand is loggable when it is started, has the user in it and is complete. They also show
 * that a lost connection, or the user never taking part, keeps the hand from being logged.
 */
package solneno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HandStateTest {

    /**
     * A hand that has started with the user in it, but is not yet complete.
     */
    private static HandState playedHand() {
        HandState state = new HandState();
        state.markStarted();
        state.markUserInHand();
        return state;
    }

    @Test
    public void aStartedHandOfTheUserIsLoggedOnlyOnceComplete() {
        HandState state = playedHand();
        assertFalse(state.isLoggable());

        state.markComplete();
        assertTrue(state.isLoggable());
    }

    @Test
    public void aLostConnectionOrAHandWithoutTheUserIsNotLogged() {
        HandState lost = playedHand();
        lost.markComplete();
        // A lost connection blocks logging even when it is marked after the hand completes.
        lost.markConnectionLost();
        assertFalse(lost.isLoggable());

        // Started and complete, but markUserInHand is never called.
        HandState watched = new HandState();
        watched.markStarted();
        watched.markComplete();
        assertFalse(watched.isLoggable());
    }
}
