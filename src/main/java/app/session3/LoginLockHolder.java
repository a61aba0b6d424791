/*
 * Ties a ClientLock to the session. start locks it, and a LOGGED_OUT_IDLE or LOGGED_OUT_KICKED
 * state forces it open. Running out of reauthentication attempts is passed on to the LoginManager
 * through ReauthFailureListener.
 */
package app.session3;

import app.clientlock.ClientLock;
import app.events2.Timer2;
import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.logging.Log;

public class LoginLockHolder implements Timer2, LoginStateListener {

    private ClientLock lock;
    private final long sessionId;

    public LoginLockHolder(ClientLock lock, long sessionId, LoginManager sessionCallback) {
        this.lock = lock;
        this.sessionId = sessionId;
        // Registering can fire the listener at once if the lock's attempts are already used up.
        lock.addNoMoreTriesListener(new ReauthFailureListener(this, sessionCallback));
    }

    @Override
    public void onStateChanged(LoginStateEvent event) {
        switch (event.getState()) {

        case LOGGED_OUT_IDLE:
        case LOGGED_OUT_KICKED:
            // unlock also resets the lock's attempt count.
            lock.unlock();
            Log.getInstance().debug(this, "Forced unlock from login state change " + event.getState());
            break;

        default:
            break;
        }
    }

    @Override
    public void start() {
        lock.lock();
    }

    @Override
    public void stop() {
        // Do nothing
    }

    @Override
    public long elapsedMillis() {
        return sessionId;
    }

}
