package app.block;

import concurrent.noop.NoOpRunnable;
import credits.MonetaryType;
import app.util.Preconditions;

public abstract class ExecutionBlocker {

    /**
     * NoOpRunnable.INSTANCE marks that nothing is pending; any other value makes tryExecute refuse
     * new calls until reset().
     */
    public Runnable pendingRunnable = NoOpRunnable.INSTANCE;

    /*
     * TODO: this would work only in a single-threaded scenario, because 2 racing threads
     * could set pendingRunnable at the same time.
     */
    public boolean tryExecute(Runnable runnable, MonetaryType monetaryType) {

        // Returns false when nothing was run or parked: either there is no monetary type or a
        // runnable is already pending. True means it ran now or was parked.
        if (monetaryType == null) {
            return false;
        }

        if (pendingRunnable != NoOpRunnable.INSTANCE) {
            Preconditions.warn(
                    "ExecutionBlocker is already handling a previous runnable. " +
                    "No further calls should be possible with modal dialog, " +
                    "or implementation hasn't updated base class.");
            return false;
        }

        // runs immediately when the check passes, otherwise keeps the runnable pending
        if (!isBlocked(monetaryType)) {
            runnable.run();
        } else {
            pendingRunnable = runnable;
            onBlocked();
        }

        return true;
    }

    protected abstract boolean isBlocked(MonetaryType monetaryType);

    protected abstract void onBlocked();

    protected abstract void cleanup();

    public void reset() {
        // Subclass cleanup runs while pendingRunnable still holds the parked runnable.
        cleanup();
        pendingRunnable = NoOpRunnable.INSTANCE;
    }

}
