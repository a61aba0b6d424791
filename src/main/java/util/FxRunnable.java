package util;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

final class FxRunnable implements Runnable {
    final List results;
    final Callable callback;
    final CountDownLatch latch;
    /** The callback's exception, which the waiting thread rethrows. */
    Exception failure;

    FxRunnable(final List results, final Callable callback, final CountDownLatch latch) {
        this.results = results;
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            results.add(callback.call());
        } catch (final Exception e) {
            failure = e;
        } finally {
            // Counted down in finally so the waiting thread is released even when the callback
            // throws; the count-down makes failure visible to it.
            latch.countDown();
        }
    }
}
