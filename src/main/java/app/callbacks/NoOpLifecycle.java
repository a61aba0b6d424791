/*
 * Implements both lifecycle callbacks as empty methods, so calling start or stop has no effect.
 */
package app.callbacks;

public class NoOpLifecycle implements Lifecycle {

    @Override
    public void start() {
        // Empty implementation
    }

    @Override
    public void stop() {
        // Empty implementation
    }
}
