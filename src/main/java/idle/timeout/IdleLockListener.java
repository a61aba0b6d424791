/*
 * Shows the owner's warning window whenever the lock source that IdleController registered this
 * listener on reports LOCKED.
 */
package idle.timeout;

import app.clientlock.LockState;
import app.clientlock.LockStateListener;

// Shows the window when the client locks
class IdleLockListener implements LockStateListener {

    final IdleController owner;

    IdleLockListener(IdleController owner) {
        this.owner = owner;
    }


    @Override
    public void onStateChanged(LockState state) {
        // Other lock states leave visibility unchanged; hiding is done by the timer listeners or
        // logout handling.
        if (state == LockState.LOCKED) {
            ((IdleWarningWindow) owner.getLayer()).setVisible(true);
        }
    }
}
