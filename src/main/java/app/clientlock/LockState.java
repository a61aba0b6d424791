/*
 * The two states a ClientLock holds and reports to its state listeners.
 */
package app.clientlock;

public enum LockState {

    LOCKED, UNLOCKED;
}
