/*
 * No-more-tries listener that gives the LoginManager the REAUTHENTICATION_FAILED reason through
 * addReconnectListener once the lock's attempts are used up.
 */
package app.session3;

import app.clientlock.NoMoreTriesListener;
import app.login.LoginManager;
import app.login.LogoutReason;

class ReauthFailureListener implements NoMoreTriesListener {

    final LoginManager sessionCallback;
    final LoginLockHolder owner;

    ReauthFailureListener(LoginLockHolder owner, LoginManager sessionCallback) {
        this.owner = owner;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void onNoMoreTries() {
        sessionCallback.addReconnectListener(LogoutReason.REAUTHENTICATION_FAILED);
    }

}
