package app.browser2;

/*
 * Starts and stops the lifecycle of the Browser implementation.
 */
public interface BrowserLifecycle {

    /**
     * NoOpLifecycle implements both methods as empty calls.
     */
    void start();

    void stop();
}
