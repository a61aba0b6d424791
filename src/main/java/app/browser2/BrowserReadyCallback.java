package app.browser2;

/**
 * Implementations in this package make a view visible when called.
 */
public interface BrowserReadyCallback {

    /**
     * Called when the browser has finished the current load request.
     */
    void onReady(Browser browser);
}
