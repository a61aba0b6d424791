/*
 * Initial countdown state. It holds the configured duration until start turns it into a running
 * state.
 */
package countdown;

import clock.Clock;

import clock2.Countdown;

/**
 * Initial state of a countdown; starting it computes the end time.
 */
public class CountdownStoppedState extends CountdownState {
    private Countdown countdown;
    private long durationMillis;
    private Clock clock;

    public CountdownStoppedState(Countdown countdown, long durationMillis, Clock clock) {
        this.countdown = countdown;
        this.durationMillis = durationMillis;
        this.clock = clock;
    }


    @Override
    public void start3() {
        // The end time is the clock reading plus the duration. For example, 1000 plus 5000 gives
        // 6000; a negative duration yields an end that has already passed.
        long endTime = clock.millis() + durationMillis;
        countdown.setState(new CountdownRunningState(countdown, endTime));
    }

}
