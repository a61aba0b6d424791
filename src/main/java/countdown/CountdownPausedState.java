/*
 * Paused countdown state. It keeps the remaining milliseconds fixed until resume turns them back
 * into a running state with a fresh end time.
 */
package countdown;

import clock2.Countdown;

/**
 * Paused countdown; keeps the remaining time until it is resumed.
 */
public class CountdownPausedState extends CountdownState {
    private Countdown countdown;
    private long remainingMillis;

    public CountdownPausedState(Countdown countdown, long remainingMillis) {
        this.countdown = countdown;
        this.remainingMillis = remainingMillis;
    }


    @Override
    public void resume2() {
        // The end time is measured from now, so time spent paused is not charged. For example,
        // 3000 left at time 9000 gives an end of 12000.
        long endTime = this.countdown.getCurrentTime() + remainingMillis;
        countdown.setState(new CountdownRunningState(countdown, endTime));
    }

    @Override
    public long getRemainingMillis() {
        return remainingMillis;
    }




    
}
