package app.countdown;

import static org.junit.Assert.assertEquals;

import animation.AnimationGroup;
import app.table.ActivityDecisionTime;
import clock.Clock;
import clock.Instant;

import java.awt.Color;

import org.junit.Test;

/**
 * The decision-time pie of a seat: the player's own time drains first, the consumed share grows.
 */
public class CountdownAnimationTest {

    private long now = 100000L;

    private final Clock clock = new Clock() {
        public Instant instant() {
            return new Instant(now);
        }

        public long millis() {
            return now;
        }
    };

    /** The slices last drawn: the time bank, the own time, the consumed share. */
    private ColoredValue[] slices;

    @Test
    public void halfWayThroughTheTimeLeftTheOwnTimeIsHalfGone() {
        PieView view = new PieView(Color.BLACK, Color.WHITE) {
            public void setSlices(ColoredValue... args) {
                slices = args;
            }
        };
        CountdownAnimation countdown = new CountdownAnimation(view, null, clock, Color.GREEN, Color.GRAY);
        // 10 s in all, 6 s left and no time bank: 750 ms come off both totals.
        ActivityDecisionTime decision = new ActivityDecisionTime(10000L, 6000L, 0L, clock);
        AnimationGroup animation = countdown.buildAnimation(decision);
        assertEquals(5250.0, slices[1].getValue(), 0.01);

        animation.start();
        now += 2625L;
        animation.update2();

        assertEquals(0.0, slices[0].getValue(), 0.01);
        assertEquals(2625.0, slices[1].getValue(), 1.0);
        assertEquals(4000.0 + 2625.0 * (9250.0 - 4000.0) / 5250.0, slices[2].getValue(), 1.0);

        now += 5000L;
        animation.update2();
        assertEquals(0.0, slices[1].getValue(), 0.01);
        assertEquals(9250.0, slices[2].getValue(), 0.01);
    }
}
