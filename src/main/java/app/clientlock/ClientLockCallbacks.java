/*
 * Wraps a caller's ReauthCallback so each outcome first updates the owning ClientLock and is then
 * passed on.
 */
package app.clientlock;

import app.reauth.ReauthCallback;

class ClientLockCallbacks implements ReauthCallback {

    final ReauthCallback reauthCallback;
    final ClientLock owner;

    ClientLockCallbacks(ClientLock owner, ReauthCallback reauthCallback) {
        this.owner = owner;
        this.reauthCallback = reauthCallback;
    }

    @Override
    public void onSuccess() {
        // Unlocking first resets the attempt count and lets state listeners see UNLOCKED before
        // the caller hears of success.
        owner.unlock();
        reauthCallback.onSuccess();
    }

    @Override
    public void onFailure() {
        owner.attempts++;
        owner.notifyNoMoreTries();
        reauthCallback.onFailure();
    }

    @Override
    public void onError() {
        // Errors leave the attempt count unchanged.
        reauthCallback.onError();
    }

}
