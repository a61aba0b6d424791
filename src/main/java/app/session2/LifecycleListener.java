/*
 * Receives the start, prepare-disposal and dispose callbacks of the application lifecycle.
 */
package app.session2;

public interface LifecycleListener {
    void onStart();

    void onPrepareDisposal();

    void onDispose();

}
