/*
 * Background task that saves one note for the current session through the service's store and then
 * flushes the store. It publishes nothing and returns whether the save succeeded.
 */
package app.notes.task;

import app.notes.model.UserSession;
import app.notes.model.WriteResult;
import app.tasks.Task;
import app.notes.result.SaveNoteRequest;

/**
 * Task that saves a note.
 *
 */
class SaveNoteTask extends Task {
    final SaveNoteRequest request;
    final NotesService manager;

    SaveNoteTask(NotesService manager, SaveNoteRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public boolean run() {
        UserSession userSession = manager.getSession();
        String alias = request.getAlias();
        String note = request.getNote();
        WriteResult result = manager.store.saveNote(userSession, alias, note);
        // Flushes even when the save failed.
        manager.store.flush();
        return result.getStatus().isSuccess();
    }
}
