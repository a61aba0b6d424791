/*
 * Running countdown state. Each call works out the remaining time from a fixed end time, and the
 * state can hand over to the paused or idle state.
 */
package countdown;

import clock2.Countdown;

/**
 * Running countdown that ends at a fixed point in time.
 */
public class CountdownRunningState extends CountdownState {
    private Countdown countdown;
    private long endTimeMillis;

    public CountdownRunningState(Countdown countdown, long endTimeMillis) {
        this.countdown = countdown;
        this.endTimeMillis = endTimeMillis;
    }

    
    @Override
    public void pause2() {
        // set the state of the context to paused.
        long remainingMillis = getRemainingMillis();
        // The remaining time is read before the state switch, so the paused state freezes it. For
        // example, an end of 10000 at time 7500 stores 2500.
        countdown.setState(new CountdownPausedState(countdown, remainingMillis));
    }

    @Override
    public long getRemainingMillis() {
        long currentTime = countdown.getCurrentTime();
        long remainingTime = endTimeMillis - currentTime;
        // Once the end time has passed, the result is held at 0 rather than going negative.
        if (remainingTime < 0) {
            return 0;
        }
        return remainingTime;
    }

    @Override
    public void finish2() {
        countdown.setState(new CountdownIdleState(countdown));
    }
}
