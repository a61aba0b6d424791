/*
 * Turns task progress, error and completion callbacks into StatusResult messages published through
 * the notes service.
 */
package app.notes.task;

import app.notes.model.SyncStatus;
import app.tasks.Task;
import app.tasks.TaskListener;
import app.notes.result.StatusResult;

/**
 * NoteEventListener posts results related to background task processing.
 *
 */
class NoteEventListener implements TaskListener {
    final NotesService manager;

    NoteEventListener(NotesService manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(int cookie) {
        // A positive cookie shows the sync indicator; 0 or a negative value passes false.
        boolean shouldShow = cookie > 0;
        SyncStatus status = SyncStatus.of(shouldShow);
        manager.publish(new StatusResult(status));
    }

    @Override
    public void onError(int cookie) {
        // Errors and completions both publish the no-argument status.
        manager.publish(new StatusResult(SyncStatus.of()));
    }

    @Override
    public void onComplete(Task task) {
        manager.publish(new StatusResult(SyncStatus.of()));
    }
}
