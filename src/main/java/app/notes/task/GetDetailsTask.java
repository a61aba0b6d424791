/*
 * Background task that looks up details for the aliases in an AliasListResult through the
 * service's store. It converts them with toDetails and publishes a DetailsResult. Nothing is
 * published on failure, and the returned flag reports whether the lookup succeeded.
 */
package app.notes.task;

import app.notes.model.BatchResult;
import app.notes.model.UserSession;
import app.tasks.Task;
import app.notes.result.AliasListResult;
import app.notes.result.DetailsResult;

import java.util.List;

/**
 * GetDetailsTask gets the details, category and note, for a list of aliases.
 *
 */
class GetDetailsTask extends Task {
    final AliasListResult aliases;
    final NotesService manager;

    GetDetailsTask(NotesService manager, AliasListResult aliases) {
        this.manager = manager;
        this.aliases = aliases;
    }

    @Override
    public boolean run() {
        UserSession userSession = manager.getSession();
        List alias = aliases.getAliases();
        BatchResult result = manager.store.getDetails(userSession, alias);
        // Only a successful lookup is published.
        if (result.getStatus().isSuccess()) {
            List details = manager.toDetails(result.getItems());
            manager.publish(new DetailsResult(details));
        }
        return result.getStatus().isSuccess();
    }
}
