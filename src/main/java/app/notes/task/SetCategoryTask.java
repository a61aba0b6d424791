/*
 * Background task that sets the category of one alias through the service's store and then flushes
 * the store. It publishes nothing and returns whether the write succeeded.
 */
package app.notes.task;

import app.notes.model.UserSession;
import app.notes.model.WriteResult;
import app.tasks.Task;
import app.notes.result.NoteCategoryKey;

/**
 * Task that sets the category for an alias.
 *
 */
class SetCategoryTask extends Task {
    final NoteCategoryKey request;
    final NotesService manager;

    SetCategoryTask(NotesService manager, NoteCategoryKey request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public boolean run() {
        UserSession userSession = manager.getSession();
        String alias = request.getAlias();
        // Passed on unchecked; any range handling is left to the store.
        int category = request.getCategory();
        WriteResult result = manager.store.setCategory(userSession, alias, category);
        manager.store.flush();
        return result.getStatus().isSuccess();
    }
}
