/*
 * Guards a lifecycle broadcaster so each callback goes through only from its predecessor state,
 * giving the order start, prepare disposal, dispose. A call made in any other state is logged as a
 * warning and dropped. Listener registration is passed straight to the delegate with no state
 * check.
 */
package app.session2;

import app.logging.Log;

public class Application implements LifecycleBroadcaster {
    private final Log logger = Log.getInstance();
    private ApplicationState state = ApplicationState.UNINITIALIZED;
    private LifecycleBroadcaster delegate;

    public Application(LifecycleBroadcaster delegate) {
        this.delegate = delegate;
    }

    /* Registration */

    public void addListener(LifecycleListener listener) {
        delegate.addListener(listener);
    }

    /* Life cycle */

    public void onStart() {
        if (state != ApplicationState.UNINITIALIZED) {
            logger.warn("Cannot start the application in state " + state);
            return;
        }
        delegate.onStart();
        // The state advances only after the delegate returns, so if a listener throws, the state
        // stays put and the same call may be made again.
        state = ApplicationState.STARTED;
    }

    public void onDispose() {
        if (state != ApplicationState.PREPARED_FOR_DISPOSAL) {
            logger.warn("Cannot dispose the application in state " + state);
            return;
        }
        delegate.onDispose();
        state = ApplicationState.DISPOSED;
    }

    public void onPrepareDisposal() {
        if (state != ApplicationState.STARTED) {
            logger.warn("Cannot prepare for disposal of the application in state " + state);
            return;
        }
        delegate.onPrepareDisposal();
        state = ApplicationState.PREPARED_FOR_DISPOSAL;
    }
}
