package app.notes.model;

/**
 * Whether the notes are being synchronised, which shows the sync indicator.
 */
public class SyncStatus {
    private final boolean syncing;

    private SyncStatus(boolean syncing) {
        this.syncing = syncing;
    }

    public static SyncStatus of(boolean syncing) {
        return new SyncStatus(syncing);
    }

    /** Not synchronising */
    public static SyncStatus of() {
        return new SyncStatus(false);
    }

    public boolean isSyncing() {
        return syncing;
    }
}
