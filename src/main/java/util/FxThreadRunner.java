/*
 * Runs a Callable on the JavaFX application thread and returns its result, blocking the caller
 * until it finishes when called from another thread. Exceptions from the callback come back
 * wrapped in RuntimeException on both paths.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;

public class FxThreadRunner {

    /**
     * Constructing a JFXPanel starts the JavaFX runtime, which runLater needs.
     */
    public static void initFx() {
        new JFXPanel();
    }

    public static Object runOnFxThread(final Callable callback) {
        // On the FX thread the callback runs directly, since queueing it and waiting would block
        // the very thread that has to run it.
        if (Platform.isFxApplicationThread()) {
            return callDirectly(callback);
        }
        return runOnFxThreadAndWait(callback);
    }

    private static Object runOnFxThreadAndWait(final Callable callback) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Holds the callback's single result, which may be null.
        final List results = new ArrayList(1);
        final FxRunnable runnable = new FxRunnable(results, callback, latch);
        Platform.runLater(runnable);
        try {
            latch.await();
        } catch (final InterruptedException e) {
            // This handles only an interrupt while waiting; the callback's own exception is
            // rethrown below.
            throw new RuntimeException(e);
        }
        if (runnable.failure != null) {
            throw new RuntimeException(runnable.failure);
        }
        return results.get(0);
    }

    private static Object callDirectly(final Callable callback) {
        try {
            return callback.call();
        } catch(final Exception e) {
            throw new RuntimeException(e);
        }
    }
}
