/*
 * Callback a ClientLock invokes with its state on registration and on each lock or unlock.
 */
package app.clientlock;

public interface LockStateListener {

    void onStateChanged(LockState state);
}
