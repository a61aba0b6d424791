package app.notes.result;

import messaging.Message;

import app.notes.model.SyncStatus;

/**
 * StatusResult carries the service's sync status.
 *
 */
public class StatusResult extends Message {
    private final SyncStatus status;

    /**
     * Built by NoteEventListener on progress, error and completion.
     */
    public StatusResult(SyncStatus status) {
        this.status = status;
    }

    /**
     * Gets the status
     */
    public SyncStatus getStatus() {
        return status;
    }
}
