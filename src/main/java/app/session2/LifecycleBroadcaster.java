/*
 * A lifecycle listener that also accepts further listeners to pass its callbacks on to.
 */
package app.session2;

public interface LifecycleBroadcaster extends LifecycleListener {

    void addListener(LifecycleListener listener);

}
