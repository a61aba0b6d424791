/*
 * Callback a ClientLock fires whenever it finds its reauthentication attempts used up.
 */
package app.clientlock;

public interface NoMoreTriesListener {

    void onNoMoreTries();
}
