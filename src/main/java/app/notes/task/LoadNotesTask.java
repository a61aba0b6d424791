/*
 * Background task that lists all notes for the current session through the service's store and
 * publishes them as a NotesResult when the listing succeeds. Nothing is published on failure, and
 * the return value is that success flag.
 */
package app.notes.task;

import app.notes.model.FetchResult;
import app.notes.model.UserSession;
import app.tasks.Task;
import app.notes.result.NotesResult;

import java.util.List;

/**
 * Task that loads notes.
 *
 */
class LoadNotesTask extends Task {
    final NotesService manager;

    LoadNotesTask(NotesService manager) {
        this.manager = manager;
    }

    @Override
    public boolean run() {
        UserSession userSession = manager.getSession();
        FetchResult result = manager.store.listNotes(userSession);
        if (result.getStatus().isSuccess()) {
            List notes = result.getNotes();
            manager.publish(new NotesResult(notes));
        }
        return result.getStatus().isSuccess();
    }
}
