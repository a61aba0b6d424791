package idle.timeout;

import app.events2.Timer2;

/**
 * When the user starts idling, run the countdown process. When the timer2 stops, don't show the
 * warning anymore and stop counting.
 */
class IdleTimerListener implements Timer2 {

    final IdleController owner;

    IdleTimerListener(IdleController owner) {
        this.owner = owner;
    }

    /**
     * Calls the startCountdown method.
     */
    @Override
    public void start() {
        owner.startCountdown();
    }

    /**
     * Stops the countdown.
     */
    @Override
    public void stop() {
        // Also hides the window, so the overlay is cleared together with the countdown.
        owner.stopCountdown();
        ((IdleWarningWindow) owner.getLayer()).setVisible(false);
    }

    /**
     * Returns 0, unlike the visibility task, which returns delayMillis.
     */
    @Override
    public long elapsedMillis() {
        return 0;
    }
}
