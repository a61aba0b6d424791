/*
 * Tracks whether the client is locked and counts failed reauthentication attempts against a fixed
 * maximum. lock and unlock switch the state and notify state listeners. reauthenticate hands the
 * password to the ReauthService with a ClientLockCallbacks wrapper, which unlocks on success and
 * raises the count on failure. Once the count reaches the maximum, every no-more-tries listener is
 * told; only unlock and the constructor set the count to zero.
 */
package app.clientlock;

import app.logging.Log;
import app.reauth.ReauthCallback;
import app.reauth.ReauthService;
import security.SecureString;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ClientLock {

    /**
     * Copied before each notification, so a listener may add or remove listeners while being
     * notified.
     */
    private final Set stateListeners = new HashSet();
    /**
     * Copy-on-write, so the loop in notifyNoMoreTries tolerates listeners being added or removed
     * during it.
     */
    private final Set noMoreTriesListeners = new CopyOnWriteArraySet();

    private final int maxAttempts;
    /**
     * Package-private so ClientLockCallbacks can increment it after each failed attempt.
     */
    int attempts;
    private ReauthService reauthService;
    private LockState state;

    public ClientLock(int maxAttempts, ReauthService reauthService) {
        this.maxAttempts = maxAttempts;
        this.attempts = 0;
        this.state = LockState.UNLOCKED;
        this.reauthService = reauthService;
    }

    public void addNoMoreTriesListener(NoMoreTriesListener listener) {
        noMoreTriesListeners.add(listener);
        // Tell listeners at once if all attempts are already used up
        notifyNoMoreTries();
    }

    public void removeNoMoreTriesListener(NoMoreTriesListener listener) {
        noMoreTriesListeners.remove(listener);
    }

    /**
     * Notifies every registered listener, not only a newly added one, and logs any Exception a
     * listener throws before going on to the rest.
     */
    final void notifyNoMoreTries() {
        if (canAttempt()) {
            return;
        }
        Iterator nti = noMoreTriesListeners.iterator();
        while (nti.hasNext()) {
            NoMoreTriesListener next = (NoMoreTriesListener) nti.next();
            try {
                next.onNoMoreTries();
            } catch (Exception e) {
                Log.getInstance().debug(this, "ClientLock noMoreTries notification failed on listener " + next + "with exeption\n" + e);
            }
        }
    }

    public void addStateListener(LockStateListener listener) {
        stateListeners.add(listener);
        // The new listener is told the current state at once, before any change happens.
        listener.onStateChanged(this.state);
    }

    public void removeStateListener(LockStateListener listener) {
        stateListeners.remove(listener);
    }

    public void lock() {
        state = LockState.LOCKED;
        notifyStateListeners();
    }

    /**
     * With attempts used up, the service is not contacted and the callback is not called; only the
     * no-more-tries listeners hear of it.
     */
    public void reauthenticate(SecureString password, ReauthCallback callback) {
        if (!canAttempt()) {
            notifyNoMoreTries();
            return;
        }
        this.reauthService.reAuthenticate(password, new ClientLockCallbacks(this, callback));
    }

    public void unlock() {
        this.state = LockState.UNLOCKED;
        notifyStateListeners();
        // State listeners run before this reset, so during their notification attempts still holds
        // the old value.
        attempts = 0;
    }

    public boolean isLocked() {
        return state == LockState.LOCKED;
    }

    private boolean canAttempt() {
        Log.getInstance().debug(this, "Attempts to unlock client lock: " + attempts + " / " + maxAttempts);
        // With maxAttempts 3, counts 0, 1 and 2 allow a try and 3 does not; a maximum of zero or
        // less allows none.
        return attempts < maxAttempts;
    }

    private void notifyStateListeners() {
        Iterator sli = new HashSet(stateListeners).iterator();
        while (sli.hasNext()) {
            LockStateListener next = (LockStateListener) sli.next();
            next.onStateChanged(state);
        }
    }

}
