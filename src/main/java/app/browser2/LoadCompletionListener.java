/*
 * Load-worker state listener for a JfxBrowser. When the state becomes SUCCEEDED, it unregisters
 * itself, calls the callback with the host, then marks the host loaded. Other states are ignored,
 * so a load that never succeeds never fires the callback.
 */
package app.browser2;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker.State;

/**
 * Removes itself once loading has succeeded
 * and fires the callback.
 */
class LoadCompletionListener implements ChangeListener<State> {

    final BrowserReadyCallback callback;
    final JfxBrowser host;

    LoadCompletionListener(final JfxBrowser host, final BrowserReadyCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    public void onStateChanged(final ObservableValue<? extends State> observable, final State oldState, final State newState) {
        if (newState == State.SUCCEEDED) {
            // Removing itself first keeps later loads on the same engine from firing this callback
            // again.
            host.engine.getLoadWorker().stateProperty().removeListener(this);
            callback.onReady(host);
            // Set after the callback, so during onReady the host's loaded flag still holds its
            // earlier value.
            host.loaded = true;
        }
    }

    @Override
    public void changed(final ObservableValue<? extends State> observable, final State oldValue, final State newValue) {
        onStateChanged(observable, oldValue, newValue);
    }
}
