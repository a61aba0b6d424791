package idle.timeout;

import app.events2.Timer2;

/**
 * When the user starts idling, IdleController shows its owned IdleWarningWindow.
 */
class IdleVisibilityListener implements Timer2 {

    final IdleController owner;

    IdleVisibilityListener(IdleController owner) {
        this.owner = owner;
    }

    /**
     * Shows the idle warning window.
     */
    @Override
    public void start() {
        ((IdleWarningWindow) owner.getLayer()).setVisible(true);
    }

    /**
     * Hides the warning window.
     */
    @Override
    public void stop() {
        ((IdleWarningWindow) owner.getLayer()).setVisible(false);
    }

    /**
     * Returns the idle delay, while the countdown task returns 0. Returning a different value is
     * the only thing separating the two tasks here.
     */
    @Override
    public long elapsedMillis() {
        return owner.delayMillis;
    }
}
