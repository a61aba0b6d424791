package app.browser2;

/**
 * Do nothing when starting/stopping the browser lifecycle.
 * Used when no native browser is needed, for example when {@link BrowserConfig#requiresNativeBrowser()} is false.
 */
public class NoOpLifecycle implements BrowserLifecycle {
    /**
     * Both calls are empty, so they may be made in any order.
     */
    @Override
    public void start() { }

    @Override
    public void stop() { }
}
