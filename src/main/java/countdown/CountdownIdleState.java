package countdown;

import clock2.Countdown;

/**
 * State of a finished countdown; it accepts no further operations.
 */
public class CountdownIdleState extends CountdownState {
    private Countdown countdown;

    /**
     * Inherits every default, so all calls log errors and remaining time reads 0.
     */
    public CountdownIdleState(Countdown countdown) {
        this.countdown = countdown;
    }




}
